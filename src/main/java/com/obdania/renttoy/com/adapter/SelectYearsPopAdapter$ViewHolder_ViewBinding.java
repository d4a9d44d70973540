/*
 * Binds and releases the single text view of a SelectYearsPopAdapter row. The constructor looks up
 * select_address_name_text by id and type and fails if it is absent. unbind clears it and throws
 * on a second call.
 */
package com.obdania.renttoy.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class SelectYearsPopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectYearsPopAdapter.ViewHolder target;

  @UiThread
  public SelectYearsPopAdapter$ViewHolder_ViewBinding(SelectYearsPopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.selectAddressNameText = Utils.findRequiredViewAsType(source, R.id.select_address_name_text, "field 'selectAddressNameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectYearsPopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first is what lets the check above catch a repeated unbind.
    this.target = null;

    target.selectAddressNameText = null;
  }
}
