/*
 * Lists coupons from a signed getCouponList request filtered by mCouponType. Only in type "1" does
 * a row click choose a coupon for the current sale amount. A valid choice is returned to the
 * hosting Activity as the "voucherBean" extra with result code 23, and that Activity is finished.
 * Each row shows a type label, name, validity, amount, and a minimum-spend line when one is set.
 */
package com.obdania.renttoy.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.VoucherBean;
import com.obdania.renttoy.com.bean.VoucherListBean;
import com.obdania.renttoy.com.sign.SignTools;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能: 代金券列表
 */
public class VoucherListAdapter extends MyBaseAdapter<VoucherListBean> {

    private Context mContext;
    /**
     * Stays "" with the two-argument constructor, and then row clicks do nothing because only "1"
     * acts.
     */
    private String mCouponType = "";
    private String mSaleMoney;


    public VoucherListAdapter(Context context, ListView listView) {
        super(context, listView);
        this.mContext = context;
    }

    /**
     * When couponType is "1", saleMoney must parse as a double and be non-null, or every row click
     * throws.
     */
    public VoucherListAdapter(Context context, ListView listView, String couponType, String saleMoney) {
        super(context, listView);
        this.mContext = context;
        this.mCouponType = couponType;
        this.mSaleMoney = saleMoney;
    }

    @Override
    protected void loadData(ApiWrapperManager apiWrapperManager) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("couponType", mCouponType);
        Map signMap = SignTools.initSignParams(mContext, requestMap);

        ApiWrapperManager.getService().getCouponList(signMap).enqueue(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VoucherBean bean = (VoucherBean) get(position);
        if ("1".equals(mCouponType)) {
            // Take a sale of 50. A coupon worth 50 is refused, because its value must be strictly
            // below the sale. A coupon worth 10 with a minimum spend of 60 is refused as too low,
            // while a minimum of 50 passes, because that check is a strict less-than.
            if (Double.parseDouble(mSaleMoney) <= bean.getMoney().doubleValue()) {
                ToastUtil.makeShortText(mContext, mContext.getString(R.string.coupon_money_over_error));
            } else if (bean.getUseMoney() != null && Double.parseDouble(mSaleMoney) < bean.getUseMoney().doubleValue()) {
                ToastUtil.makeShortText(mContext, mContext.getString(R.string.pay_money_low_error));
            } else {
                Intent intent = new Intent();
                intent.putExtra("voucherBean", bean);
                ((Activity) mContext).setResult(23, intent);
                ((Activity) mContext).finish();
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.adapter_voucher_list_item;// 布局id
    }

    @Override
    protected Object createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = bindView(convertView, parent);
        ViewHolder holder = (ViewHolder) convertView.getTag();
        VoucherBean bean = (VoucherBean) get(position); // 对应的实体类

        // Types other than "1" and "2" leave the label text unchanged.
        if ("1".equals(bean.getCouponType())) {
            holder.voucherTypeText.setText(mContext.getString(R.string.azsd_voucher));
        } else if ("2".equals(bean.getCouponType())) {
            holder.voucherTypeText.setText(mContext.getString(R.string.azsd_psq_voucher));
        }

        holder.voucherNameText.setText(bean.getCouponName());
        holder.upToDateText.setText(mContext.getString(R.string.validity) + bean.getValidity());
        holder.voucherMoneyText.setText(bean.getMoney() + "");

        // A null minimum spend hides the line; otherwise the value is formatted into the
        // min_value_use string.
        if (bean.getUseMoney() == null) {
            holder.maxUseMoneyText.setVisibility(View.GONE);
        } else {
            holder.maxUseMoneyText.setVisibility(View.VISIBLE);
            holder.maxUseMoneyText.setText(String.format(mContext.getString(R.string.min_value_use), bean.getUseMoney().toString()));
        }

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.voucher_type_text)
        TextView voucherTypeText;
        @BindView(R.id.voucher_name_text)
        TextView voucherNameText;
        @BindView(R.id.up_to_date_text)
        TextView upToDateText;
        @BindView(R.id.voucher_money_text)
        TextView voucherMoneyText;
        @BindView(R.id.use_value_text)
        TextView maxUseMoneyText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
