/*
 * Feeds a paged list of wallet bills into a list. The parent adapter asks loadPage for each page
 * number; loadPage signs the page parameter through SignTools and enqueues the bill-list request
 * with this adapter as its callback. Rows come from the bill item layout and get a ViewHolder from
 * createViewHolder. getView then fills each row with the bill's remark, amount and date.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.BillBean;
import com.obdania.renttoy.com.bean.BillListBean;
import com.obdania.renttoy.com.sign.SignTools;
import com.obdania.renttoy.com.task.ApiWrapperManager;

import java.util.HashMap;
import java.util.Map;

public class WalletBillListAdapter extends NewPullToRefreshMoreAdapter<BillListBean> {

    private Context mContext;

    public WalletBillListAdapter(Context context){
        super(context);
        this.mContext = context;
    }

    @Override
    protected void loadPage(int page, ApiWrapperManager apiWrapperManager) {
        Map<String, String> params = new HashMap<>();
        params.put("page",String.valueOf(page));
        Map<String, String> request = SignTools.initSignParams(mContext,params);
        // The adapter itself is the callback, so the reply is handled by the callback methods it
        // inherits, not by anything in this class.
        ApiWrapperManager.getService().getBillList(request).enqueue(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_bill_list_item;
    }

    @Override
    protected Object createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast on the next line relies on the row's tag being the ViewHolder that
        // createViewHolder returned for it.
        convertView = bindView(convertView, parent);
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Each item is cast to BillBean, so a list item of any other type makes this throw
        // ClassCastException.
        BillBean bean = (BillBean) get(position);
        holder.billTypeText.setText(bean.getRemark());
        // String.valueOf shows the amount and the date exactly as the bean holds them, with no
        // number or date formatting.
        holder.billMoneyText.setText(String.valueOf(bean.getMoney()));
        holder.billTimeText.setText(String.valueOf(bean.getBillDate()));
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Holds the three text views of one row so getView need not search the row again; the
     * constructor fills them through ButterKnife's generated binding.
     */
    static class ViewHolder {
        @BindView(R.id.bill_type_text)
        TextView billTypeText;
        @BindView(R.id.bill_money_text)
        TextView billMoneyText;
        @BindView(R.id.bill_time_text)
        TextView billTimeText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
