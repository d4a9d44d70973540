/*
 * Wires RentToyListActivity's bound fields and its click handler to views found by id under a root
 * view, and undoes that on unbind. The constructor looks up each view and fails with the quoted
 * field description when one is missing or has the wrong type. It also installs a debounced
 * listener on the title icon that forwards to the activity's onClick. unbind may run once; a
 * second call throws.
 */
package com.obdania.renttoy.com.home.renttoy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.pulltorefresh.PullToRefreshLayout;
import com.obdania.renttoy.com.pulltorefresh.PullableGridView;

public class RentToyListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null here marks the bindings as already released.
   */
  private RentToyListActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity reference is dropped.
   */
  private View titleRightOperaImgView;

  @UiThread
  public RentToyListActivity_ViewBinding(RentToyListActivity target) {
    // With only the activity given, views are searched under its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentToyListActivity_ViewBinding(final RentToyListActivity target, View source) {
    this.target = target;

    View view;
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    // Looked up once as a plain View because it serves both the field and the click binding. It is
    // cast to ImageView on the next line.
    view = Utils.findRequiredView(source, R.id.title_right_opera_img, "field 'titleRightOperaImg' and method 'onClick'");
    target.titleRightOperaImg = Utils.castView(view, R.id.title_right_opera_img, "field 'titleRightOperaImg'", ImageView.class);
    titleRightOperaImgView = view;
    // The debounced listener drops repeat taps that arrive before the first is handled, then
    // passes the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toyListGridView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'toyListGridView'", PullableGridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentToyListActivity target = this.target;
    // Guards against a double unbind, which would otherwise touch a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.titleRightOperaImg = null;
    target.toyListGridView = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    titleRightOperaImgView.setOnClickListener(null);
    titleRightOperaImgView = null;
  }
}
