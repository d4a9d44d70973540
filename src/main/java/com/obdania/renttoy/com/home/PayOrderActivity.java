/*
 * Shows the payment screen for an order whose amounts come in as intent extras, and lets the user
 * pay by Alipay, WeChat or wallet. A click sets resource to the chosen channel code, then
 * createOrder sends the password, data id, module, channel and amounts to the server. Its success
 * callback stores the returned bean and order id and branches on resource: wallet ends in a
 * success dialog, WeChat hands the bean to WXPayUtil, and Alipay signs an order string, runs the
 * SDK pay call on a worker thread and sends the result through mHandler to
 * analysisAliPayTaskResult. loadData must run before any click, since it fills in what createOrder
 * sends.
 */
package com.obdania.renttoy.com.home;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.alipay.AliPayUtil;
import com.obdania.renttoy.com.alipay.Result;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.RechargeApplyBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.widget.MyDialog;
import com.obdania.renttoy.com.wxapi.WXPayUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 发起支付订单
 */
public class PayOrderActivity extends BaseActivity {
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.ali_pay_text)
    TextView aliPayMoneyText;
    @BindView(R.id.wechat_pay_text)
    TextView wechatPayMoneyText;
    @BindView(R.id.pay_money_text)
    TextView payMoneyText;

    private Context mContext;
    private RechargeApplyBean mRechargeBean;
    /**
     * Static, so the latest order id outlives this instance; it is set in createOrder's callback
     * and reported back to the server in analysisAliPayTaskResult.
     */
    public static String mOrderId;
    private String resource = "";// 1支付宝 2微信 3钱包

    /**
     * Only the cash amount goes through CommonUtil.moneyPointValue in loadData; the other amounts
     * are kept exactly as received.
     */
    private String payMoneyCash;
    /**
     * The amount shown on screen, put into the wallet dialog text and used as the Alipay order
     * total.
     */
    private String payMoneyAccount;
    private String payMoneyAZ;
    private String totalMoney;
    private String mDataId;
    private String mPayPwd = "";// 支付密码
    /**
     * Static and overwritten by each loadData; judgeModuleType reads it, together with isTabToy,
     * after a successful payment.
     */
    public static String mModule = "";// 支付模块
    public static String isTabToy = "";// 抢购订单标识

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_pay_order);
        ButterKnife.bind(this);
        // changeToWxPay only starts the WeChat request and handles no result here, so the
        // broadcast registered through BaseActivity is the route back for WeChat outcomes.
        registerWxPayBroadcast(mContext);
    }

    @Override
    protected void initTitle() {
        titleNameText.setText(getString(R.string.pay_order));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        // getStringExtra gives null for any missing extra, and that null is what createOrder then
        // sends.
        mDataId = getIntent().getStringExtra("dataId");
        mModule = getIntent().getStringExtra("module");
        payMoneyCash = CommonUtil.moneyPointValue(getIntent().getStringExtra("payMoneyCash"));
        payMoneyAccount = getIntent().getStringExtra("payMoneyAccount");
        payMoneyAZ = getIntent().getStringExtra("payMoneyAZ");
        totalMoney = getIntent().getStringExtra("totalMoney");
        isTabToy = getIntent().getStringExtra("tabtoy");
        payMoneyText.setText(payMoneyAccount);
        // The Alipay and WeChat buttons are hidden, so while they are gone their click paths
        // cannot be reached from this screen.
        aliPayMoneyText.setVisibility(View.GONE);
        wechatPayMoneyText.setVisibility(View.GONE);
    }

    @OnClick({R.id.ali_pay_text, R.id.wechat_pay_text, R.id.wallet_pay_text})
    @Override
    public void onClick(View v) {
        // resource must be set before createOrder, because the request sends it and the success
        // callback branches on it; the wallet asks for a password first, and the other two
        // channels go straight to the request.
        switch (v.getId()) {
            case R.id.ali_pay_text:
                resource = "1";
                createOrder();
                break;
            case R.id.wechat_pay_text:
                resource = "2";
                createOrder();
                break;
            case R.id.wallet_pay_text:
                resource = "3";
                showPayDialog();
                break;
        }
    }

    // 生成预支付订单
    private void createOrder() {
        // The loading dialog opens before the request, and only a success listener is passed, so
        // this method itself handles only the success result.
        ApiWrapperManager wrapper = new ApiWrapperManager(mContext);
        MyDialog.onCreateLoadingDialog(mContext);
        wrapper.createMultiTypePayOrder(mPayPwd, mDataId, mModule, resource, totalMoney, payMoneyAZ, payMoneyAccount, payMoneyCash, "",
                new ApiWrapperManager.OnGetSuccessListener() {
                    @Override
                    public void onSuccess(Object mBean) {
                        // The bean is kept for changeToWxPay and changeToAliPay, and its order id
                        // goes into the static mOrderId.
                        mRechargeBean = (RechargeApplyBean) mBean;
                        mOrderId = mRechargeBean.getOrderId();
                        if ("2" == resource) {// 调起微信支付
                            changeToWxPay();
                        } else if ("1" == resource) {// 支付宝第三方
                            changeToAliPay();
                        } else if ("3" == resource) {// 钱包支付成功
                            // For the wallet, a successful order request counts as the payment, so
                            // the success dialog opens at once and its confirm button runs
                            // judgeModuleType.
                            MyDialog.confirmWhiteCommonDialog(mContext, mContext.getString(R.string.reform_text), mContext.getString(R.string.pay_success_text),
                                    false, new MyDialog.CommitConfiListener() {
                                        @Override
                                        public void onClick() {
                                            judgeModuleType();
                                        }
                                    });
                        }
                    }
                });
    }

    // 区分支付成功流程
    private void judgeModuleType() {
        // The wallet and Alipay success dialogs both end here, so both take the same follow-up
        // path based on mModule and isTabToy.
        UtilOperation.paySuccessAction(mContext, mModule, isTabToy, false);
    }

    // 唤起自定义钱包密码输入框
    private void showPayDialog() {
        // createOrder runs only after a password is entered, and mPayPwd is set first so that the
        // request carries it.
        MyDialog.payCommonDialog(mContext, String.format(mContext.getString(R.string.input_money_detail), payMoneyAccount), true, new MyDialog.CommitPayListener() {
                    @Override
                    public void onClik(String pwd) {
                        mPayPwd = pwd;
                        createOrder();
                    }
                }
        );
    }

    private void changeToWxPay() {
        // A new WXPayUtil is created for each payment and given the server's bean.
        WXPayUtil mWxPay = new WXPayUtil();
        mWxPay.sendPostToWx(mContext, mRechargeBean);
    }

    private void changeToAliPay() {
        // 产品名，交易总金额，商家订单号
        String subject = mRechargeBean.getSubject();
        String body = mRechargeBean.getBody();
        String rechargeId = mOrderId;
        // The Alipay total is payMoneyAccount and the merchant order number is the server's order
        // id, so the amount shown on screen matches the amount that is charged.
        String orderInfo = AliPayUtil.getOrderInfo(subject, body, payMoneyAccount, rechargeId);

        // 对订单做签名
        String sign = AliPayUtil.sign(orderInfo);
        try {
            // 仅需对sign 做URL 编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                + AliPayUtil.getSignType();
        final String orderInfoMessage = payInfo;
        // payRunnable reads this field on the worker thread, so it must be set before the thread
        // starts.
        this.orderInfo = orderInfoMessage;

        // PayTask.pay blocks, so it runs off the main thread; each Alipay attempt starts a new
        // Thread.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The full signed Alipay request, written by changeToAliPay and read by payRunnable.
     */
    private String orderInfo;

    /**
     * 支付宝发起支付任务
     */
    Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
            PayTask alipay = new PayTask((Activity) mContext);
            // The blocking call returns a raw result string, which is wrapped in a Message so that
            // the handling runs on mHandler's thread and not on this worker.
            String result = alipay.pay(orderInfo, true);
            Message msg = new Message();
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * 获取支付宝回调信息并回调处理
     */
    private Handler mHandler = new Handler() {
        // mHandler is created during field initialisation on the activity's thread, so this runs
        // there; Result parses the raw string, and only its resultStatus is used.
        public void handleMessage(Message msg) {
            Result result = new Result((String) msg.obj);
            String resultStatus = result.resultStatus;
            analysisAliPayTaskResult(resultStatus);
        }
    };

    /**
     * 解析支付宝返回码
     */
    public void analysisAliPayTaskResult(String resultStatus) {
        ApiWrapperManager wrapper = new ApiWrapperManager(mContext);
        // The server is told the status before any branching, so it hears about every outcome,
        // including an empty status.
        wrapper.payNotify(mOrderId, resultStatus);
        // 判断resultStatus 为9000则代表支付成功
        if (StringHelper.isEmpty(resultStatus)) {
            // An empty status leads only to a network check: no dialog opens and the screen stays
            // open.
            CommonUtil.isNetworkAvailable(mContext);
        } else {
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单已经支付
                MyDialog.confirmWhiteCommonDialog(mContext, mContext.getString(R.string.reform_text), mContext.getString(R.string.pay_success_text),
                        false, new MyDialog.CommitConfiListener() {
                            @Override
                            public void onClick() {
                                judgeModuleType();
                            }
                        });

            } else if (TextUtils.equals(resultStatus, "8000")) {
                // 正在处理中
                ToastUtil.makeShortText(mContext, mContext.getString(R.string.pay_tobe_confirm));
            } else {
                // 支付失败
                ToastUtil.makeShortText(mContext, mContext.getString(R.string.pay_fail));
                // Any code other than the success and pending ones shows the failure toast and
                // closes the screen, while the pending code leaves the screen open.
                finish();
            }
        }
    }
}
