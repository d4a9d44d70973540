/*
 * Binds and releases the single text view of a SelectCityListAdapter row. The constructor fetches
 * toy_type_text by id and type and fails if it is absent. unbind nulls the view and rejects a
 * second call.
 */
package com.obdania.renttoy.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class SelectCityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCityListAdapter.ViewHolder target;

  @UiThread
  public SelectCityListAdapter$ViewHolder_ViewBinding(SelectCityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.toyTypeText = Utils.findRequiredViewAsType(source, R.id.toy_type_text, "field 'toyTypeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a repeated unbind fail at the check above.
    this.target = null;

    target.toyTypeText = null;
  }
}
