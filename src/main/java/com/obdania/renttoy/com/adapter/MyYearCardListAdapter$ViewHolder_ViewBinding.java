/*
 * Fills the year-card row ViewHolder's five TextViews from a source view by resource id, and nulls
 * them all again on unbind.
 */
package com.obdania.renttoy.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class MyYearCardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyYearCardListAdapter.ViewHolder target;

  @UiThread
  public MyYearCardListAdapter$ViewHolder_ViewBinding(MyYearCardListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when an id is missing from the row layout or
    // the view is not a TextView. The exception message names the field, which shows which one
    // failed.
    target.yearCardNameText = Utils.findRequiredViewAsType(source, R.id.year_card_name_text, "field 'yearCardNameText'", TextView.class);
    target.yearCardLeftCountText = Utils.findRequiredViewAsType(source, R.id.year_card_left_count_text, "field 'yearCardLeftCountText'", TextView.class);
    target.yearCardExpirationText = Utils.findRequiredViewAsType(source, R.id.year_card_expiration_text, "field 'yearCardExpirationText'", TextView.class);
    target.yearCardStatusText = Utils.findRequiredViewAsType(source, R.id.year_card_status_text, "field 'yearCardStatusText'", TextView.class);
    target.cardTypeText = Utils.findRequiredViewAsType(source, R.id.card_type_text, "field 'cardTypeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyYearCardListAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so calling unbind twice fails here rather than
    // clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields are nulled so the holder no longer keeps the row's views reachable through
    // this binding.
    target.yearCardNameText = null;
    target.yearCardLeftCountText = null;
    target.yearCardExpirationText = null;
    target.yearCardStatusText = null;
    target.cardTypeText = null;
  }
}
