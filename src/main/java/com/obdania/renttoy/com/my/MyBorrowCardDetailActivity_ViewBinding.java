/*
 * Connects MyBorrowCardDetailActivity's title text and three detail text views to views in its
 * layout. unbind clears each of them, and calling it twice throws. No listeners are attached.
 */
package com.obdania.renttoy.com.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class MyBorrowCardDetailActivity_ViewBinding implements Unbinder {
  private MyBorrowCardDetailActivity target;

  @UiThread
  public MyBorrowCardDetailActivity_ViewBinding(MyBorrowCardDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBorrowCardDetailActivity_ViewBinding(MyBorrowCardDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is missing or is not a
    // TextView.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.useCountText = Utils.findRequiredViewAsType(source, R.id.use_count_text, "field 'useCountText'", TextView.class);
    target.expirationText = Utils.findRequiredViewAsType(source, R.id.expiration_text, "field 'expirationText'", TextView.class);
    target.curuseProductNameText = Utils.findRequiredViewAsType(source, R.id.curuse_product_name_text, "field 'curuseProductNameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBorrowCardDetailActivity target = this.target;
    // The stored target doubles as a bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.titleNameText = null;
    target.useCountText = null;
    target.expirationText = null;
    target.curuseProductNameText = null;
  }
}
