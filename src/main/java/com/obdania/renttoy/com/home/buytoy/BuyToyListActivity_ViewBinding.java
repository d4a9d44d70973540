/*
 * Binds the activity's title, icon, grid and refresh layout, and sends the icon's clicks to
 * onClick through a debouncing listener. The icon view is kept in a field so that unbind can
 * detach its listener after nulling the activity's fields, and unbind throws if it is called
 * twice.
 */
package com.obdania.renttoy.com.home.buytoy;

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

public class BuyToyListActivity_ViewBinding implements Unbinder {
  private BuyToyListActivity target;

  /**
   * Holds the icon view that has the click listener, so unbind can detach that listener later.
   */
  private View view2131558830;

  @UiThread
  public BuyToyListActivity_ViewBinding(BuyToyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyToyListActivity_ViewBinding(final BuyToyListActivity target, View source) {
    this.target = target;

    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    View view;
    // The view is looked up once as a plain View, then both cast into the field and given the
    // listener, which is why the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.title_right_opera_img, "field 'titleRightOperaImg' and method 'onClick'");
    target.titleRightOperaImg = Utils.castView(view, R.id.title_right_opera_img, "field 'titleRightOperaImg'", ImageView.class);
    view2131558830 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after one it has just handled,
    // and passes the others on to target.onClick.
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
    BuyToyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.titleRightOperaImg = null;
    target.toyListGridView = null;
    target.refreshLayout = null;

    // Detaching the listener stops the view from keeping the cleared activity reachable through
    // the listener.
    view2131558830.setOnClickListener(null);
    view2131558830 = null;
  }
}
