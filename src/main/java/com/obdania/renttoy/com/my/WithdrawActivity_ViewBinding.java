/*
 * Binds WithdrawActivity's four text views and routes the commit button's click to the activity's
 * onClick; unbind detaches both. Lookups search the window's decor view unless another root is
 * given, and throw, naming the field or method, if a view is missing or has the wrong type.
 */
package com.obdania.renttoy.com.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Keeps the commit button so unbind can remove its click listener later.
   */
  private View view2131624325;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.withdrawText = Utils.findRequiredViewAsType(source, R.id.withdraw_text, "field 'withdrawText'", TextView.class);
    target.bankCardNoText = Utils.findRequiredViewAsType(source, R.id.bank_card_no_text, "field 'bankCardNoText'", TextView.class);
    target.cardBelongNameText = Utils.findRequiredViewAsType(source, R.id.card_belong_name_text, "field 'cardBelongNameText'", TextView.class);
    // The button is looked up only as a View, since just its click is needed.
    view = Utils.findRequiredView(source, R.id.withdraw_commit_btn, "method 'onClick'");
    view2131624325 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onClick once and opens one password dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.titleNameText = null;
    target.withdrawText = null;
    target.bankCardNoText = null;
    target.cardBelongNameText = null;

    // Removing the listener frees the anonymous listener's reference to the activity.
    view2131624325.setOnClickListener(null);
    view2131624325 = null;
  }
}
