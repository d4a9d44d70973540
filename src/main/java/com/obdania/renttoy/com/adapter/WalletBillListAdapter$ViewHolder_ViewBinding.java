/*
 * Binds the three text views of one bill list row to the fields of a
 * WalletBillListAdapter.ViewHolder, and clears them again on unbind. The constructor looks up each
 * view by id in the row and fails, naming the field, if one is missing or has another type.
 */
package com.obdania.renttoy.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class WalletBillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WalletBillListAdapter.ViewHolder target;

  @UiThread
  public WalletBillListAdapter$ViewHolder_ViewBinding(WalletBillListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.billTypeText = Utils.findRequiredViewAsType(source, R.id.bill_type_text, "field 'billTypeText'", TextView.class);
    target.billMoneyText = Utils.findRequiredViewAsType(source, R.id.bill_money_text, "field 'billMoneyText'", TextView.class);
    target.billTimeText = Utils.findRequiredViewAsType(source, R.id.bill_time_text, "field 'billTimeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletBillListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billTypeText = null;
    target.billMoneyText = null;
    target.billTimeText = null;
  }
}
