/*
 * Binds the activity's title TextView and ListView from a view tree, and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the source, and unbind may
 * run only once.
 */
package com.obdania.renttoy.com.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class SelfGetAddressSpotActivity_ViewBinding implements Unbinder {
  private SelfGetAddressSpotActivity target;

  @UiThread
  public SelfGetAddressSpotActivity_ViewBinding(SelfGetAddressSpotActivity target) {
    // The decor view covers the whole window, so the content view must already be set, as initView
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfGetAddressSpotActivity_ViewBinding(SelfGetAddressSpotActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the quoted field in its message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleText'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.common_listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfGetAddressSpotActivity target = this.target;
    // Nulling target first means a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.listView = null;
  }
}
