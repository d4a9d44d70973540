/*
 * Looks up the title text and the two buttons of FreeBorrowCondDetailActivity, and sends clicks on
 * both buttons to its onClick. The one-argument constructor uses the window's decor view as the
 * root for the search. unbind sets the title field to null and removes both listeners; because
 * target is cleared first, a second call throws IllegalStateException.
 */
package com.obdania.renttoy.com.home.freeborrow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class FreeBorrowCondDetailActivity_ViewBinding implements Unbinder {
  private FreeBorrowCondDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the buy-member button.
   */
  private View view2131624113;

  /**
   * Kept only so that unbind can remove the click listener from the recycle-toy button.
   */
  private View view2131624114;

  @UiThread
  public FreeBorrowCondDetailActivity_ViewBinding(FreeBorrowCondDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeBorrowCondDetailActivity_ViewBinding(final FreeBorrowCondDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_member_btn, "method 'onClick'");
    view2131624113 = view;
    // The debouncing listener ignores a repeat click that arrives in the same frame, so a double
    // tap opens the target screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recycle_toy_btn, "method 'onClick'");
    view2131624114 = view;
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
    FreeBorrowCondDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;

    view2131624113.setOnClickListener(null);
    view2131624113 = null;
    view2131624114.setOnClickListener(null);
    view2131624114 = null;
  }
}
