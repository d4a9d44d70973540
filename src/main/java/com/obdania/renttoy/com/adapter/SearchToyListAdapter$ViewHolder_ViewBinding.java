/*
 * Connects a SearchToyListAdapter.ViewHolder to the views of one list row and later disconnects
 * it. The constructor fills each of the holder's eight view fields by id from the row's root view,
 * and unbind clears them again. The two methods must stay in step with the fields the holder
 * declares.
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

public class SearchToyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and cleared by unbind, which uses null
   * here to detect a second call.
   */
  private SearchToyListAdapter.ViewHolder target;

  @UiThread
  public SearchToyListAdapter$ViewHolder_ViewBinding(SearchToyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not of
    // the given class. A layout change therefore fails at binding time instead of leaving a null
    // field.
    target.toyPhotoImg = Utils.findRequiredViewAsType(source, R.id.toy_photo_img, "field 'toyPhotoImg'", ImageView.class);
    target.noStoreImg = Utils.findRequiredViewAsType(source, R.id.no_store_img, "field 'noStoreImg'", ImageView.class);
    target.toyNameText = Utils.findRequiredViewAsType(source, R.id.toy_name_text, "field 'toyNameText'", TextView.class);
    target.nowPriceText = Utils.findRequiredViewAsType(source, R.id.now_price_text, "field 'nowPriceText'", TextView.class);
    target.marketPriceText = Utils.findRequiredViewAsType(source, R.id.market_price_text, "field 'marketPriceText'", TextView.class);
    target.useAzMoneyText = Utils.findRequiredViewAsType(source, R.id.use_azmoney_count_text, "field 'useAzMoneyText'", TextView.class);
    target.memberDiscountText = Utils.findRequiredViewAsType(source, R.id.member_discount_text, "field 'memberDiscountText'", TextView.class);
    target.adapterToyLine = Utils.findRequiredViewAsType(source, R.id.adapter_toy_line, "field 'adapterToyLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchToyListAdapter.ViewHolder target = this.target;
    // Unbinding twice fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes any later unbind call hit the check above.
    this.target = null;

    // Nulling every field releases the row's views from the holder; a field missed here would keep
    // its view referenced.
    target.toyPhotoImg = null;
    target.noStoreImg = null;
    target.toyNameText = null;
    target.nowPriceText = null;
    target.marketPriceText = null;
    target.useAzMoneyText = null;
    target.memberDiscountText = null;
    target.adapterToyLine = null;
  }
}
