/*
 * Shows the grid of special-offer toys for sale inside a pull-to-refresh layout, and leaves the
 * loading of items to BuySpecialOfferToyListAdapter. loadData creates the adapter and hands it the
 * grid and refresh layout with false. onNewIntent hands it the same views again with true, so
 * loadData must have run before a new intent arrives.
 */
package com.obdania.renttoy.com.home.buytoy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.BuySpecialOfferToyListAdapter;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.pulltorefresh.PullToRefreshLayout;
import com.obdania.renttoy.com.pulltorefresh.PullableGridView;

/**
 * 更多新特卖
 */
public class BuySpecialOfferToyListActivity extends BaseActivity{
	@BindView(R.id.title_name_text)TextView titleNameText;
	@BindView(R.id.content_view)PullableGridView toyListGridView;
	@BindView(R.id.refresh_view)PullToRefreshLayout refreshLayout;

	private Context mContext;
	private BuySpecialOfferToyListAdapter mToyAdapter;

	@Override
	protected void initView() {
		mContext = this;
		setContentView(R.layout.activity_buy_toy_list);
		// Binding has to follow setContentView, because the views are looked up under the window's
		// decor view and a missing one throws.
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		titleNameText.setText(getString(R.string.buy_special_offer_toy));
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initTitle() {

	}

	@Override
	protected void loadData() {
		mToyAdapter = new BuySpecialOfferToyListAdapter(mContext);
		mToyAdapter.setView(false, toyListGridView, refreshLayout);
	}
	
	/**
	 * 重新进入时刷新列表
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Reuses the adapter built in loadData, so mToyAdapter must already be set when the
		// activity is re-entered.
		mToyAdapter.setView(true, toyListGridView, refreshLayout);
	}

	@Override
	public void onClick(View view) {

	}
}
