/*
 * Looks up this screen's title text and list view in a view tree, assigns them to the activity's
 * fields, and clears them again on unbind.
 */
package com.obdania.renttoy.com.home.buyyearcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class BuyYearCardActivity_ViewBinding implements Unbinder {
  private BuyYearCardActivity target;

  @UiThread
  public BuyYearCardActivity_ViewBinding(BuyYearCardActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyYearCardActivity_ViewBinding(BuyYearCardActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleText'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.voucher_listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyYearCardActivity target = this.target;
    // A second unbind fails here instead of nulling fields on an activity that is already
    // detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.listView = null;
  }
}
