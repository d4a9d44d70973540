package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.VoucherBean;
import com.obdania.renttoy.com.bean.VoucherListBean;
import com.obdania.renttoy.com.sign.SignTools;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.widget.MyDialog;

import java.util.HashMap;
import java.util.Map;

public class RecycleRewardCouponListAdapter extends MyBaseAdapter<VoucherListBean> {

    private Context mContext;
    /**
     * Stored by loadData and read by onItemClick, so loadData must run before a tap can claim a
     * coupon.
     */
    private ApiWrapperManager mApiManager;

    static class ViewHolder {
        @BindView(R.id.coupon_money_text) TextView couponMoneyText;
        @BindView(R.id.use_money_condition_text) TextView useMoneyConditionText;
        @BindView(R.id.coupon_rela) RelativeLayout couponRela;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public RecycleRewardCouponListAdapter(Context context, ListView listView) {
        super(context, listView);
        this.mContext = context;
    }

    @Override
    protected void loadData(ApiWrapperManager mApiManager) {
        this.mApiManager = mApiManager;
        Map<String, String> params = new HashMap<>();
        params.put("couponType", "1");
        params.put("useType", "4"); //使用类型：4：回收玩具
        Map<String, String> signParams = SignTools.initSignParams(mContext, params);
        // The signed parameters go into the request, and this adapter is queued as its callback.
        ApiWrapperManager.getService().getSystemCouponList(signParams).enqueue(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VoucherBean voucherBean = (VoucherBean) get(position);

        // Only status "0" starts a claim, so taps on coupons already received do nothing.
        if ("0".equals(voucherBean.getCouponStatus())) {
            // A loading dialog appears before the claim request is sent. On success, a short toast
            // confirms the claim and refreshData runs.
            MyDialog.onCreateLoadingDialog(mContext);
            mApiManager.receiveCoupon(String.valueOf(voucherBean.getCouponrId()), new ApiWrapperManager.OnCallBackListener() {
                @Override
                public void onSuccess() {
                    ToastUtil.makeShortText(mContext, mContext.getString(R.string.receive_success));
                    refreshData();
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_recycle_coupon_list_item;
    }

    @Override
    protected Object createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        convertView = bindView(convertView, viewGroup);
        ViewHolder holder = (ViewHolder) convertView.getTag();
        VoucherBean voucherBean = (VoucherBean) get(i);

        // toString is called on the amount and on the minimum spend, so both getters must return
        // non-null values for the row to bind.
        holder.couponMoneyText.setText("" + voucherBean.getMoney().toString());
        // use_money_min is a format string whose placeholder receives the minimum spend as text.
        holder.useMoneyConditionText.setText(String.format(mContext.getString(R.string.use_money_min), voucherBean.getUseMoney().toString()));

        // Any status other than "1" gets the unreceived background, including "0" and any
        // unexpected value.
        if ("1".equals(voucherBean.getCouponStatus())) { //0.未领取 1.已领取
            holder.couponRela.setBackgroundResource(R.drawable.icon_coupon_received);
        } else {
            holder.couponRela.setBackgroundResource(R.drawable.icon_coupon_unreceive);
        }
        return convertView;
    }

    private void refreshData() {
        getView();
    }

}
