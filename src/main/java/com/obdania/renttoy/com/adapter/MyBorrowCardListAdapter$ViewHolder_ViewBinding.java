/*
 * Fills the borrow-card row ViewHolder's three TextViews from a source view by resource id, and
 * nulls them again on unbind.
 */
package com.obdania.renttoy.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class MyBorrowCardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyBorrowCardListAdapter.ViewHolder target;

  @UiThread
  public MyBorrowCardListAdapter$ViewHolder_ViewBinding(MyBorrowCardListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is absent or the view is not a
    // TextView, naming the field in the message.
    target.borrowCardNameText = Utils.findRequiredViewAsType(source, R.id.borrow_card_name_text, "field 'borrowCardNameText'", TextView.class);
    target.borrowCardUseCountText = Utils.findRequiredViewAsType(source, R.id.borrow_card_use_count_text, "field 'borrowCardUseCountText'", TextView.class);
    target.borrowCardExpirationText = Utils.findRequiredViewAsType(source, R.id.borrow_card_expiration_text, "field 'borrowCardExpirationText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBorrowCardListAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.borrowCardNameText = null;
    target.borrowCardUseCountText = null;
    target.borrowCardExpirationText = null;
  }
}
