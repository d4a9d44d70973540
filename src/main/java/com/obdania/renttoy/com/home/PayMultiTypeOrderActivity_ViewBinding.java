/*
 * Binds the pay-order screen's views to its activity through ButterKnife. The constructor looks up
 * three text views by layout id and stores them in the activity's fields, then wires two payment
 * views to the activity's shared onClick. unbind reverses all of this and may run only once per
 * binding.
 */
package com.obdania.renttoy.com.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renttoy.com.R;

public class PayMultiTypeOrderActivity_ViewBinding implements Unbinder {
  private PayMultiTypeOrderActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity has no field for this view.
   */
  private View aliPayText;

  private View wechatPayText;

  @UiThread
  public PayMultiTypeOrderActivity_ViewBinding(PayMultiTypeOrderActivity target) {
    // Uses the window's decor view as the root, so every id must exist in the activity's content;
    // a missing one makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMultiTypeOrderActivity_ViewBinding(final PayMultiTypeOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.payMoneyText = Utils.findRequiredViewAsType(source, R.id.pay_money_text, "field 'payMoneyText'", TextView.class);
    target.walletPayMoneyText = Utils.findRequiredViewAsType(source, R.id.wallet_pay_text, "field 'walletPayMoneyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ali_pay_text, "method 'onClick'");
    aliPayText = view;
    // Both payment views call the same target.onClick, so the activity must tell them apart by
    // v.getId(); the debouncing listener ignores repeat taps in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_pay_text, "method 'onClick'");
    wechatPayText = view;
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
    PayMultiTypeOrderActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameText = null;
    target.payMoneyText = null;
    target.walletPayMoneyText = null;

    aliPayText.setOnClickListener(null);
    aliPayText = null;
    wechatPayText.setOnClickListener(null);
    wechatPayText = null;
  }
}
