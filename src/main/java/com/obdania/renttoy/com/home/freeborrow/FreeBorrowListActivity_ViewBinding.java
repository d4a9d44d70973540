/*
 * Binds the title, grid and refresh layout of FreeBorrowListActivity by ID, and sends clicks on
 * the description image to its onClick. The one-argument constructor uses the window's decor view
 * as the root for the search. unbind sets the three fields to null and removes the image's
 * listener. target is cleared first, so a second call throws IllegalStateException instead of
 * clearing the fields again.
 */
package com.obdania.renttoy.com.home.freeborrow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.pulltorefresh.PullToRefreshLayout;

public class FreeBorrowListActivity_ViewBinding implements Unbinder {
  private FreeBorrowListActivity target;

  /**
   * Held only so that unbind can remove the click listener from the description image.
   */
  private View view2131624124;

  @UiThread
  public FreeBorrowListActivity_ViewBinding(FreeBorrowListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeBorrowListActivity_ViewBinding(final FreeBorrowListActivity target, View source) {
    this.target = target;

    View view;
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    // The grid and refresh layout are required. Their absence fails during binding, before
    // loadData uses them.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.freeborrow_list_gridView, "field 'mGridView'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshLayout'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.free_borrow_desc_img, "method 'onClick'");
    view2131624124 = view;
    // The debouncing listener ignores a repeat click in the same frame, so one quick double tap
    // opens the detail screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeBorrowListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.mGridView = null;
    target.refreshLayout = null;

    view2131624124.setOnClickListener(null);
    view2131624124 = null;
  }
}
