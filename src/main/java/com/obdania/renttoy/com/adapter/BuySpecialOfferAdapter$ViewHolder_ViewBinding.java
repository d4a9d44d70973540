/*
 * Wires a BuySpecialOfferAdapter.ViewHolder to the views of one inflated row and later detaches
 * it. The holder's ButterKnife.bind call leads to this binding, whose constructor fills all eight
 * holder fields from the source view. unbind reverses that by nulling the same fields. Between the
 * two calls the binding keeps the holder in target, and unbind may run only once.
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

public class BuySpecialOfferAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set in the constructor and cleared by the first unbind, and that
   * cleared state is what makes a second unbind fail.
   */
  private BuySpecialOfferAdapter.ViewHolder target;

  @UiThread
  public BuySpecialOfferAdapter$ViewHolder_ViewBinding(BuySpecialOfferAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view with that id and class under source, or ButterKnife throws with
    // the quoted field name in its message. The ids here match the @BindView annotations on the
    // holder.
    target.toyPhotoImg = Utils.findRequiredViewAsType(source, R.id.toy_photo_img, "field 'toyPhotoImg'", ImageView.class);
    target.noStoreImg = Utils.findRequiredViewAsType(source, R.id.no_store_img, "field 'noStoreImg'", ImageView.class);
    target.toyNameText = Utils.findRequiredViewAsType(source, R.id.toy_name_text, "field 'toyNameText'", TextView.class);
    target.canUseAzMoneyText = Utils.findRequiredViewAsType(source, R.id.use_azmoney_count_text, "field 'canUseAzMoneyText'", TextView.class);
    target.nowPriceText = Utils.findRequiredViewAsType(source, R.id.now_price_text, "field 'nowPriceText'", TextView.class);
    target.memberDiscountText = Utils.findRequiredViewAsType(source, R.id.member_discount_text, "field 'memberDiscountText'", TextView.class);
    target.marketPriceText = Utils.findRequiredViewAsType(source, R.id.market_price_text, "field 'marketPriceText'", TextView.class);
    target.adapterToyLine = Utils.findRequiredViewAsType(source, R.id.adapter_toy_line, "field 'adapterToyLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySpecialOfferAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toyPhotoImg = null;
    target.noStoreImg = null;
    target.toyNameText = null;
    target.canUseAzMoneyText = null;
    target.nowPriceText = null;
    target.memberDiscountText = null;
    target.marketPriceText = null;
    target.adapterToyLine = null;
  }
}
