/*
 * Binds the receive-address screen. Four views are looked up and stored on the activity, and two
 * more get debounced click listeners that all feed the activity's single onClick. The listener
 * views are held only here, so unbind can detach them after clearing the activity's fields. That
 * leaves no reference from the layout back to the activity.
 */
package com.obdania.renttoy.com.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class SelectReceiveAddressActivity_ViewBinding implements Unbinder {
  private SelectReceiveAddressActivity target;

  /**
   * Holds the row view only for unbinding; the activity itself has no field for it.
   */
  private View commonAddressLine;

  private View commonAddressEditText;

  @UiThread
  public SelectReceiveAddressActivity_ViewBinding(SelectReceiveAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectReceiveAddressActivity_ViewBinding(final SelectReceiveAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleText'", TextView.class);
    target.commonAddressText = Utils.findRequiredViewAsType(source, R.id.common_address_text, "field 'commonAddressText'", TextView.class);
    target.selfText = Utils.findRequiredViewAsType(source, R.id.self_get_text, "field 'selfText'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.common_listview, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.common_address_line, "method 'onClick'");
    commonAddressLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both the address row and the edit text call this same method, so the activity must
        // branch on v.getId() to separate them.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_address_edit_text, "method 'onClick'");
    commonAddressEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectReceiveAddressActivity target = this.target;
    // Guards against a double unbind; the binding cannot be reused after this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.commonAddressText = null;
    target.selfText = null;
    target.listView = null;

    // Removing the listeners drops the anonymous classes that capture target, so the view tree no
    // longer keeps the old activity reachable.
    commonAddressLine.setOnClickListener(null);
    commonAddressLine = null;
    commonAddressEditText.setOnClickListener(null);
    commonAddressEditText = null;
  }
}
