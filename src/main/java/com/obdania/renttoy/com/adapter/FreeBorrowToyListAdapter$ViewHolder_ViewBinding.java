/*
 * Fills a FreeBorrowToyListAdapter.ViewHolder by finding eight child views of a grid row by id and
 * storing each in the holder field of the same name. unbind() clears those fields and can be
 * called only once.
 */
package com.obdania.renttoy.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class FreeBorrowToyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FreeBorrowToyListAdapter.ViewHolder target;

  @UiThread
  public FreeBorrowToyListAdapter$ViewHolder_ViewBinding(FreeBorrowToyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent or the view
    // has a different class.
    target.toyPhotoImg = Utils.findRequiredViewAsType(source, R.id.toy_photo_img, "field 'toyPhotoImg'", ImageView.class);
    target.noStoreImg = Utils.findRequiredViewAsType(source, R.id.no_store_img, "field 'noStoreImg'", ImageView.class);
    target.toyNameText = Utils.findRequiredViewAsType(source, R.id.toy_name_text, "field 'toyNameText'", TextView.class);
    target.nowPriceText = Utils.findRequiredViewAsType(source, R.id.now_price_text, "field 'nowPriceText'", TextView.class);
    target.marketPriceText = Utils.findRequiredViewAsType(source, R.id.market_price_text, "field 'marketPriceText'", TextView.class);
    target.LeftCountText = Utils.findRequiredViewAsType(source, R.id.left_count_text, "field 'LeftCountText'", TextView.class);
    target.memberDiscountText = Utils.findRequiredViewAsType(source, R.id.member_discount_text, "field 'memberDiscountText'", TextView.class);
    target.adapterToyLine = Utils.findRequiredViewAsType(source, R.id.adapter_toy_line, "field 'adapterToyLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeBorrowToyListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toyPhotoImg = null;
    target.noStoreImg = null;
    target.toyNameText = null;
    target.nowPriceText = null;
    target.marketPriceText = null;
    target.LeftCountText = null;
    target.memberDiscountText = null;
    target.adapterToyLine = null;
  }
}
