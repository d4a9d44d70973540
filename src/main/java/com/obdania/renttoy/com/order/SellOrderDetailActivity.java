/*
 * Shows the details of one consignment-sale order and lets the user accept or reject the assessed
 * price, share a finished order, or preview the toy picture. loadData reads the order id, and each
 * onResume shows a loading dialog and fetches the order, whose callback runs showDetail to fill
 * the views. The status string decides which rows appear: the agree/refuse row, the assessed
 * amount, the final amount, the failure reason and the share icon. Agree and refuse both go
 * through a confirmation dialog to saleOrderConfirm, and a successful answer closes the screen.
 */
package com.obdania.renttoy.com.order;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.OrderBean;
import com.obdania.renttoy.com.home.selltoy.ShareActivity;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.views.PreviewPicActivity;
import com.obdania.renttoy.com.widget.MyDialog;

/**
 * 寄卖订单详情
 */

public class SellOrderDetailActivity extends BaseActivity {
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
    @BindView(R.id.toy_descri_attribute_text)
    TextView toyDescriAttributeText;
    @BindView(R.id.order_id_text)
    TextView orderIdText;
    @BindView(R.id.order_create_time_text)
    TextView orderCreateTimeText;
    @BindView(R.id.order_status_text)
    TextView orderStatusText;
    @BindView(R.id.user_remark_text)
    TextView userRemarkText;
    @BindView(R.id.fail_descri_text)
    TextView failDescriText;
    @BindView(R.id.refuse_btn)
    Button refuseBtn;
    @BindView(R.id.agree_btn)
    Button agreeBtn;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.agree_refuse_line)
    LinearLayout agreeRefuseLine;
    @BindView(R.id.assessMoneyLine)
    LinearLayout assMoneyLin;
    @BindView(R.id.assess_money_text)
    TextView assessMoneyText;
    @BindView(R.id.user_remark_Line)
    LinearLayout userRemarkLine;
    @BindView(R.id.fail_descri_Line)
    LinearLayout failDescriLine;
    @BindView(R.id.finish_money_text)
    TextView finishMoneyText;
    @BindView(R.id.finish_money_Line)
    LinearLayout finishMoneyLin;


    private Context mContext;
    private String mOrderId;
    /**
     * Null until a fetch succeeds; the picture click checks it, while share and confirm need only
     * the order id.
     */
    private OrderBean mOrderBean;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_sell_order_detail);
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
        // Read once; the same id is used for the fetch, sharing and the confirm request.
        mOrderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume keeps the status current after returning from sharing or
        // preview.
        getOrderDetail();
    }

    private void getOrderDetail() {
        // A new wrapper is made for each request, and the loading dialog is shown before the fetch
        // starts.
        ApiWrapperManager wrapper = new ApiWrapperManager(mContext);
        MyDialog.onCreateLoadingDialog(mContext);
        wrapper.getOrderDetail(mOrderId, new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                mOrderBean = (OrderBean) result;
                showDetail();
            }
        });
    }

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
                orderIdText.setText(getString(R.string.order_id) + mOrderBean.getOrderId());
                // The creation time is shown as returned, with no label prefix, unlike the order
                // id above it.
                orderCreateTimeText.setText(mOrderBean.getCreatedTime());
                String status = mOrderBean.getStatus();
                String statusDesc = mOrderBean.getStatusDesc();
                // Status "2" makes the agree/refuse row visible.
                if ("2".equals(status)) {
                    agreeRefuseLine.setVisibility(View.VISIBLE);
                }
                // The assessed amount is hidden for status "1" or when empty; for example status
                // "3" with amount "200" shows the row with "200".
                if ("1".equals(status) || (StringHelper.isEmpty(mOrderBean.getAssessMoney()))) {
                    assMoneyLin.setVisibility(View.GONE);
                } else {
                    assMoneyLin.setVisibility(View.VISIBLE);
                    assessMoneyText.setText(mOrderBean.getAssessMoney());
                }
                // Status "6" shows the final-amount row with the order's description text for it.
                if ("6".equals(status)) {
                    finishMoneyLin.setVisibility(View.VISIBLE);
                    String finishMoneyDesc = mOrderBean.getMoneyRecycleDesc();
                    finishMoneyText.setText(finishMoneyDesc);
                }
                orderStatusText.setText(statusDesc);
                String descAttributeText = "";
                String descAttribute = mOrderBean.getDescAttribute();
                // The attribute text is a list of items joined by "*", each holding "name#value".
                // For example "Color#Red*Size#Large" gives two numbered lines. An item without "#"
                // is shown with its name only, and an empty or null attribute shows nothing.
                if (!StringHelper.isEmpty(descAttribute)) {
                    String[] items = descAttribute.split("\\*");
                    for (int i = 0; i < items.length; i++) {
                        String[] pair = items[i].split("#");
                        // Lines are numbered from 1, so "Color#Red" as the first item becomes "1、
                        // Color  Red" and a newline.
                        descAttributeText += (i + 1) + "、 " + pair[0] + "  " + (pair.length > 1 ? pair[1] : "") + "\n";
                    }
                }
                toyDescriAttributeText.setText(descAttributeText);
                String userRemark = mOrderBean.getDescriptions();
                if (StringHelper.isEmpty(userRemark)) {
                    userRemarkLine.setVisibility(View.GONE);
                } else {
                    userRemarkLine.setVisibility(View.VISIBLE);
                    userRemarkText.setText(userRemark);
                }
                // Status "0" shows the failure row with the order's remark as the reason.
                if ("0".equals(status)) {
                    failDescriLine.setVisibility(View.VISIBLE);
                    failDescriText.setText(mOrderBean.getRemark());

                }
                // The share icon appears only when the share status is "1" and the order status is
                // "6"; in every other case it is hidden.
                if ("1".equals(mOrderBean.getRecoveryShareStatus()) && "6".equals(status)) {
                    shareImg.setVisibility(View.VISIBLE);
                } else {
                    shareImg.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.agree_btn, R.id.refuse_btn, R.id.share_img, R.id.toy_pic_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agree_btn:
                // Agree sends action "0" and refuse sends "1"; each waits for the user to confirm
                // first.
                showConfirmDialog("0", getString(R.string.agree_asses_money_confirm));
                break;
            case R.id.refuse_btn:
                showConfirmDialog("1", getString(R.string.refuse_asses_money_confirm));
                break;
            case R.id.share_img:
                // Sharing needs only the order id, so it works before the detail has loaded.
                UtilOperation.toNewActivityWithStringExtra(mContext, ShareActivity.class, "orderId", mOrderId);
                break;
            case R.id.toy_pic_img:
                // detail may not be loaded yet
                if (mOrderBean != null) {
                    // The preview address is built from the server address plus the stored image path.
                    UtilOperation.toNewActivityWithStringExtra(mContext, PreviewPicActivity.class, "imgUrl", ApiWrapperManager.getBaseUrl() + mOrderBean.getPic());
                }
                break;
        }
    }

    /**
     * action is final so the dialog callback can pass it to commitServer after the user confirms.
     */
    private void showConfirmDialog(final String action, String message) {
        MyDialog.confirmAndCancleCommonDialog(mContext, mContext.getString(R.string.reform_text), message, true, new MyDialog.CommitConfiListener() {
            @Override
            public void onClick() {
                commitServer(action);
            }
        });
    }

    private void commitServer(String type) {
        ApiWrapperManager wrapper = new ApiWrapperManager(mContext);
        MyDialog.onCreateLoadingDialog(mContext);
        // On success the screen shows a toast and closes, so the order is not fetched again here.
        wrapper.saleOrderConfirm(mOrderId, type, new ApiWrapperManager.OnCallBackListener() {
            @Override
            public void onSuccess() {
                ToastUtil.makeShortText(mContext, getString(R.string.commit_success));
                finish();
            }
        });
    }

}
