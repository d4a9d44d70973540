/*
 * Connects RecycleCategoryActivity's annotated fields and its click handler to views in its
 * layout, and releases them again. The constructor looks each view up by id under the source view
 * and stores it in the activity's field. It also gives the other-type image a debouncing listener
 * that forwards to the activity's onClick. unbind undoes all of this and may run only once.
 */
package com.obdania.renttoy.com.home.selltoy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.views.MyGridView;

public class RecycleCategoryActivity_ViewBinding implements Unbinder {
  private RecycleCategoryActivity target;

  private View view2131624242;

  @UiThread
  public RecycleCategoryActivity_ViewBinding(RecycleCategoryActivity target) {
    // With no source given, views are searched under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecycleCategoryActivity_ViewBinding(final RecycleCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleText'", TextView.class);
    target.categoryGridview = Utils.findRequiredViewAsType(source, R.id.category_gridview, "field 'categoryGridview'", MyGridView.class);
    // The quoted text names the field and method in the exception thrown when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.other_type_img, "field 'otherTypeImg' and method 'onClick'");
    target.otherTypeImg = Utils.castView(view, R.id.other_type_img, "field 'otherTypeImg'", ImageView.class);
    view2131624242 = view;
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
    RecycleCategoryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.categoryGridview = null;
    target.otherTypeImg = null;

    // Detaching the listener stops later clicks from reaching the released activity.
    view2131624242.setOnClickListener(null);
    view2131624242 = null;
  }
}
