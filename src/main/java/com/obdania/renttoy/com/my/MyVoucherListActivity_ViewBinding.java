/*
 * Connects MyVoucherListActivity's title text and list view to views in its layout, and clears
 * both on unbind. No click listeners are involved, so unbinding only nulls the two fields.
 */
package com.obdania.renttoy.com.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class MyVoucherListActivity_ViewBinding implements Unbinder {
  private MyVoucherListActivity target;

  @UiThread
  public MyVoucherListActivity_ViewBinding(MyVoucherListActivity target) {
    // Searches from the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVoucherListActivity_ViewBinding(MyVoucherListActivity target, View source) {
    this.target = target;

    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    // Throws if the voucher list id is missing or is not a ListView.
    target.voucherListListView = Utils.findRequiredViewAsType(source, R.id.voucher_listview, "field 'voucherListListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVoucherListActivity target = this.target;
    // A repeated unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.voucherListListView = null;
  }
}
