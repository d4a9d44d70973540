/*
 * Shows the user's vouchers in a ListView, using the same list layout as the borrow card screen.
 * The title is set in initData. VoucherListAdapter receives the context and the list view in
 * loadData and does its own filling when its getView method is called.
 */
package com.obdania.renttoy.com.my;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.VoucherListAdapter;
import com.obdania.renttoy.com.base.BaseActivity;

public class MyVoucherListActivity extends BaseActivity {
	@BindView(R.id.title_name_text)
	TextView titleNameText;
	@BindView(R.id.voucher_listview)
	ListView voucherListListView;

	private Context mContext;

	private VoucherListAdapter mToyAdapter;
	@Override
	protected void initTitle() {
	}

	@Override
	protected void initView() {
		mContext = this;
		setContentView(R.layout.activity_voucher_list);
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		titleNameText.setText(getString(R.string.my_voucher));
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void loadData() {
		// The adapter is given the list view itself, not attached here with setAdapter.
		mToyAdapter = new VoucherListAdapter(mContext,voucherListListView);
		mToyAdapter.getView();
	}

	@Override
	public void onClick(View v) {

	}
}
