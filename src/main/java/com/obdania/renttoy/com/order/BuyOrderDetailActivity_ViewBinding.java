/*
 * Binds BuyOrderDetailActivity's annotated fields to views found by id, and clears them again on
 * unbind. The constructor fills every field, and unbind nulls the same set.
 */
package com.obdania.renttoy.com.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

/**
 * Holds the activity between binding and unbind; a null value marks the bindings as already
 * cleared.
 */
public class BuyOrderDetailActivity_ViewBinding implements Unbinder {
  private BuyOrderDetailActivity target;

  @UiThread
  public BuyOrderDetailActivity_ViewBinding(BuyOrderDetailActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyOrderDetailActivity_ViewBinding(BuyOrderDetailActivity target, View source) {
    // Storing the target first lets unbind detect a second call.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name only feeds that error message.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.acceptPersonText = Utils.findRequiredViewAsType(source, R.id.accept_person_text, "field 'acceptPersonText'", TextView.class);
    target.telephoneText = Utils.findRequiredViewAsType(source, R.id.telephone_text, "field 'telephoneText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.toyPicImg = Utils.findRequiredViewAsType(source, R.id.toy_pic_img, "field 'toyPicImg'", ImageView.class);
    target.toyNameText = Utils.findRequiredViewAsType(source, R.id.toy_name_text, "field 'toyNameText'", TextView.class);
    target.buyPriceText = Utils.findRequiredViewAsType(source, R.id.buy_price_text, "field 'buyPriceText'", TextView.class);
    target.deliveryMoneyText = Utils.findRequiredViewAsType(source, R.id.delivery_money_text, "field 'deliveryMoneyText'", TextView.class);
    target.voucherMoneyText = Utils.findRequiredViewAsType(source, R.id.voucher_money_text, "field 'voucherMoneyText'", TextView.class);
    target.actualPaymentText = Utils.findRequiredViewAsType(source, R.id.actual_payment_text, "field 'actualPaymentText'", TextView.class);
    target.orderIdText = Utils.findRequiredViewAsType(source, R.id.order_id_text, "field 'orderIdText'", TextView.class);
    target.createTimeText = Utils.findRequiredViewAsType(source, R.id.create_time_text, "field 'createTimeText'", TextView.class);
    target.orderStatusText = Utils.findRequiredViewAsType(source, R.id.order_status_text, "field 'orderStatusText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyOrderDetailActivity target = this.target;
    // A second unbind fails loudly instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the activity.
    this.target = null;

    // Nulling the fields releases the views; the activity must not touch them after unbinding.
    target.titleNameText = null;
    target.acceptPersonText = null;
    target.telephoneText = null;
    target.addressText = null;
    target.toyPicImg = null;
    target.toyNameText = null;
    target.buyPriceText = null;
    target.deliveryMoneyText = null;
    target.voucherMoneyText = null;
    target.actualPaymentText = null;
    target.orderIdText = null;
    target.createTimeText = null;
    target.orderStatusText = null;
  }
}
