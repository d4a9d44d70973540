/*
 * Wires one row view of the collect list into a CollectListAdapter.ViewHolder by looking up ten
 * child views by id and storing each one in the holder's matching field. unbind() later sets the
 * same fields back to null so the holder stops referencing the row views.
 */
package com.obdania.renttoy.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class CollectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null on the first unbind so that a second call can be
   * detected.
   */
  private CollectListAdapter.ViewHolder target;

  @UiThread
  public CollectListAdapter$ViewHolder_ViewBinding(CollectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, and the
    // field name in quotes is used in that error message.
    target.toyPhotoImg = Utils.findRequiredViewAsType(source, R.id.toy_photo_img, "field 'toyPhotoImg'", ImageView.class);
    target.noStoreImg = Utils.findRequiredViewAsType(source, R.id.no_store_img, "field 'noStoreImg'", ImageView.class);
    target.toyNameText = Utils.findRequiredViewAsType(source, R.id.toy_name_text, "field 'toyNameText'", TextView.class);
    target.memberDiscountText = Utils.findRequiredViewAsType(source, R.id.member_discount_text, "field 'memberDiscountText'", TextView.class);
    target.nowPriceText = Utils.findRequiredViewAsType(source, R.id.now_price_text, "field 'nowPriceText'", TextView.class);
    target.canUseAzMoneyText = Utils.findRequiredViewAsType(source, R.id.use_azmoney_count_text, "field 'canUseAzMoneyText'", TextView.class);
    target.marketPriceText = Utils.findRequiredViewAsType(source, R.id.market_price_text, "field 'marketPriceText'", TextView.class);
    target.adapterToyRela = Utils.findRequiredViewAsType(source, R.id.adapter_toy_rela, "field 'adapterToyRela'", RelativeLayout.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.collect_delete_btn, "field 'deleteBtn'", Button.class);
    target.collectTypeImg = Utils.findRequiredViewAsType(source, R.id.collect_type_img, "field 'collectTypeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectListAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toyPhotoImg = null;
    target.noStoreImg = null;
    target.toyNameText = null;
    target.memberDiscountText = null;
    target.nowPriceText = null;
    target.canUseAzMoneyText = null;
    target.marketPriceText = null;
    target.adapterToyRela = null;
    target.deleteBtn = null;
    target.collectTypeImg = null;
  }
}
