/*
 * Connects FreeBorrowDetailActivity to its layout. Twelve required views are found under the given
 * root and stored in the activity's fields. Three clickable views (address row, confirm text, card
 * row) get click listeners that all forward to one onClick, which picks its action by view id.
 * unbind clears every field and listener it set, and throws if called a second time.
 */
package com.obdania.renttoy.com.home.freeborrow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class FreeBorrowDetailActivity_ViewBinding implements Unbinder {
  private FreeBorrowDetailActivity target;

  /**
   * Address row; kept so unbind can remove its listener.
   */
  private View view2131624065;

  /**
   * Confirm-and-pay text; kept so unbind can remove its listener.
   */
  private View view2131624598;

  /**
   * Borrow card row; kept so unbind can remove its listener.
   */
  private View view2131624135;

  @UiThread
  public FreeBorrowDetailActivity_ViewBinding(FreeBorrowDetailActivity target) {
    // The decor view is the search root, so setContentView must already have run, as initView does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeBorrowDetailActivity_ViewBinding(final FreeBorrowDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the layout or the view has another class; the
    // quoted text names the field in that error.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.acceptPersonNameText = Utils.findRequiredViewAsType(source, R.id.accept_person_text, "field 'acceptPersonNameText'", TextView.class);
    target.telephoneEdit = Utils.findRequiredViewAsType(source, R.id.telephone_edit, "field 'telephoneEdit'", EditText.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.toyPicImg = Utils.findRequiredViewAsType(source, R.id.toy_pic_img, "field 'toyPicImg'", ImageView.class);
    target.toyNameText = Utils.findRequiredViewAsType(source, R.id.toy_name_text, "field 'toyNameText'", TextView.class);
    target.deliverPriceText = Utils.findRequiredViewAsType(source, R.id.deliver_price_text, "field 'deliverPriceText'", TextView.class);
    target.borrowCardNameText = Utils.findRequiredViewAsType(source, R.id.borrow_card_name_text, "field 'borrowCardNameText'", TextView.class);
    target.walletMoneyText = Utils.findRequiredViewAsType(source, R.id.left_money_text, "field 'walletMoneyText'", TextView.class);
    target.walletMoneySwitch = Utils.findRequiredViewAsType(source, R.id.left_money_switch, "field 'walletMoneySwitch'", Switch.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'remarkEdit'", EditText.class);
    target.leftPayMoneyText = Utils.findRequiredViewAsType(source, R.id.left_paymoney_text, "field 'leftPayMoneyText'", TextView.class);
    // Found by id only, with no type check, because these views are used just for their click
    // listeners.
    view = Utils.findRequiredView(source, R.id.address_rela, "method 'onClick'");
    view2131624065 = view;
    // Repeated quick taps are filtered, so a fast double tap on the address row does not open the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_pay_text, "method 'onClick'");
    view2131624598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.borrow_card_line, "method 'onClick'");
    view2131624135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeBorrowDetailActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity no longer refers to the views after unbind.
    target.titleNameText = null;
    target.acceptPersonNameText = null;
    target.telephoneEdit = null;
    target.addressText = null;
    target.toyPicImg = null;
    target.toyNameText = null;
    target.deliverPriceText = null;
    target.borrowCardNameText = null;
    target.walletMoneyText = null;
    target.walletMoneySwitch = null;
    target.remarkEdit = null;
    target.leftPayMoneyText = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    view2131624065.setOnClickListener(null);
    view2131624065 = null;
    view2131624598.setOnClickListener(null);
    view2131624598 = null;
    view2131624135.setOnClickListener(null);
    view2131624135 = null;
  }
}
