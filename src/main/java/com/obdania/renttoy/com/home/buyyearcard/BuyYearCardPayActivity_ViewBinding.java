/*
 * Connects BuyYearCardPayActivity to its layout. The constructor finds each bound view in a root
 * view, casts it and stores it in the activity's field, and wires three clickable views to the
 * activity's onClick. It keeps those three views itself so unbind can remove their listeners after
 * nulling every field. unbind may be called only once, and the activity's view fields are null
 * afterwards.
 */
package com.obdania.renttoy.com.home.buyyearcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class BuyYearCardPayActivity_ViewBinding implements Unbinder {
  private BuyYearCardPayActivity target;

  /**
   * These are held only to detach the click listeners in unbind, because the activity's fields are
   * already null by then and the confirm view has no field at all.
   */
  private View paradiseCardView;
  private View moneyRewardView;
  private View confirmPayView;

  @UiThread
  public BuyYearCardPayActivity_ViewBinding(BuyYearCardPayActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyYearCardPayActivity_ViewBinding(final BuyYearCardPayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the id is absent or has another
    // type, so layout edits must keep these ids and classes.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.cardDepositLin = Utils.findRequiredViewAsType(source, R.id.card_deposit_line, "field 'cardDepositLin'", LinearLayout.class);
    target.depositMoneyText = Utils.findRequiredViewAsType(source, R.id.deposit_price_text, "field 'depositMoneyText'", TextView.class);
    target.rentMonDescText = Utils.findRequiredViewAsType(source, R.id.descri_price_text, "field 'rentMonDescText'", TextView.class);
    target.rentMoneyText = Utils.findRequiredViewAsType(source, R.id.member_fee_text, "field 'rentMoneyText'", TextView.class);
    target.azMoneyText = Utils.findRequiredViewAsType(source, R.id.azmoney_text, "field 'azMoneyText'", TextView.class);
    target.azMoneySwitch = Utils.findRequiredViewAsType(source, R.id.azMoney_switch, "field 'azMoneySwitch'", Switch.class);
    target.walletMoneyText = Utils.findRequiredViewAsType(source, R.id.left_money_text, "field 'walletMoneyText'", TextView.class);
    target.walletMoneySwitch = Utils.findRequiredViewAsType(source, R.id.left_money_switch, "field 'walletMoneySwitch'", Switch.class);
    target.leftPayMoneyText = Utils.findRequiredViewAsType(source, R.id.left_paymoney_text, "field 'leftPayMoneyText'", TextView.class);
    target.rewardParadisecardDescText = Utils.findRequiredViewAsType(source, R.id.reward_paradisecard_desc_text, "field 'rewardParadisecardDescText'", TextView.class);
    // The view is first found as a plain View so the same instance can take both the field cast
    // and the click listener; the description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.paradise_card_line, "field 'paradiseCardLine' and method 'onClick'");
    target.paradiseCardLine = Utils.castView(view, R.id.paradise_card_line, "field 'paradiseCardLine'", LinearLayout.class);
    paradiseCardView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a double tap
    // does not run onClick twice. Every id reaches the same onClick, which dispatches on getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rewardMoneyDescText = Utils.findRequiredViewAsType(source, R.id.reward_money_desc_text, "field 'rewardMoneyDescText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.money_reward_line, "field 'moneyRewardLine' and method 'onClick'");
    target.moneyRewardLine = Utils.castView(view, R.id.money_reward_line, "field 'moneyRewardLine'", LinearLayout.class);
    moneyRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acitivityIntroText = Utils.findRequiredViewAsType(source, R.id.acitivity_intro_text, "field 'acitivityIntroText'", TextView.class);
    target.rewardTitleText = Utils.findRequiredViewAsType(source, R.id.reward_title_text, "field 'rewardTitleText'", TextView.class);
    target.rewardRela = Utils.findRequiredViewAsType(source, R.id.reward_rela, "field 'rewardRela'", RelativeLayout.class);
    // The confirm button is bound only for its click and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.confirm_pay_text, "method 'onClick'");
    confirmPayView = view;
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
    BuyYearCardPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.cardDepositLin = null;
    target.depositMoneyText = null;
    target.rentMonDescText = null;
    target.rentMoneyText = null;
    target.azMoneyText = null;
    target.azMoneySwitch = null;
    target.walletMoneyText = null;
    target.walletMoneySwitch = null;
    target.leftPayMoneyText = null;
    target.rewardParadisecardDescText = null;
    target.paradiseCardLine = null;
    target.rewardMoneyDescText = null;
    target.moneyRewardLine = null;
    target.acitivityIntroText = null;
    target.rewardTitleText = null;
    target.rewardRela = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    paradiseCardView.setOnClickListener(null);
    paradiseCardView = null;
    moneyRewardView.setOnClickListener(null);
    moneyRewardView = null;
    confirmPayView.setOnClickListener(null);
    confirmPayView = null;
  }
}
