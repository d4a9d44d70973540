/*
 * Connects a BuySpecialOfferToyListAdapter.ViewHolder to the views inside one grid cell and
 * releases it again. The holder's ButterKnife.bind call leads to this constructor, which looks up
 * all eight views under the source view and stores them in the holder's fields. unbind clears
 * those fields. The holder is held in target between the two calls, and unbind works only once.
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

public class BuySpecialOfferToyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Its null state is the guard against a
   * repeated unbind.
   */
  private BuySpecialOfferToyListAdapter.ViewHolder target;

  @UiThread
  public BuySpecialOfferToyListAdapter$ViewHolder_ViewBinding(
      BuySpecialOfferToyListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing view, or one of another class, makes ButterKnife throw an IllegalStateException
    // naming the field, so the cell layout must contain each of these ids.
    target.toyPhotoImg = Utils.findRequiredViewAsType(source, R.id.toy_photo_img, "field 'toyPhotoImg'", ImageView.class);
    target.noStoreImg = Utils.findRequiredViewAsType(source, R.id.no_store_img, "field 'noStoreImg'", ImageView.class);
    target.toyNameText = Utils.findRequiredViewAsType(source, R.id.toy_name_text, "field 'toyNameText'", TextView.class);
    target.nowPriceText = Utils.findRequiredViewAsType(source, R.id.now_price_text, "field 'nowPriceText'", TextView.class);
    target.memberDiscountText = Utils.findRequiredViewAsType(source, R.id.member_discount_text, "field 'memberDiscountText'", TextView.class);
    target.marketPriceText = Utils.findRequiredViewAsType(source, R.id.market_price_text, "field 'marketPriceText'", TextView.class);
    target.useAzMoneyText = Utils.findRequiredViewAsType(source, R.id.use_azmoney_count_text, "field 'useAzMoneyText'", TextView.class);
    target.adapterToyLine = Utils.findRequiredViewAsType(source, R.id.adapter_toy_line, "field 'adapterToyLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySpecialOfferToyListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second call always lands on the check above and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toyPhotoImg = null;
    target.noStoreImg = null;
    target.toyNameText = null;
    target.nowPriceText = null;
    target.memberDiscountText = null;
    target.marketPriceText = null;
    target.useAzMoneyText = null;
    target.adapterToyLine = null;
  }
}
