/*
 * Shows the voucher list screen. It binds the title and the list, sets the title, and in loadData
 * passes the ListView, the fixed string "1" and the sale total from the "saleMoney" extra to
 * VoucherListAdapter, which fills the list. No clicks are handled here.
 */
package com.obdania.renttoy.com.home;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.VoucherListAdapter;
import com.obdania.renttoy.com.base.BaseActivity;

/**
 * 代金券列表
 */
public class VoucherListActivity extends BaseActivity {

    @BindView(R.id.title_name_text)
    TextView titleNameText;

    @BindView(R.id.voucher_listview)
    ListView voucherListListView;

    private VoucherListAdapter mToyAdapter;
    private String saleMoney;
    private Context mContext;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_voucher_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleNameText.setText(getString(R.string.voucher));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void loadData() {
        // 销售总金额
        saleMoney = getIntent().getStringExtra("saleMoney");

        // saleMoney is passed on exactly as received and is null when the extra is absent.
        mToyAdapter = new VoucherListAdapter(mContext, voucherListListView, "1", saleMoney);
        mToyAdapter.getView();
    }

    @Override
    public void onClick(View v) {

    }
}
