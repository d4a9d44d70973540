/*
 * Fills the VoucherListAdapter.ViewHolder text fields with the views that carry the matching ids
 * inside one voucher row, and nulls them again on unbind. Binding happens once in the constructor.
 */
package com.obdania.renttoy.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class VoucherListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoucherListAdapter.ViewHolder target;

  @UiThread
  public VoucherListAdapter$ViewHolder_ViewBinding(VoucherListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and checks that it is a TextView. The quoted field
    // name labels the exception raised when the view is missing or of another type.
    target.voucherTypeText = Utils.findRequiredViewAsType(source, R.id.voucher_type_text, "field 'voucherTypeText'", TextView.class);
    target.voucherNameText = Utils.findRequiredViewAsType(source, R.id.voucher_name_text, "field 'voucherNameText'", TextView.class);
    target.upToDateText = Utils.findRequiredViewAsType(source, R.id.up_to_date_text, "field 'upToDateText'", TextView.class);
    target.voucherMoneyText = Utils.findRequiredViewAsType(source, R.id.voucher_money_text, "field 'voucherMoneyText'", TextView.class);
    target.maxUseMoneyText = Utils.findRequiredViewAsType(source, R.id.use_value_text, "field 'maxUseMoneyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voucherTypeText = null;
    target.voucherNameText = null;
    target.upToDateText = null;
    target.voucherMoneyText = null;
    target.maxUseMoneyText = null;
  }
}
