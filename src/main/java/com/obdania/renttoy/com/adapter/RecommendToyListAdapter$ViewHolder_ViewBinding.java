/*
 * Fills the seven view fields of a RecommendToyListAdapter.ViewHolder from a row view by resource
 * id, and clears them again on unbind.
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

public class RecommendToyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendToyListAdapter.ViewHolder target;

  @UiThread
  public RecommendToyListAdapter$ViewHolder_ViewBinding(RecommendToyListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. A missing view raises an
    // exception whose message names the field.
    target.toyPhotoImg = Utils.findRequiredViewAsType(source, R.id.toy_photo_img, "field 'toyPhotoImg'", ImageView.class);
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
    RecommendToyListAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so a later unbind hits the
    // guard above.
    this.target = null;

    // Nulling the fields releases the row's views from the holder.
    target.toyPhotoImg = null;
    target.noStoreImg = null;
    target.toyNameText = null;
    target.nowPriceText = null;
    target.marketPriceText = null;
    target.memberDiscountText = null;
    target.adapterToyLine = null;
  }
}
