/*
 * Binds the image view and name text of a SelectSellBorrowTypeAdapter row holder by ID when
 * constructed, and clears both when unbound; the holder's constructor starts this binding through
 * ButterKnife, so the row layout must contain both IDs.
 */
package com.obdania.renttoy.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.views.SelectBraCateImageView;

public class SelectSellBorrowTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectSellBorrowTypeAdapter.ViewHolder target;

  @UiThread
  public SelectSellBorrowTypeAdapter$ViewHolder_ViewBinding(SelectSellBorrowTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.toyBrandCategoryImg = Utils.findRequiredViewAsType(source, R.id.toy_brand_category_img, "field 'toyBrandCategoryImg'", SelectBraCateImageView.class);
    target.toyCateBrandText = Utils.findRequiredViewAsType(source, R.id.toy_cate_brand_text, "field 'toyCateBrandText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSellBorrowTypeAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call sets target to null before it clears
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toyBrandCategoryImg = null;
    target.toyCateBrandText = null;
  }
}
