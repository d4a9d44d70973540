/*
 * Binds the single name TextView of a ToyTypeListAdapter row holder by ID and sets it to null on
 * unbind; a row layout without that ID fails at binding time, and a second unbind call throws
 * IllegalStateException.
 */
package com.obdania.renttoy.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class ToyTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ToyTypeListAdapter.ViewHolder target;

  @UiThread
  public ToyTypeListAdapter$ViewHolder_ViewBinding(ToyTypeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.toyTypeText = Utils.findRequiredViewAsType(source, R.id.toy_type_text, "field 'toyTypeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToyTypeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toyTypeText = null;
  }
}
