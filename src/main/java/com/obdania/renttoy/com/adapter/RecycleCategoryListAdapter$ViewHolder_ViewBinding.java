/*
 * Connects the category row's views to the holder's fields: the constructor finds the image and
 * text views inside the row and assigns them, and unbind sets them back to null. After the first
 * unbind the target reference is dropped, so a second call throws.
 */
package com.obdania.renttoy.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class RecycleCategoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecycleCategoryListAdapter.ViewHolder target;

  @UiThread
  public RecycleCategoryListAdapter$ViewHolder_ViewBinding(RecycleCategoryListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given type;
    // the quoted field name goes into that error message.
    target.categoryImg = Utils.findRequiredViewAsType(source, R.id.category_img, "field 'categoryImg'", ImageView.class);
    target.toyTypeText = Utils.findRequiredViewAsType(source, R.id.toy_type_text, "field 'toyTypeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleCategoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryImg = null;
    target.toyTypeText = null;
  }
}
