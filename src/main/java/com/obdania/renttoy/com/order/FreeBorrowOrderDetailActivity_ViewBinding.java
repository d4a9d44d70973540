/*
 * Binds FreeBorrowOrderDetailActivity's annotated fields to views in its layout, including the
 * single-product block and the multi-product list, and nulls them all again on unbind.
 */
package com.obdania.renttoy.com.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class FreeBorrowOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as released.
   */
  private FreeBorrowOrderDetailActivity target;

  @UiThread
  public FreeBorrowOrderDetailActivity_ViewBinding(FreeBorrowOrderDetailActivity target) {
    // The decor view is used as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeBorrowOrderDetailActivity_ViewBinding(FreeBorrowOrderDetailActivity target,
      View source) {
    // Recording the target lets unbind reject a second call.
    this.target = target;

    // Each lookup throws if its id is missing from the layout or has another view type. The quoted
    // name only labels that error.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.acceptPersonText = Utils.findRequiredViewAsType(source, R.id.accept_person_text, "field 'acceptPersonText'", TextView.class);
    target.telephoneText = Utils.findRequiredViewAsType(source, R.id.telephone_text, "field 'telephoneText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.toyPicImg = Utils.findRequiredViewAsType(source, R.id.toy_pic_img, "field 'toyPicImg'", ImageView.class);
    target.toyNameText = Utils.findRequiredViewAsType(source, R.id.toy_name_text, "field 'toyNameText'", TextView.class);
    target.servicePriceText = Utils.findRequiredViewAsType(source, R.id.service_price_text, "field 'servicePriceText'", TextView.class);
    target.actualPaymentText = Utils.findRequiredViewAsType(source, R.id.actual_payment_text, "field 'actualPaymentText'", TextView.class);
    target.orderIdText = Utils.findRequiredViewAsType(source, R.id.order_id_text, "field 'orderIdText'", TextView.class);
    target.createTimeText = Utils.findRequiredViewAsType(source, R.id.create_time_text, "field 'createTimeText'", TextView.class);
    target.expirationTimeText = Utils.findRequiredViewAsType(source, R.id.expiration_time_text, "field 'expirationTimeText'", TextView.class);
    target.orderStatusText = Utils.findRequiredViewAsType(source, R.id.order_status_text, "field 'orderStatusText'", TextView.class);
    // Both the single-product layout and the list must exist in the layout, because showDetail
    // toggles their visibility.
    target.oneProductRela = Utils.findRequiredViewAsType(source, R.id.one_product_rela, "field 'oneProductRela'", RelativeLayout.class);
    target.multiBookListView = Utils.findRequiredViewAsType(source, R.id.multi_book_listview, "field 'multiBookListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeBorrowOrderDetailActivity target = this.target;
    // Calling unbind twice throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is released before its fields are cleared.
    this.target = null;

    // The activity must not use any of these views after this point; they are all null.
    target.titleNameText = null;
    target.acceptPersonText = null;
    target.telephoneText = null;
    target.addressText = null;
    target.toyPicImg = null;
    target.toyNameText = null;
    target.servicePriceText = null;
    target.actualPaymentText = null;
    target.orderIdText = null;
    target.createTimeText = null;
    target.expirationTimeText = null;
    target.orderStatusText = null;
    target.oneProductRela = null;
    target.multiBookListView = null;
  }
}
