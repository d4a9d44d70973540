/*
 * Shows one free-borrow order in detail. loadData reads the "orderId" extra, and getOrderDetail
 * opens a loading dialog and requests the order through ApiWrapperManager. The success callback
 * stores the OrderBean and calls showDetail. showDetail picks one of two product layouts: a single
 * picture with a name when the order has no product list, or a list adapter over the products when
 * it has one. It then fills the order id, times, status and the amounts.
 */
package com.obdania.renttoy.com.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.OrderDetailBookListAdapter;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.OrderBean;
import com.obdania.renttoy.com.bean.ToyBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.widget.MyDialog;

import java.util.List;

/**
 * 功能描述：免费借订单详情
 */
public class FreeBorrowOrderDetailActivity extends BaseActivity {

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
    @BindView(R.id.service_price_text)
    TextView servicePriceText;
    @BindView(R.id.actual_payment_text)
    TextView actualPaymentText;
    @BindView(R.id.order_id_text)
    TextView orderIdText;
    @BindView(R.id.create_time_text)
    TextView createTimeText;
    @BindView(R.id.expiration_time_text)
    TextView expirationTimeText;
    @BindView(R.id.order_status_text)
    TextView orderStatusText;
    @BindView(R.id.one_product_rela)
    RelativeLayout oneProductRela;
    @BindView(R.id.multi_book_listview)
    ListView multiBookListView;
    /**
     * Set to this activity in initView and shared by the request, the dialog, the image loader and
     * the list adapter.
     */
    private Context mContext;

    /**
     * Null until the request succeeds; showDetail checks it before touching any view.
     */
    private OrderBean mOrderBean;
    /**
     * Taken unchanged from the intent; it is null when the extra is absent.
     */
    private String mOrderId;

    @Override
    protected void initView() {
        mContext = this;
        // Inflating before binding is required, because every bound view must exist in this
        // layout.
        setContentView(R.layout.activity_borrow_order_detail);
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
        // Must run before getOrderDetail, which reads this field.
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
        // One manager per request, tied to this activity's context.
        ApiWrapperManager apiWrapperManager = new ApiWrapperManager(mContext);
        //数据加载等待框
        MyDialog.onCreateLoadingDialog(mContext);
        // Only success is handled here. The result is cast to OrderBean before rendering.
        apiWrapperManager.getOrderDetail(mOrderId, new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                mOrderBean = (OrderBean) result;
                showDetail();
            }
        });
    }

    /**
     * All updates share one try block. A thrown exception is printed, and the remaining views keep
     * their defaults.
     */
    private void showDetail() {
        try {
            if (mOrderBean != null) {
                // The receiver name is read from local storage under "user_name", not from the
                // order.
                acceptPersonText.setText(CommonStore.readString(mContext, "user_name"));
                telephoneText.setText(mOrderBean.getLinkTelephone());
                addressText.setText(mOrderBean.getLinkAddress());

                List<ToyBean> productList = mOrderBean.getProductList();
                // A list with no entries, as judged by StringHelper, shows only the single-product
                // block using the order's own picture and name.
                if (StringHelper.isListEmpty(productList)) {
                    oneProductRela.setVisibility(View.VISIBLE);
                    multiBookListView.setVisibility(View.GONE);
                    CommonUtil.loadNetImage(mContext, toyPicImg, mOrderBean.getPic(), false);
                    toyNameText.setText(mOrderBean.getProductName());
                } else {
                    // With one or more products, the single block is hidden and the adapter
                    // renders each product as a row.
                    multiBookListView.setVisibility(View.VISIBLE);
                    oneProductRela.setVisibility(View.GONE);
                    OrderDetailBookListAdapter bookListAdapter = new OrderDetailBookListAdapter(mContext, productList);
                    multiBookListView.setAdapter(bookListAdapter);
                }

                orderIdText.setText(getString(R.string.order_id) + mOrderBean.getOrderId());
                createTimeText.setText(getString(R.string.order_create_time) + mOrderBean.getCreatedTime());
                // The validity value is appended to the expiration label as-is.
                expirationTimeText.setText(getString(R.string.expiration_time) + mOrderBean.getValidity());
                telephoneText.setText(mOrderBean.getLinkTelephone());
                orderStatusText.setText(getString(R.string.order_status_point) + mOrderBean.getStatusDesc());

                // The service price and the amount paid both come from getMoney. For example, 30
                // shows "￥30" plus the yuan string in both.
                servicePriceText.setText("￥" + mOrderBean.getMoney() + getString(R.string.yuan));

                String mMoney = String.valueOf(mOrderBean.getMoney());
                // An empty money string falls back to "0".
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
