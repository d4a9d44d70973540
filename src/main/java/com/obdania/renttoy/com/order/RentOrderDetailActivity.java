/*
 * Shows the details of one rental order and lets the user renew it or return the toy early.
 * loadData reads the order id and creates the API wrapper, and each onResume fetches the order
 * again, so the screen is redrawn whenever it comes back to the foreground. showDetail fills the
 * bound views from the fetched order, and the status and card id decide which amounts, badges and
 * buttons appear. A click on renew opens the renewal screen with this order's ids; a click on
 * return asks for confirmation, sends the request and then fetches the order again.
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
import com.obdania.renttoy.com.home.renttoy.RenewRentDetailActivity;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.widget.MyDialog;

/**
 * 租赁订单详情
 */

public class RentOrderDetailActivity extends BaseActivity {
    private Context mContext;
    /**
     * Created in loadData and reused by every fetch and return request, so getOrderDetail relies
     * on loadData having run before the first onResume.
     */
    private ApiWrapperManager wrapper;
    /**
     * Latest order from the server; it is set only in the fetch callback and stays null until a
     * fetch succeeds, and the renew click does nothing while it is null.
     */
    private OrderBean mOrderBean;
    private String mOrderId;
    /**
     * Rent amount of a non-card order, kept as a double and shown with String.valueOf, so a rent
     * of 30 appears as "￥30.0" followed by the yuan string.
     */
    private double rentMoney;
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.accept_person_text)
    TextView acceptPersonText;
    @BindView(R.id.telephone_text)
    TextView telephoneText;
    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.toy_renew_text)
    TextView renewText;
    @BindView(R.id.reback_toy_text)
    TextView advanceRebackToyText;
    @BindView(R.id.toy_pic_img)
    ImageView toyPicImg;
    @BindView(R.id.toy_name_text)
    TextView toyNameText;
    @BindView(R.id.rent_price_text)
    TextView rentPriceText;
    @BindView(R.id.deposit_money_text)
    TextView depositMoneyText;
    @BindView(R.id.delivery_money_text)
    TextView deliveryMoneyText;
    @BindView(R.id.voucher_money_text)
    TextView voucherMoneyText;
    @BindView(R.id.actual_payment_text)
    TextView actualPaymentText;
    @BindView(R.id.toy_desc_text)
    TextView toyDescText;
    @BindView(R.id.order_id_text)
    TextView orderIdText;
    @BindView(R.id.create_time_text)
    TextView createTimeText;
    @BindView(R.id.expiration_time_text)
    TextView expirationTimeText;
    @BindView(R.id.order_status_text)
    TextView orderStatusText;
    @BindView(R.id.card_rent_img)
    ImageView cardRentImg;

    @Override
    protected void initView() {
        mContext = this;
        // ButterKnife.bind must come after setContentView, because it looks up the bound views in
        // the layout set here.
        setContentView(R.layout.activity_rent_order_detail);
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
        wrapper = new ApiWrapperManager(mContext);
        // Read once; the same id is used for the fetch, the renewal screen and the return request,
        // and it is null if the extra was not passed.
        mOrderId = getIntent().getStringExtra("orderId");
        // Both stored keys are overwritten with empty strings each time the screen loads, so later
        // reads of them get empty text rather than an earlier value.
        CommonStore.storeString(mContext, "extraData", "");
        CommonStore.storeString(mContext, "msgUrl", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than once means the status and buttons are current again after the
        // user returns from renewal or another screen.
        getOrderDetail();
    }

    private void getOrderDetail() {
        // mOrderBean changes only when this success callback runs, and each success redraws every
        // field from the new order.
        wrapper.getOrderDetail(mOrderId, new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                mOrderBean = (OrderBean) result;
                showDetail();
            }
        });
    }

    private void showDetail() {
        // Any exception while filling views, such as a non-numeric status reaching parseInt, is
        // only printed and stops the remaining steps, so later views keep their earlier text.
        try {
            if (mOrderBean != null) {
                // The receiver name comes from the locally stored "user_name" value, not from the
                // order.
                acceptPersonText.setText(CommonStore.readString(mContext, "user_name"));
                telephoneText.setText(mOrderBean.getLinkTelephone());
                addressText.setText(mOrderBean.getLinkAddress());
                toyNameText.setText(mOrderBean.getProductName());
                CommonUtil.loadNetImage(mContext, toyPicImg, mOrderBean.getPic(), false);
                toyDescText.setText(mOrderBean.getProductDesc());
                orderIdText.setText(getString(R.string.order_id) + mOrderBean.getOrderId());
                createTimeText.setText(getString(R.string.order_create_time) + mOrderBean.getCreatedTime());
                telephoneText.setText(mOrderBean.getLinkTelephone());
                expirationTimeText.setText(getString(R.string.expiration_time) + mOrderBean.getValidity());
                orderStatusText.setText(getString(R.string.order_status_point) + mOrderBean.getStatusDesc());
                String status = mOrderBean.getStatus();
                // Only status "5" shows the early-return text; every other status, including null,
                // hides it.
                if ("5".equals(status)) {
                    advanceRebackToyText.setVisibility(View.VISIBLE);
                } else {
                    advanceRebackToyText.setVisibility(View.GONE);
                }
                //year card
                if (mOrderBean.getCardId() != 0) {
                    // A nonzero card id shows fixed zero amounts and an unused voucher, shows the
                    // card badge, and hides renewal whatever the status is.
                    rentPriceText.setText(getString(R.string.year_card_rent_no_money));
                    depositMoneyText.setText("￥0");
                    deliveryMoneyText.setText("￥0");
                    actualPaymentText.setText("￥0");
                    voucherMoneyText.setText("未使用");
                    cardRentImg.setVisibility(View.VISIBLE);
                    renewText.setVisibility(View.GONE);
                } else {
                    cardRentImg.setVisibility(View.GONE);
                    // For non-card orders, renewal is shown only for status 5 or 6; an empty
                    // status skips parseInt and hides it.
                    if (!StringHelper.isEmpty(status) && (Integer.parseInt(status) == 6 || Integer.parseInt(status) == 5)) {
                        renewText.setVisibility(View.VISIBLE);
                    } else {
                        renewText.setVisibility(View.GONE);
                    }
                    rentMoney = mOrderBean.getRentMoney().doubleValue();
                    rentPriceText.setText("￥" + String.valueOf(rentMoney) + getString(R.string.yuan));
                    String depositMoney = String.valueOf(mOrderBean.getDepositMoney());
                    if (StringHelper.isEmpty(depositMoney)) {
                        depositMoney = "0";
                    }
                    depositMoneyText.setText("￥" + depositMoney + getString(R.string.yuan));
                    // A voucher amount that is zero or empty shows "未使用"; otherwise it is shown
                    // negated, so an amount of 5 appears as "-5元".
                    if (StringHelper.isEqualZero(String.valueOf(mOrderBean.getDjqMoney())) || StringHelper.isEmpty(String.valueOf(mOrderBean.getDjqMoney()))) {
                        voucherMoneyText.setText("未使用");
                    } else {
                        voucherMoneyText.setText("-" + mOrderBean.getDjqMoney() + "元");
                    }
                    String deliverType = mOrderBean.getDeliverType();
                    // Delivery type "0" shows zero when the order's use flag is "0" and the
                    // delivery amount otherwise; type "1" always shows zero; any other type leaves
                    // the delivery text as it was.
                    if ("0".equals(deliverType)) {
                        if (mOrderBean.getCardId() != 0 || "0".equals(mOrderBean.getIsUsePsq())) {//判断年卡免配送费
                            deliveryMoneyText.setText("￥" + 0 + "元");
                        } else {
                            String psqMoney = String.valueOf(mOrderBean.getPsqMoney());
                            if (StringHelper.isEmpty(psqMoney)) {
                                psqMoney = "0";
                            }
                            deliveryMoneyText.setText("￥" + psqMoney + "元");
                        }
                    } else if ("1".equals(deliverType)) {
                        deliveryMoneyText.setText("￥" + 0 + "元");
                    }
                    String money = String.valueOf(mOrderBean.getMoney());
                    if (StringHelper.isEmpty(money)) {
                        money = "0";
                    }
                    // The paid amount is shown as the order's money value, for example 45 becomes
                    // "￥45" followed by the yuan string.
                    actualPaymentText.setText("￥" + money + getString(R.string.yuan));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.toy_renew_text, R.id.reback_toy_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toy_renew_text:
                try {
                    if (mOrderBean != null) {
                        // Renewal opens with module "6", this order's id and the product id turned
                        // into a string; it needs the loaded order for the product id.
                        UtilOperation.toNewActivityWithThreeStringExtra(mContext, RenewRentDetailActivity.class, "module", "6", "orderId", mOrderId, "productId", String.valueOf(mOrderBean.getProductId()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.reback_toy_text:
                // The return request is sent only after the user confirms in the dialog.
                MyDialog.confirmAndCancleCommonDialog(mContext, mContext.getString(R.string.reform_text), mContext.getString(R.string.commit_reback_toy_confirm), true, new MyDialog.CommitConfiListener() {
                    @Override
                    public void onClick() {
                        uploadServer();
                    }
                });
                break;
        }
    }

    private void uploadServer() {
        wrapper.rebackToyBefore(mOrderId, new ApiWrapperManager.OnCallBackListener() {
            @Override
            public void onSuccess() {
                ToastUtil.makeLongText(mContext, getString(R.string.return_toy_ahead_success));
                // The order is fetched again after a successful return so the new status redraws
                // the buttons and amounts.
                getOrderDetail();
            }
        });
    }


}
