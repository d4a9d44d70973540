/*
 * Connects BuyBorrowCardPayActivity's view fields to its layout and routes taps on the confirm
 * text to its onClick. Every view is looked up by id and must exist with the declared type. Only
 * the confirm view is kept, so unbind can remove its listener after clearing the target's fields.
 */
package com.obdania.renttoy.com.home.buymember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class BuyBorrowCardPayActivity_ViewBinding implements Unbinder {
  private BuyBorrowCardPayActivity target;

  /**
   * Held only so its click listener can be detached in unbind.
   */
  private View confirmPayTextView;

  @UiThread
  public BuyBorrowCardPayActivity_ViewBinding(BuyBorrowCardPayActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyBorrowCardPayActivity_ViewBinding(final BuyBorrowCardPayActivity target, View source) {
    this.target = target;

    View view;
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.borrowcardFeeText = Utils.findRequiredViewAsType(source, R.id.borrowcard_fee_text, "field 'borrowcardFeeText'", TextView.class);
    target.leftMoneyText = Utils.findRequiredViewAsType(source, R.id.left_money_text, "field 'leftMoneyText'", TextView.class);
    target.leftMoneySwitch = Utils.findRequiredViewAsType(source, R.id.left_money_switch, "field 'leftMoneySwitch'", Switch.class);
    target.leftPaymoneyText = Utils.findRequiredViewAsType(source, R.id.left_paymoney_text, "field 'leftPaymoneyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_pay_text, "method 'onClick'");
    confirmPayTextView = view;
    // Taps are debounced here before being passed to onClick, which then checks the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyBorrowCardPayActivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.borrowcardFeeText = null;
    target.leftMoneyText = null;
    target.leftMoneySwitch = null;
    target.leftPaymoneyText = null;

    confirmPayTextView.setOnClickListener(null);
    confirmPayTextView = null;
  }
}
