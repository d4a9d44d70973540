/*
 * Binds and releases the single text view of a SelfAddressSpotListAdapter row. The constructor
 * finds toy_type_text by id and type and fails if it is absent. unbind clears it and throws when
 * called again.
 */
package com.obdania.renttoy.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class SelfAddressSpotListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelfAddressSpotListAdapter.ViewHolder target;

  @UiThread
  public SelfAddressSpotListAdapter$ViewHolder_ViewBinding(
      SelfAddressSpotListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.toyTypeText = Utils.findRequiredViewAsType(source, R.id.toy_type_text, "field 'toyTypeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfAddressSpotListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first lets the null check above catch a second unbind.
    this.target = null;

    target.toyTypeText = null;
  }
}
