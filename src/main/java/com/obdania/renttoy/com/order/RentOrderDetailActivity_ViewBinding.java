/*
 * Connects RentOrderDetailActivity's bound fields to the views in its layout and routes clicks on
 * the renew and early-return views to the activity's onClick. The constructor looks up each view
 * by id and stores it in the matching field, and for the two clickable views it also keeps the
 * view in its own field and attaches a listener. unbind reverses this by clearing the fields and
 * the listeners, and can run only once.
 */
package com.obdania.renttoy.com.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class RentOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private RentOrderDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the renew view.
   */
  private View view2131624282;

  /**
   * Kept so unbind can remove the click listener from the early-return view.
   */
  private View view2131624281;

  @UiThread
  public RentOrderDetailActivity_ViewBinding(RentOrderDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole content the activity
    // has set; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentOrderDetailActivity_ViewBinding(final RentOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing from the layout
    // or the view is not of the given type.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.acceptPersonText = Utils.findRequiredViewAsType(source, R.id.accept_person_text, "field 'acceptPersonText'", TextView.class);
    target.telephoneText = Utils.findRequiredViewAsType(source, R.id.telephone_text, "field 'telephoneText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    // The renew view both fills a field and takes a click, so it is found once, cast into the
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.toy_renew_text, "field 'renewText' and method 'onClick'");
    target.renewText = Utils.castView(view, R.id.toy_renew_text, "field 'renewText'", TextView.class);
    view2131624282 = view;
    // The debouncing listener drops clicks that follow too quickly and passes the rest to the
    // activity's onClick, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reback_toy_text, "field 'advanceRebackToyText' and method 'onClick'");
    target.advanceRebackToyText = Utils.castView(view, R.id.reback_toy_text, "field 'advanceRebackToyText'", TextView.class);
    view2131624281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toyPicImg = Utils.findRequiredViewAsType(source, R.id.toy_pic_img, "field 'toyPicImg'", ImageView.class);
    target.toyNameText = Utils.findRequiredViewAsType(source, R.id.toy_name_text, "field 'toyNameText'", TextView.class);
    target.rentPriceText = Utils.findRequiredViewAsType(source, R.id.rent_price_text, "field 'rentPriceText'", TextView.class);
    target.depositMoneyText = Utils.findRequiredViewAsType(source, R.id.deposit_money_text, "field 'depositMoneyText'", TextView.class);
    target.deliveryMoneyText = Utils.findRequiredViewAsType(source, R.id.delivery_money_text, "field 'deliveryMoneyText'", TextView.class);
    target.voucherMoneyText = Utils.findRequiredViewAsType(source, R.id.voucher_money_text, "field 'voucherMoneyText'", TextView.class);
    target.actualPaymentText = Utils.findRequiredViewAsType(source, R.id.actual_payment_text, "field 'actualPaymentText'", TextView.class);
    target.toyDescText = Utils.findRequiredViewAsType(source, R.id.toy_desc_text, "field 'toyDescText'", TextView.class);
    target.orderIdText = Utils.findRequiredViewAsType(source, R.id.order_id_text, "field 'orderIdText'", TextView.class);
    target.createTimeText = Utils.findRequiredViewAsType(source, R.id.create_time_text, "field 'createTimeText'", TextView.class);
    target.expirationTimeText = Utils.findRequiredViewAsType(source, R.id.expiration_time_text, "field 'expirationTimeText'", TextView.class);
    target.orderStatusText = Utils.findRequiredViewAsType(source, R.id.order_status_text, "field 'orderStatusText'", TextView.class);
    target.cardRentImg = Utils.findRequiredViewAsType(source, R.id.card_rent_img, "field 'cardRentImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentOrderDetailActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.titleNameText = null;
    target.acceptPersonText = null;
    target.telephoneText = null;
    target.addressText = null;
    target.renewText = null;
    target.advanceRebackToyText = null;
    target.toyPicImg = null;
    target.toyNameText = null;
    target.rentPriceText = null;
    target.depositMoneyText = null;
    target.deliveryMoneyText = null;
    target.voucherMoneyText = null;
    target.actualPaymentText = null;
    target.toyDescText = null;
    target.orderIdText = null;
    target.createTimeText = null;
    target.expirationTimeText = null;
    target.orderStatusText = null;
    target.cardRentImg = null;

    // Removing the listeners drops the views' references back to the activity.
    view2131624282.setOnClickListener(null);
    view2131624282 = null;
    view2131624281.setOnClickListener(null);
    view2131624281 = null;
  }
}
