/*
 * Binds the title text and list view of SelectMyYearCardActivity by id. With no source view given,
 * it searches from the window decor view. unbind clears both fields again.
 */
package com.obdania.renttoy.com.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class SelectMyYearCardActivity_ViewBinding implements Unbinder {
  private SelectMyYearCardActivity target;

  @UiThread
  public SelectMyYearCardActivity_ViewBinding(SelectMyYearCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMyYearCardActivity_ViewBinding(SelectMyYearCardActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, with the field name in the message.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.voucher_listview, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMyYearCardActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.mListView = null;
  }
}
