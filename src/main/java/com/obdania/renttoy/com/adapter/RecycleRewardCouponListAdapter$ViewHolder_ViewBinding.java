package com.obdania.renttoy.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class RecycleRewardCouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecycleRewardCouponListAdapter.ViewHolder target;

  @UiThread
  public RecycleRewardCouponListAdapter$ViewHolder_ViewBinding(RecycleRewardCouponListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has a different type; the
    // quoted field name is used in that error.
    target.couponMoneyText = Utils.findRequiredViewAsType(source, R.id.coupon_money_text, "field 'couponMoneyText'", TextView.class);
    target.useMoneyConditionText = Utils.findRequiredViewAsType(source, R.id.use_money_condition_text, "field 'useMoneyConditionText'", TextView.class);
    target.couponRela = Utils.findRequiredViewAsType(source, R.id.coupon_rela, "field 'couponRela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleRewardCouponListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponMoneyText = null;
    target.useMoneyConditionText = null;
    target.couponRela = null;
  }
}
