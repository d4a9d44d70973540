/*
 * Fills the two views of a RecycleAttributeListAdapter.ChildViewHolder by resource id, and clears
 * them on unbind. A second unbind throws IllegalStateException because the target is already null.
 */
package com.obdania.renttoy.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class RecycleAttributeListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private RecycleAttributeListAdapter.ChildViewHolder target;

  @UiThread
  public RecycleAttributeListAdapter$ChildViewHolder_ViewBinding(RecycleAttributeListAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup casts to the given class and fails with the field name in the message if the id
    // is absent.
    target.childrenLine = Utils.findRequiredViewAsType(source, R.id.children_line, "field 'childrenLine'", LinearLayout.class);
    target.childrenDescText = Utils.findRequiredViewAsType(source, R.id.children_desc_text, "field 'childrenDescText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleAttributeListAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so a repeated unbind hits the guard.
    this.target = null;

    target.childrenLine = null;
    target.childrenDescText = null;
  }
}
