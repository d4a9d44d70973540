/*
 * Lets the user pay the cash part of an order through Alipay or WeChat, using amounts passed in by
 * the caller. loadData reads the amounts, ids and module from the intent. A pay button tap sets
 * resource, and createOrder then asks the server for a pay order. Its success stores the
 * RechargeApplyBean and order id and hands off to the chosen channel. On the Alipay path the order
 * string is signed and PayTask runs on a background thread. Its status returns to mHandler on the
 * main thread, which reports it to the server and shows the outcome. mOrderId, mModule and
 * isTabToy are static, so they are shared across instances and outlive this activity.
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
 * 玩具多种类型支付
 */

public class PayMultiTypeOrderActivity extends BaseActivity {
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.pay_money_text)
    TextView payMoneyText;
    @BindView(R.id.wallet_pay_text)
    TextView walletPayMoneyText;
    private Context mContext;
    /**
     * Pay channel code sent with the order: "1" for Alipay and "2" for WeChat, set in onClick
     * before createOrder.
     */
    private String resource = "";
    /**
     * Sent as the pay password argument; it stays "" within this class.
     */
    private String mPayPwd = "";//支付密码
    private String payMoneyAccount;//账户支付金额
    private String payMoneyAZ;
    private String payMoneyCash;//还需现金
    private String totalMoney;//要支付的总额
    /**
     * Set from the server's pay order and reused when reporting the Alipay result to the server.
     */
    public static String mOrderId;
    private String mGiveType;
    private String mDataId;//对应数据信息id
    public static String mModule = "";
    private RechargeApplyBean mRechargeBean;
    public static String isTabToy = "";//是否是从toytab过来的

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
        // The wallet payment row is hidden, so only the two third-party channels are offered.
        walletPayMoneyText.setVisibility(View.GONE);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void loadData() {
        mGiveType = getIntent().getStringExtra("giveType");
        mDataId = getIntent().getStringExtra("dataId");
        mModule = getIntent().getStringExtra("module");
        // Only the cash amount is normalized through CommonUtil.moneyPointValue and displayed; the
        // other amounts are forwarded as received, and missing extras leave them null.
        payMoneyCash = CommonUtil.moneyPointValue(getIntent().getStringExtra("payMoneyCash"));
        payMoneyAccount = getIntent().getStringExtra("payMoneyAccount");
        payMoneyAZ = getIntent().getStringExtra("payMoneyAZ");
        totalMoney = getIntent().getStringExtra("totalMoney");
        isTabToy = getIntent().getStringExtra("tabtoy");
        payMoneyText.setText(payMoneyCash);
    }

    @OnClick({R.id.ali_pay_text,R.id.wechat_pay_text})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ali_pay_text:
                resource = "1";
                createOrder();
                break;
            case R.id.wechat_pay_text:
                resource = "2";
                createOrder();
                break;
            default:
                break;
        }
    }

    private void createOrder(){
        ApiWrapperManager mWrapperManager = new ApiWrapperManager(mContext);
        //创建支付订单
        MyDialog.onCreateLoadingDialog(mContext);
        // Every amount and id is sent as a string, and the success callback is the only
        // continuation, so a failed request never reaches a pay channel.
        mWrapperManager.createMultiTypePayOrder(mPayPwd, mDataId, mModule, resource,totalMoney, payMoneyAZ, payMoneyAccount, payMoneyCash,
                mGiveType,new ApiWrapperManager.OnGetSuccessListener() {
                    @Override
                    public void onSuccess(Object subject) {
                        mRechargeBean = (RechargeApplyBean)subject;
                        mOrderId = mRechargeBean.getOrderId();
                        // Branches on the channel that onClick recorded before calling
                        // createOrder.
                        if("2"==resource){//微信
                            changeToWxPay();
                        }else if("1"==resource){//支付宝
                            changeToAliPay();
                        }
                    }
                });
    }


    /**
     * Hands the module and the tab origin to the shared success action after a confirmed Alipay
     * payment.
     */
    private void judgeModuleType(){
        UtilOperation.paySuccessAction(mContext,mModule,isTabToy,false);
    }


    private void changeToWxPay(){
        WXPayUtil mWxPayUtil = new WXPayUtil();
        // The WeChat path hands the pay order to WXPayUtil, and its result does not come back
        // through mHandler.
        mWxPayUtil.sendPostToWx(mContext,mRechargeBean);
    }

    private void changeToAliPay(){
        String orderSubject = mRechargeBean.getSubject();
        String orderBody = mRechargeBean.getBody();
        String orderId = mOrderId;
        // The order string is built from the server's subject and body, the cash amount and the
        // order id, and is then signed.
        String orderInfo = AliPayUtil.getOrderInfo(orderSubject,orderBody,payMoneyCash,orderId);
        String sign = AliPayUtil.sign(orderInfo);
        try {
            /**
             * 仅需对sign 做URL编码
             */
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java requires UTF-8 support, so this branch does not occur in practice.
            e.printStackTrace();
        }

        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + AliPayUtil.getSignType();
        // Stored in the field before the thread starts, because payRunnable reads orderInfo
        // instead of receiving it as an argument.
        this.orderInfo = payInfo;
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The fully signed Alipay request string, written by changeToAliPay and read on the pay
     * thread.
     */
    private String orderInfo;

    /**
     * PayTask.pay blocks until the Alipay flow finishes, so it runs off the main thread and posts
     * the raw result string to mHandler.
     */
    Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            // 构造PayTask 对象
            PayTask alipay = new PayTask((Activity) mContext);
            String result = alipay.pay(orderInfo, true);
            Message msg = new Message();
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Created while the activity is constructed on the main thread, so handleMessage can safely
     * touch dialogs and toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Result parses the raw string, and only its resultStatus is used.
            Result result = new Result((String) msg.obj);
            String resultStatus = result.resultStatus;
            analysisAliPayTaskResult(resultStatus);
        }
    };

    public void analysisAliPayTaskResult(String memo) {
        // The server is notified with the status before any branch runs, even when the status is
        // empty.
        new ApiWrapperManager(mContext).payNotify(mOrderId,memo);
        if(StringHelper.isEmpty(memo)){
            // An empty status only triggers the network availability check.
            CommonUtil.isNetworkAvailable(mContext);
        }else{
            if (TextUtils.equals(memo, "9000")) {//成功
                MyDialog.confirmWhiteCommonDialog(mContext, mContext.getString(R.string.reform_text),
                        mContext.getString(R.string.pay_success_text), false, new MyDialog.CommitConfiListener() {
                            @Override
                            public void onClick() {
                                judgeModuleType();
                            }
                        });
            } else if (TextUtils.equals(memo, "8000")) {//判断结果
                // A pending status shows a toast and keeps the activity open.
                ToastUtil.makeShortText(mContext, mContext.getString(R.string.pay_tobe_confirm));
            } else {//失败
                // Any other status closes the activity after the failure toast.
                ToastUtil.makeShortText(mContext, mContext.getString(R.string.pay_fail));
                finish();
            }
        }
    }
}
