/*
 * Connects BuyMemberPayActivity's annotated fields to views by id and routes clicks on the confirm
 * button to its onClick. The constructor does all lookups in one pass, and unbind reverses them so
 * the activity's fields and the button's listener are cleared.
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

public class BuyMemberPayActivity_ViewBinding implements Unbinder {
  private BuyMemberPayActivity target;

  private View view2131624598;

  @UiThread
  public BuyMemberPayActivity_ViewBinding(BuyMemberPayActivity target) {
    // The window's decor view is used as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyMemberPayActivity_ViewBinding(final BuyMemberPayActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails here at bind time, with the quoted field name
    // in the error.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.memberFeeText = Utils.findRequiredViewAsType(source, R.id.member_fee_text, "field 'memberFeeText'", TextView.class);
    target.azMoneyText = Utils.findRequiredViewAsType(source, R.id.azmoney_text, "field 'azMoneyText'", TextView.class);
    target.azMoneySwitch = Utils.findRequiredViewAsType(source, R.id.azMoney_switch, "field 'azMoneySwitch'", Switch.class);
    target.walletMoneyText = Utils.findRequiredViewAsType(source, R.id.left_money_text, "field 'walletMoneyText'", TextView.class);
    target.walletMoneySwitch = Utils.findRequiredViewAsType(source, R.id.left_money_switch, "field 'walletMoneySwitch'", Switch.class);
    target.leftPayMoneyText = Utils.findRequiredViewAsType(source, R.id.left_paymoney_text, "field 'leftPayMoneyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_pay_text, "method 'onClick'");
    // The button is kept so that unbind can detach its listener later.
    view2131624598 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks does not open the
    // confirm dialog several times.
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
    BuyMemberPayActivity target = this.target;
    // Because target is nulled just below, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.memberFeeText = null;
    target.azMoneyText = null;
    target.azMoneySwitch = null;
    target.walletMoneyText = null;
    target.walletMoneySwitch = null;
    target.leftPayMoneyText = null;

    // Clearing the listener stops the button from keeping a reference to the activity after
    // unbinding.
    view2131624598.setOnClickListener(null);
    view2131624598 = null;
  }
}
