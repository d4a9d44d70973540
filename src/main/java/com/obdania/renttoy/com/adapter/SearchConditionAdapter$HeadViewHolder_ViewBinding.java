/*
 * Binds the header title TextView of a SearchConditionAdapter.HeadViewHolder by id, and clears it
 * on unbind. Clearing drops the holder reference first, so a second unbind throws
 * IllegalStateException.
 */
package com.obdania.renttoy.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class SearchConditionAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private SearchConditionAdapter.HeadViewHolder target;

  @UiThread
  public SearchConditionAdapter$HeadViewHolder_ViewBinding(SearchConditionAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // Throws if adapter_head_title_text is missing under source or is not a TextView.
    target.adapterHeadTitleText = Utils.findRequiredViewAsType(source, R.id.adapter_head_title_text, "field 'adapterHeadTitleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchConditionAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterHeadTitleText = null;
  }
}
