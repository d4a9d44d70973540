/*
 * Shows the wallet bill history as a pull-to-refresh list. The views are bound with ButterKnife
 * and the screen gets the trade_detail title. The list, refresh layout and container are then
 * passed to a WalletBillListAdapter, which loads and shows the entries itself.
 */
package com.obdania.renttoy.com.my;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.WalletBillListAdapter;
import com.obdania.renttoy.com.base.BaseActivity;

public class TradeDetailActivity extends BaseActivity {
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.rl_listview_refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.activity_ptr_listview)
    ListView mListView;
    @BindView(R.id.ptr_rela)
    RelativeLayout ptrRela;
    private Context mContext;

    private WalletBillListAdapter mBillAdapter;



    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_trade_detail);

        // Binding must follow setContentView so the IDs resolve, and initData, initListener and
        // loadData all dereference these fields afterwards.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleNameText.setText(getString(R.string.trade_detail));
    }

    @Override
    protected void initListener() {
        // Divider height is in pixels, 2 here.
        mListView.setDividerHeight(2);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void loadData() {
        mBillAdapter = new WalletBillListAdapter(mContext);
        // The second argument turns on the load-more footer of the BGA refresh layout.
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        // After this call the adapter owns the list, refresh layout and ptrRela; the activity
        // holds no bill data itself.
        mBillAdapter.setView(mListView, mRefreshLayout, ptrRela);
    }

    @Override
    public void onClick(View v) {

    }
}
