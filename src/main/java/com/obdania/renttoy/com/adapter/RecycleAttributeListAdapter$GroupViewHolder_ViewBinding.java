/*
 * Fills the title and description views of a RecycleAttributeListAdapter.GroupViewHolder by
 * resource id, and clears them on unbind. A second unbind throws IllegalStateException once the
 * target is gone.
 */
package com.obdania.renttoy.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class RecycleAttributeListAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private RecycleAttributeListAdapter.GroupViewHolder target;

  @UiThread
  public RecycleAttributeListAdapter$GroupViewHolder_ViewBinding(RecycleAttributeListAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // A lookup whose id is absent from the row fails, naming the field in its message.
    target.groupTitleText = Utils.findRequiredViewAsType(source, R.id.group_title_text, "field 'groupTitleText'", TextView.class);
    target.groupdescText = Utils.findRequiredViewAsType(source, R.id.groupdesc_text, "field 'groupdescText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleAttributeListAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the guard above.
    this.target = null;

    target.groupTitleText = null;
    target.groupdescText = null;
  }
}
