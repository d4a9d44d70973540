package com.obdania.renttoy.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class RecycleSuccessRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecycleSuccessRecommendAdapter.ViewHolder target;

  @UiThread
  public RecycleSuccessRecommendAdapter$ViewHolder_ViewBinding(RecycleSuccessRecommendAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row or the view is not the requested type;
    // the quoted field name appears in that error.
    target.toyPhotoImg = Utils.findRequiredViewAsType(source, R.id.toy_photo_img, "field 'toyPhotoImg'", ImageView.class);
    target.toyNameText = Utils.findRequiredViewAsType(source, R.id.toy_name_text, "field 'toyNameText'", TextView.class);
    target.rentPriceText = Utils.findRequiredViewAsType(source, R.id.rent_price_text, "field 'rentPriceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleSuccessRecommendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toyPhotoImg = null;
    target.toyNameText = null;
    target.rentPriceText = null;
  }
}
