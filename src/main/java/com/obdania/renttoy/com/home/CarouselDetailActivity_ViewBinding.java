/*
 * Binds and unbinds the two views of CarouselDetailActivity by id. The one-argument constructor
 * uses the activity's window decor view as the search root. The two-argument one writes the found
 * views into the target's fields, and unbind sets them back to null.
 */
package com.obdania.renttoy.com.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.views.MyWebView;

/**
 * 轮播图广告  详情
 */

public class CarouselDetailActivity_ViewBinding implements Unbinder {
  private CarouselDetailActivity target;

  @UiThread
  public CarouselDetailActivity_ViewBinding(CarouselDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarouselDetailActivity_ViewBinding(CarouselDetailActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or its view has another type; the quoted field name goes into the
    // error message.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.detailWebView = Utils.findRequiredViewAsType(source, R.id.detail_webview, "field 'detailWebView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarouselDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.detailWebView = null;
  }
}
