/*
 * Finds PreviewPicActivity's photo view, stores it in the activity's field and forwards its clicks
 * to onViewClicked; unbind reverses both steps. The one-argument constructor searches the activity
 * window's decor view.
 */
package com.obdania.renttoy.com.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.obdania.renttoy.com.R;

public class PreviewPicActivity_ViewBinding implements Unbinder {
  private PreviewPicActivity target;

  /**
   * Holds the clicked view so unbind can remove its listener.
   */
  private View photoViewClickView;

  @UiThread
  public PreviewPicActivity_ViewBinding(PreviewPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewPicActivity_ViewBinding(final PreviewPicActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks photo_view; castView then checks that the view is a PhotoView.
    view = Utils.findRequiredView(source, R.id.photo_view, "field 'photoView' and method 'onViewClicked'");
    target.photoView = Utils.castView(view, R.id.photo_view, "field 'photoView'", PhotoView.class);
    photoViewClickView = view;
    // Taps in quick succession are ignored by the debouncing listener, so finish is requested
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewPicActivity target = this.target;
    // A second unbind throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;

    photoViewClickView.setOnClickListener(null);
    photoViewClickView = null;
  }
}
