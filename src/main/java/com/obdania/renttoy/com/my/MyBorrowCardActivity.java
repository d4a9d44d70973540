/*
 * Shows a list of borrow cards in a ListView. The "borrowcard" intent extra chooses both the title
 * and the argument given to MyBorrowCardListAdapter, which is then started through its getView
 * method. mViewMyCard is set in initData and read in loadData, so initData must run first.
 */
package com.obdania.renttoy.com.my;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.MyBorrowCardListAdapter;
import com.obdania.renttoy.com.base.BaseActivity;

public class MyBorrowCardActivity extends BaseActivity {

	@BindView(R.id.title_name_text)
	TextView titleNameText;
	@BindView(R.id.voucher_listview)
	ListView mListView;

	private Context mContext;
	private String mViewMyCard;

	private MyBorrowCardListAdapter mAdapter;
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
		mViewMyCard = getIntent().getStringExtra("borrowcard");
		// Only "0", as sent by MyWalletActivity, gives the my-cards title; any other value,
		// including a missing extra (null), gives the select title.
		if("0".equals(mViewMyCard)){
			titleNameText.setText(getString(R.string.my_borrow_card));
		}else{
			titleNameText.setText(getString(R.string.select_borrow_card));
		}

	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void loadData() {
		if("0".equals(mViewMyCard)){
			// The string argument is passed to the adapter as is; this activity does nothing else
			// with it.
			mAdapter = new MyBorrowCardListAdapter(mContext,mListView,"50000");
		}else{
			mAdapter = new MyBorrowCardListAdapter(mContext,mListView,"40000");
		}

		// This is the adapter's own method, not a ListView callback; the list stays empty until it
		// is called.
		mAdapter.getView();
	}

	@Override
	public void onClick(View v) {

	}
}
