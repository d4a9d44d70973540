package com.obdania.renttoy.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

/**
 * Binds the views of MySettingFragment and sends the clicks of its @OnClick ids to onClick.
 */
public class MySettingFragment_ViewBinding implements Unbinder {
  private static final int[] CLICK_IDS = {R.id.rent_agreement_line, R.id.common_address_line,
      R.id.user_head_img, R.id.notify_news_img, R.id.rent_order_text, R.id.buy_order_text,
      R.id.borrow_order_text, R.id.recycle_order_text, R.id.my_wallet_line,
      R.id.modify_login_pwd_line, R.id.disinfection_line, R.id.recycle_line, R.id.contact_us_line,
      R.id.join_us_line, R.id.online_service_line, R.id.exit_login_text};

  private MySettingFragment target;

  private View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public MySettingFragment_ViewBinding(final MySettingFragment target, View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'headImg'", ImageView.class);
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'usernameText'", TextView.class);
    target.babyAgeText = Utils.findRequiredViewAsType(source, R.id.baby_age_text, "field 'babyAgeText'", TextView.class);
    target.walletMoneyText = Utils.findRequiredViewAsType(source, R.id.wallet_text, "field 'walletMoneyText'", TextView.class);
    target.azmoneyText = Utils.findRequiredViewAsType(source, R.id.azmoney_text, "field 'azmoneyText'", TextView.class);
    target.depositMoneyText = Utils.findRequiredViewAsType(source, R.id.deposit_money_text, "field 'depositMoneyText'", TextView.class);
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
    MySettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.usernameText = null;
    target.babyAgeText = null;
    target.walletMoneyText = null;
    target.azmoneyText = null;
    target.depositMoneyText = null;

    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
