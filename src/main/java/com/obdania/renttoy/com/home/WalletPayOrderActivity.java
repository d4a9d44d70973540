/*
 * Pays an order from the wallet balance. loadData copies the data id, module, give type and
 * amounts from the intent, shows the wallet amount and hides the Alipay and WeChat rows. A tap on
 * the wallet button opens a password dialog, and its password goes to createOrder, which shows a
 * loading dialog and calls createMultiTypePayOrder. On success the order id is kept in a static
 * field, and paySuccessAction runs for the stored module after the user confirms the success
 * dialog.
 */
package com.obdania.renttoy.com.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.RechargeApplyBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.widget.MyDialog;

/**
 * 钱包支付.
 */
public class WalletPayOrderActivity extends BaseActivity {

    @BindView(R.id.title_name_text)
    TextView titleNameText;

    @BindView(R.id.ali_pay_text)
    TextView aliPayMoneyText;
    @BindView(R.id.wechat_pay_text)
    TextView wechatPayMoneyText;
    @BindView(R.id.pay_money_text)
    TextView payMoneyText;

    private Context mContext;

    private String payMoneyCash, payMoneyAccount, payMoneyAZ, totalMoney;

    /**
     * Payment source code sent with the order; the only value ever assigned is the wallet literal
     * "3".
     */
    private String resource = "3";// 3:钱包

    private RechargeApplyBean mRechargeBean;
    private String mDataId, mGiveType;// 类型
    /**
     * These three are static, so other classes can read them without a reference to this activity.
     * They hold the values of the most recent payment, and each new payment overwrites them.
     */
    public static String mModule = "";// 模块名称
    public static String mOrderId;// 订单
    public static String isTabToy = "";

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_pay_order);
        ButterKnife.bind(this);
        registerWxPayBroadcast(mContext);
    }

    @Override
    protected void initData() {
        titleNameText.setText(getString(R.string.pay_order));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void loadData() {

        mDataId = getIntent().getStringExtra("dataId");
        mModule = getIntent().getStringExtra("module");
        mGiveType = getIntent().getStringExtra("giveType");
        // Only the cash amount is normalised through CommonUtil.moneyPointValue; the wallet, AZ
        // and total amounts are passed on as received.
        payMoneyCash = CommonUtil.moneyPointValue(getIntent().getStringExtra("payMoneyCash"));
        payMoneyAccount = getIntent().getStringExtra("payMoneyAccount");
        payMoneyAZ = getIntent().getStringExtra("payMoneyAZ");
        totalMoney = getIntent().getStringExtra("totalMoney");
        isTabToy = getIntent().getStringExtra("tabtoy");
        // The amount shown is the wallet share, the same value quoted in the password prompt.
        payMoneyText.setText(payMoneyAccount);
        aliPayMoneyText.setVisibility(View.GONE);
        wechatPayMoneyText.setVisibility(View.GONE);
    }

    @OnClick({R.id.wallet_pay_text})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wallet_pay_text:
                resource = "3";
                showPayDialog();
                break;
        }
    }


    /**
     * Password from the last dialog confirmation, read by createOrder; empty until the dialog
     * calls back.
     */
    private String mPayPwd = "";

    /**
     * 显示密码输入界面
     */
    private void showPayDialog() {
        // The prompt is input_money_detail with payMoneyAccount formatted into it.
        MyDialog.payCommonDialog(mContext, String.format(mContext.getString(R.string.input_money_detail), payMoneyAccount), true, new MyDialog.CommitPayListener() {

            @Override
            public void onClik(String mPwd) {
                // Stored in the field first because createOrder takes no parameters and reads the
                // password from there.
                mPayPwd = mPwd;
                createOrder();
            }
        });
    }

    /**
     * 创建订单
     */
    private void createOrder() {

        ApiWrapperManager manager = new ApiWrapperManager(mContext);
        MyDialog.onCreateLoadingDialog(mContext);
        // Argument order matters: password, data id, module, source, total, AZ amount, wallet
        // amount, cash amount, then give type.
        manager.createMultiTypePayOrder(mPayPwd, mDataId, mModule, resource, totalMoney, payMoneyAZ, payMoneyAccount, payMoneyCash, mGiveType, new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                mRechargeBean = (RechargeApplyBean) data;
                // Kept in the static mOrderId so that it outlives this activity.
                mOrderId = mRechargeBean.getOrderId();

                // resource is only ever assigned the interned literal "3", so this branch runs
                // after each successful order; judgeModuleType waits until the user confirms the
                // dialog.
                if ("3" == resource) {
                    MyDialog.confirmWhiteCommonDialog(mContext, mContext.getString(R.string.reform_text),
                            mContext.getString(R.string.pay_success_text), false, new MyDialog.CommitConfiListener() {
                                @Override
                                public void onClick() {
                                    judgeModuleType();
                                }
                            });
                }
            }
        });
    }

    /**
     * 判断支付模块
     */
    private void judgeModuleType() {

        // Passes the module and tab flag taken from the intent, plus false; UtilOperation decides
        // where the user goes next.
        UtilOperation.paySuccessAction(mContext, mModule, isTabToy, false);

    }
}
