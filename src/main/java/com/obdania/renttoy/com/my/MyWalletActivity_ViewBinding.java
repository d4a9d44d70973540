package com.obdania.renttoy.com.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

/**
 * Binds the views of MyWalletActivity and sends the clicks of its @OnClick ids to onClick.
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
  private static final int[] CLICK_IDS = {R.id.title_right_opera_text, R.id.borrow_card_line,
      R.id.my_bank_card_line, R.id.voucher_line, R.id.trade_detail_line, R.id.year_card_line,
      R.id.modify_pay_pwd_line};

  private MyWalletActivity target;

  private View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.title_right_opera_text, "field 'rightText'", TextView.class);
    target.azMoneyText = Utils.findRequiredViewAsType(source, R.id.azmoney_text, "field 'azMoneyText'", TextView.class);
    target.freezonDepositText = Utils.findRequiredViewAsType(source, R.id.deposit_money_text, "field 'freezonDepositText'", TextView.class);
    target.withdrawMoneyText = Utils.findRequiredViewAsType(source, R.id.withdraw_money_text, "field 'withdrawMoneyText'", TextView.class);
    target.walletMoneyText = Utils.findRequiredViewAsType(source, R.id.wallet_text, "field 'walletMoneyText'", TextView.class);
    target.voucherCountText = Utils.findRequiredViewAsType(source, R.id.voucher_count_text, "field 'voucherCountText'", TextView.class);
    target.borrowCardCountText = Utils.findRequiredViewAsType(source, R.id.borrowcard_count_text, "field 'borrowCardCountText'", TextView.class);
    target.yearCardCountText = Utils.findRequiredViewAsType(source, R.id.yearcard_count_text, "field 'yearCardCountText'", TextView.class);
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.rightText = null;
    target.azMoneyText = null;
    target.freezonDepositText = null;
    target.withdrawMoneyText = null;
    target.walletMoneyText = null;
    target.voucherCountText = null;
    target.borrowCardCountText = null;
    target.yearCardCountText = null;

    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
