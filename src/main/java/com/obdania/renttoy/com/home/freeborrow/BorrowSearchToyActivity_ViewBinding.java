/*
 * Connects BorrowSearchToyActivity to its layout. The constructor finds four required views and
 * stores them in the activity's fields. It also gives the back image and the search text click
 * listeners that both forward to the activity's onClick, which then switches on the view id.
 * unbind undoes all of this, and it can run only once.
 */
package com.obdania.renttoy.com.home.freeborrow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.views.HeaderFooterGridView;

public class BorrowSearchToyActivity_ViewBinding implements Unbinder {
  private BorrowSearchToyActivity target;

  /**
   * Kept so that unbind can detach the back image's listener.
   */
  private View view2131624098;

  /**
   * Kept so that unbind can detach the search text's listener.
   */
  private View view2131624099;

  @UiThread
  public BorrowSearchToyActivity_ViewBinding(BorrowSearchToyActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, as initView does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BorrowSearchToyActivity_ViewBinding(final BorrowSearchToyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is of another class; the
    // quoted text names the field in that error.
    target.searchTextEdit = Utils.findRequiredViewAsType(source, R.id.search_text_edit, "field 'searchTextEdit'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_refreshlayou, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.searchGridView = Utils.findRequiredViewAsType(source, R.id.search_gridview, "field 'searchGridView'", HeaderFooterGridView.class);
    target.ptrRela = Utils.findRequiredViewAsType(source, R.id.ptr_rela, "field 'ptrRela'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view2131624098 = view;
    // DebouncingOnClickListener filters clicks that repeat quickly, so a fast double tap on back
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.toy_search_text, "method 'onClick'");
    view2131624099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BorrowSearchToyActivity target = this.target;
    // target is set to null by the first unbind, so a second call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTextEdit = null;
    target.mRefreshLayout = null;
    target.searchGridView = null;
    target.ptrRela = null;

    // Removing the listeners stops these views from holding references back to the activity
    // through the anonymous classes.
    view2131624098.setOnClickListener(null);
    view2131624098 = null;
    view2131624099.setOnClickListener(null);
    view2131624099 = null;
  }
}
