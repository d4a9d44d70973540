/*
 * Binds MyOrderActivity's title, radio group and pager fields to views in its layout, and nulls
 * them on unbind.
 */
package com.obdania.renttoy.com.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as released.
   */
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Searches from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // The title view is found by title_name_text but stored in the field named titleText. A
    // missing view throws.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleText'", TextView.class);
    target.orderRadiogroup = Utils.findRequiredViewAsType(source, R.id.order_radiogroup, "field 'orderRadiogroup'", RadioGroup.class);
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The pager guard in onCheckedChanged tolerates a null pager; the other fields have no such
    // check.
    target.titleText = null;
    target.orderRadiogroup = null;
    target.orderViewpager = null;
  }
}
