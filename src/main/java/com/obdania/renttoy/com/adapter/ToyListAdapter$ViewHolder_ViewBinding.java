/*
 * Binds the seven view fields of a toy-list row holder to the views inside one inflated row, and
 * clears them again on unbind. The constructor looks up each view by id through Butter Knife's
 * required-view helper, which fails at bind time if a view is absent or has another type. unbind
 * can succeed only once, because it nulls its own reference before clearing the holder.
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
import com.obdania.renttoy.com.views.FixedSuareRateImageView;

public class ToyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, and that null is the check that rejects a second
   * unbind.
   */
  private ToyListAdapter.ViewHolder target;

  @UiThread
  public ToyListAdapter$ViewHolder_ViewBinding(ToyListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the id is not found or the view's
    // class does not match.
    target.toyPhotoImg = Utils.findRequiredViewAsType(source, R.id.toy_photo_img, "field 'toyPhotoImg'", FixedSuareRateImageView.class);
    target.noStoreImg = Utils.findRequiredViewAsType(source, R.id.no_store_img, "field 'noStoreImg'", ImageView.class);
    target.toyNameText = Utils.findRequiredViewAsType(source, R.id.toy_name_text, "field 'toyNameText'", TextView.class);
    target.nowPriceText = Utils.findRequiredViewAsType(source, R.id.now_price_text, "field 'nowPriceText'", TextView.class);
    target.marketPriceText = Utils.findRequiredViewAsType(source, R.id.market_price_text, "field 'marketPriceText'", TextView.class);
    target.memberDiscountText = Utils.findRequiredViewAsType(source, R.id.member_discount_text, "field 'memberDiscountText'", TextView.class);
    target.adapterToyLine = Utils.findRequiredViewAsType(source, R.id.adapter_toy_line, "field 'adapterToyLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToyListAdapter.ViewHolder target = this.target;
    // A second call reaches this line with target already null and throws, so callers must pair
    // one unbind with each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's fields lets the row's views be released while the holder object itself
    // may still be referenced.
    target.toyPhotoImg = null;
    target.noStoreImg = null;
    target.toyNameText = null;
    target.nowPriceText = null;
    target.marketPriceText = null;
    target.memberDiscountText = null;
    target.adapterToyLine = null;
  }
}
