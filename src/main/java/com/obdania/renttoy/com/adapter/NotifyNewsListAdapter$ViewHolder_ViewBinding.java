/*
 * Fills and later clears the four view fields of a NotifyNewsListAdapter.ViewHolder by looking
 * each one up under its id in the row view.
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

public class NotifyNewsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the same holder; null once unbound.
   */
  private NotifyNewsListAdapter.ViewHolder target;

  @UiThread
  public NotifyNewsListAdapter$ViewHolder_ViewBinding(NotifyNewsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.notifyTitleText = Utils.findRequiredViewAsType(source, R.id.notify_title_text, "field 'notifyTitleText'", TextView.class);
    target.notifyContentText = Utils.findRequiredViewAsType(source, R.id.notify_content_text, "field 'notifyContentText'", TextView.class);
    target.notifyTimeText = Utils.findRequiredViewAsType(source, R.id.notify_time_text, "field 'notifyTimeText'", TextView.class);
    target.moreImg = Utils.findRequiredViewAsType(source, R.id.more_img, "field 'moreImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyNewsListAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notifyTitleText = null;
    target.notifyContentText = null;
    target.notifyTimeText = null;
    target.moreImg = null;
  }
}
