/*
 * Links SearchToyResultActivity's annotated view fields to views by id and clears them again. The
 * one-argument constructor searches the activity's whole decor view. Each lookup throws if the id
 * is missing or the view has the wrong type, and the error names the field.
 */
package com.obdania.renttoy.com.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.pulltorefresh.PullToRefreshLayout;
import com.obdania.renttoy.com.pulltorefresh.PullableGridView;

public class SearchToyResultActivity_ViewBinding implements Unbinder {
  private SearchToyResultActivity target;

  @UiThread
  public SearchToyResultActivity_ViewBinding(SearchToyResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchToyResultActivity_ViewBinding(SearchToyResultActivity target, View source) {
    this.target = target;

    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.toyListGridView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'toyListGridView'", PullableGridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchToyResultActivity target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind.
    target.titleNameText = null;
    target.toyListGridView = null;
    target.refreshLayout = null;
  }
}
