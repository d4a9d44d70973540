/*
 * Connects MyBorrowCardActivity's title text and list view to views in its layout and clears them
 * on unbind. No click listener is attached, so unbind only nulls the two fields.
 */
package com.obdania.renttoy.com.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class MyBorrowCardActivity_ViewBinding implements Unbinder {
  private MyBorrowCardActivity target;

  @UiThread
  public MyBorrowCardActivity_ViewBinding(MyBorrowCardActivity target) {
    // Searches from the decor view, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBorrowCardActivity_ViewBinding(MyBorrowCardActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has the wrong type.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.voucher_listview, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBorrowCardActivity target = this.target;
    // A second call to unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.mListView = null;
  }
}
