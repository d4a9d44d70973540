/*
 * Connects LinkActivity's annotated view fields to the views in its layout and sends back-image
 * clicks to its onClick; unbind undoes both. The one-argument constructor searches the activity
 * window's decor view. unbind works only once: a second call finds the target already cleared and
 * throws.
 */
package com.obdania.renttoy.com.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class LinkActivity_ViewBinding implements Unbinder {
  private LinkActivity target;

  /**
   * Kept so that unbind can detach the click listener from this same view later.
   */
  private View backImgClickView;

  @UiThread
  public LinkActivity_ViewBinding(LinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkActivity_ViewBinding(final LinkActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // the wrong type.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'mTextTitle'", TextView.class);
    target.linkView = Utils.findRequiredViewAsType(source, R.id.web, "field 'linkView'", LinkView.class);
    view = Utils.findRequiredView(source, R.id.btn_back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.btn_back_img, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // calls onClick once.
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
    LinkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail fast at the check above.
    this.target = null;

    target.mTextTitle = null;
    target.linkView = null;
    target.backImg = null;

    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
  }
}
