/*
 * Shows one purchase order in detail. loadData reads the "orderId" intent extra, and
 * getOrderDetail opens a loading dialog and asks ApiWrapperManager for that order. Its success
 * callback stores the OrderBean and calls showDetail, which writes labels, prices, the delivery
 * fee, the voucher and the amount paid into the views bound by ButterKnife. initData and
 * showDetail both touch bound views, so they depend on initView having already set the layout and
 * run the binding.
 */
package com.obdania.renttoy.com.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.OrderBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.widget.MyDialog;

/**
 * 功能描述：购买订单详情
 */
public class BuyOrderDetailActivity extends BaseActivity {

    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.accept_person_text)
    TextView acceptPersonText;
    @BindView(R.id.telephone_text)
    TextView telephoneText;
    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.toy_pic_img)
    ImageView toyPicImg;
    @BindView(R.id.toy_name_text)
    TextView toyNameText;
    @BindView(R.id.buy_price_text)
    TextView buyPriceText;
    @BindView(R.id.delivery_money_text)
    TextView deliveryMoneyText;
    @BindView(R.id.voucher_money_text)
    TextView voucherMoneyText;
    @BindView(R.id.actual_payment_text)
    TextView actualPaymentText;
    @BindView(R.id.order_id_text)
    TextView orderIdText;
    @BindView(R.id.create_time_text)
    TextView createTimeText;
    @BindView(R.id.order_status_text)
    TextView orderStatusText;
    /**
     * Set to the activity itself in initView. Passed to the API manager, the loading dialog, the
     * image loader and the local store.
     */
    private Context mContext;

    /**
     * Null until the detail request succeeds; showDetail renders nothing while it is null.
     */
    private OrderBean mOrderBean;
    /**
     * Whatever the launching intent put under "orderId"; it is sent to the server unchanged.
     */
    private String mOrderId;

    @Override
    protected void initView() {
        mContext = this;
        // The layout has to be inflated before binding, because the binding looks up every
        // annotated view in it.
        setContentView(R.layout.activity_buy_order_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleNameText.setText(getString(R.string.order_detail));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void loadData() {
        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // request.
        mOrderId = getIntent().getStringExtra("orderId");
        getOrderDetail();
    }

    @Override
    @OnClick({})
    public void onClick(View v) {

    }

    /**
     * 根据订单ID获取订单详情
     */
    private void getOrderDetail() {
        // A fresh manager is created for each request and is bound to this activity's context.
        ApiWrapperManager apiWrapperManager = new ApiWrapperManager(mContext);
        //数据加载等待框
        MyDialog.onCreateLoadingDialog(mContext);
        // Only a success listener is supplied. The untyped result is cast to OrderBean before
        // rendering.
        apiWrapperManager.getOrderDetail(mOrderId, new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                mOrderBean = (OrderBean) result;
                showDetail();
            }
        });
    }

    /**
     * Every view update sits inside one try block. If one step throws, the stack trace is printed
     * and the views not yet reached keep their layout defaults.
     */
    private void showDetail() {
        try {
            if (mOrderBean != null) {
                // The receiver name comes from the locally stored "user_name" value, not from the
                // order.
                acceptPersonText.setText(CommonStore.readString(mContext, "user_name"));
                telephoneText.setText(mOrderBean.getLinkTelephone());
                addressText.setText(mOrderBean.getLinkAddress());
                toyNameText.setText(mOrderBean.getProductName());
                CommonUtil.loadNetImage(mContext, toyPicImg, mOrderBean.getPic(), false);
                // Each label string from resources is prefixed directly to the raw order value.
                orderIdText.setText(getString(R.string.order_id) + mOrderBean.getOrderId());
                createTimeText.setText(getString(R.string.order_create_time) + mOrderBean.getCreatedTime());
                telephoneText.setText(mOrderBean.getLinkTelephone());
                orderStatusText.setText(getString(R.string.order_status_point)+ mOrderBean.getStatusDesc());
                // For example, a sale price of 99 reads "￥99" followed by the yuan resource
                // string.
                buyPriceText.setText("￥" + mOrderBean.getSaleMoney() + getString(R.string.yuan));

                //判断-是否有代金券,没有显示为未使用，有显示代金券额度
                if (!StringHelper.isEqualZero(String.valueOf(mOrderBean.getDjqMoney())) && !StringHelper.isEmpty(String.valueOf(mOrderBean.getDjqMoney()))) {
                    // A voucher of 5 is shown as "-5元"; this line uses a literal 元 suffix rather
                    // than the string resource.
                    voucherMoneyText.setText("-" + mOrderBean.getDjqMoney() + "元");
                } else {
                    voucherMoneyText.setText("未使用");
                }

                //配送方式：0-送货上门，1-自己去取
                String deliveryType=mOrderBean.getDeliverType();
                // A deliverType that is neither "0" nor "1" leaves the delivery fee text at its
                // layout default.
                if("0".equals(deliveryType)){
                    //配送方式：送货上门
                    if(mOrderBean.getCardId()==0 && !"0".equals(mOrderBean.getIsUsePsq())){
                        //cardId为0且isUsePsq不为"0"时显示配送费
                        String mDeliveryMoney = String.valueOf(mOrderBean.getPsqMoney());
                        // An empty fee string falls back to "0", so the label reads "￥0元".
                        if (StringHelper.isEmpty(mDeliveryMoney)) {
                            mDeliveryMoney = "0";
                        }
                        // A delivery fee of 10 is shown as "￥10元".
                        deliveryMoneyText.setText("￥" + mDeliveryMoney + "元");
                    }else {
                        // A nonzero cardId, or isUsePsq equal to "0", shows a zero fee even for
                        // home delivery.
                        deliveryMoneyText.setText("￥" +0+ "元");
                    }
                }else if("1".equals(deliveryType)){
                    //配送方式：自己去取
                    deliveryMoneyText.setText("￥" +0+ "元");
                }

                // The amount paid comes straight from getMoney. It is not computed from the price,
                // the fee and the voucher.
                String mMoney = String.valueOf(mOrderBean.getMoney());
                if (StringHelper.isEmpty(mMoney)) {
                    mMoney = "0";
                }
                actualPaymentText.setText("￥" + mMoney + getString(R.string.yuan));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
