/*
 * Binds the five views of one year-card row to a BuyYearCardListAdapter.ViewHolder and clears them
 * on unbind. Construction, reached through the holder's ButterKnife.bind call, looks up each id
 * under source and stores the view. unbind nulls the same fields and may run only once.
 */
package com.obdania.renttoy.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.views.BuyYearCardImageView;

public class BuyYearCardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the binding as already released.
   */
  private BuyYearCardListAdapter.ViewHolder target;

  @UiThread
  public BuyYearCardListAdapter$ViewHolder_ViewBinding(BuyYearCardListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The card image must be a BuyYearCardImageView, not just any ImageView, or the lookup throws.
    target.yearCardTypeImg = Utils.findRequiredViewAsType(source, R.id.year_card_type_img, "field 'yearCardTypeImg'", BuyYearCardImageView.class);
    target.yearCardNameText = Utils.findRequiredViewAsType(source, R.id.year_card_name_text, "field 'yearCardNameText'", TextView.class);
    target.yearCardLeftCountText = Utils.findRequiredViewAsType(source, R.id.year_card_left_count_text, "field 'yearCardLeftCountText'", TextView.class);
    target.rentMoneyText = Utils.findRequiredViewAsType(source, R.id.rent_money_text, "field 'rentMoneyText'", TextView.class);
    target.depositMoneyText = Utils.findRequiredViewAsType(source, R.id.deposit_money_text, "field 'depositMoneyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyYearCardListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearCardTypeImg = null;
    target.yearCardNameText = null;
    target.yearCardLeftCountText = null;
    target.rentMoneyText = null;
    target.depositMoneyText = null;
  }
}
