/*
 * Fills the three @BindView fields of BuySpecialOfferToyListActivity by looking each id up under a
 * root view, and unbind sets them back to null.
 */
package com.obdania.renttoy.com.home.buytoy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.pulltorefresh.PullToRefreshLayout;
import com.obdania.renttoy.com.pulltorefresh.PullableGridView;

public class BuySpecialOfferToyListActivity_ViewBinding implements Unbinder {
  private BuySpecialOfferToyListActivity target;

  @UiThread
  public BuySpecialOfferToyListActivity_ViewBinding(BuySpecialOfferToyListActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuySpecialOfferToyListActivity_ViewBinding(BuySpecialOfferToyListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.toyListGridView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'toyListGridView'", PullableGridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySpecialOfferToyListActivity target = this.target;
    // Clearing target on the first unbind makes any later unbind throw instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.toyListGridView = null;
    target.refreshLayout = null;
  }
}
