/*
 * Binds the option TextView of a SearchConditionAdapter.ViewHolder by id, and releases it on
 * unbind. The holder reference is cleared before the field, so unbinding twice throws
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

public class SearchConditionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchConditionAdapter.ViewHolder target;

  @UiThread
  public SearchConditionAdapter$ViewHolder_ViewBinding(SearchConditionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if adapter_condition_text is absent under source or is not a TextView.
    target.adapterConditionText = Utils.findRequiredViewAsType(source, R.id.adapter_condition_text, "field 'adapterConditionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchConditionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterConditionText = null;
  }
}
