/*
 * Wires WalletPayOrderActivity's four TextViews and its wallet pay button; ButterKnife.bind(this)
 * in the activity creates it. The button's listener forwards to the activity's onClick, which
 * switches on the view id. unbind clears every field it set, plus the button's listener, and
 * throws IllegalStateException on a second call.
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

/**
 * 钱包支付.
 */
public class WalletPayOrderActivity_ViewBinding implements Unbinder {
    private WalletPayOrderActivity target;
    /**
     * Kept so that unbind can detach the click listener, because the activity has no field for
     * this button.
     */
    private View walletPayText;

    @UiThread
    public WalletPayOrderActivity_ViewBinding(WalletPayOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletPayOrderActivity_ViewBinding(final WalletPayOrderActivity target, View source) {
        this.target = target;

        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'",
                TextView.class);
        target.aliPayMoneyText = Utils.findRequiredViewAsType(source, R.id.ali_pay_text, "field 'aliPayMoneyText'",
                TextView.class);
        target.wechatPayMoneyText = Utils.findRequiredViewAsType(source, R.id.wechat_pay_text, "field 'wechatPayMoneyText'",
                TextView.class);
        target.payMoneyText = Utils.findRequiredViewAsType(source, R.id.pay_money_text, "field 'payMoneyText'",
                TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.wallet_pay_text, "method 'onClick'");
        walletPayText = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap does not open two password dialogs.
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
        WalletPayOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleNameText = null;
        target.aliPayMoneyText = null;
        target.wechatPayMoneyText = null;
        target.payMoneyText = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        walletPayText.setOnClickListener(null);
        walletPayText = null;
    }
}
