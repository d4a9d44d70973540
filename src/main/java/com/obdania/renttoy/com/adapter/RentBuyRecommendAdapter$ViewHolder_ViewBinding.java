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

public class RentBuyRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RentBuyRecommendAdapter.ViewHolder target;

  @UiThread
  public RentBuyRecommendAdapter$ViewHolder_ViewBinding(RentBuyRecommendAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in the row or the view is of another type; the quoted
    // field name goes into the error message.
    target.toyPhotoImg = Utils.findRequiredViewAsType(source, R.id.toy_photo_img, "field 'toyPhotoImg'", ImageView.class);
    target.noStoreImg = Utils.findRequiredViewAsType(source, R.id.no_store_img, "field 'noStoreImg'", ImageView.class);
    target.toyNameText = Utils.findRequiredViewAsType(source, R.id.toy_name_text, "field 'toyNameText'", TextView.class);
    target.memberDiscountText = Utils.findRequiredViewAsType(source, R.id.member_discount_text, "field 'memberDiscountText'", TextView.class);
    target.nowPriceText = Utils.findRequiredViewAsType(source, R.id.now_price_text, "field 'nowPriceText'", TextView.class);
    target.marketPriceText = Utils.findRequiredViewAsType(source, R.id.market_price_text, "field 'marketPriceText'", TextView.class);
    target.adapterToyLine = Utils.findRequiredViewAsType(source, R.id.adapter_toy_line, "field 'adapterToyLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentBuyRecommendAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a repeated call fails here and does not touch
    // the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toyPhotoImg = null;
    target.noStoreImg = null;
    target.toyNameText = null;
    target.memberDiscountText = null;
    target.nowPriceText = null;
    target.marketPriceText = null;
    target.adapterToyLine = null;
  }
}
