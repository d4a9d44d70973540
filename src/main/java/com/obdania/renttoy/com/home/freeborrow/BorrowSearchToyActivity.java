/*
 * Keyword search screen for the toy list. loadData builds a FreeBorrowToyListAdapter with saleType
 * "2" and a keyword that is still null, and hands it the grid, the refresh layout and the
 * empty-state view. Each press of the search text reads the trimmed input; if it is not empty, the
 * new keyword goes into the same adapter, which is bound to the views again. The adapter does the
 * paging and refreshing, while this class only holds the query values and the bound views.
 */
package com.obdania.renttoy.com.home.freeborrow;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.FreeBorrowToyListAdapter;
import com.obdania.renttoy.com.base.BaseCommonActivity;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.views.HeaderFooterGridView;

public class BorrowSearchToyActivity extends BaseCommonActivity {

	@BindView(R.id.search_text_edit)
	EditText searchTextEdit;

	@BindView(R.id.search_refreshlayou)
	BGARefreshLayout mRefreshLayout;

	@BindView(R.id.search_gridview)
	HeaderFooterGridView searchGridView;

	@BindView(R.id.ptr_rela)
	RelativeLayout ptrRela;//刷新空视图

	private FreeBorrowToyListAdapter mSearchToyAdapter;

	private Context mContext;

	/**
	 * Sale-type filter sent to the adapter with every query; nothing in this class changes it.
	 */
	private String saleType = "2";

	private String keyword;//搜索关键词

	@Override
	protected void initView() {
		mContext = this;
		// The layout must be set before ButterKnife.bind, because binding looks the annotated
		// views up in the window's decor view.
		setContentView(R.layout.activity_buy_search_toy);
		ButterKnife.bind(this);
	}

	@Override
	protected void initTitle() {
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void loadData() {
		//分页显示关键字列表主体
		showDataAdapter();
	}

	private void showDataAdapter() {
		// Created once, in loadData; getCheckedCondition reuses this instance, so loadData must
		// run before the first search click.
		mSearchToyAdapter = new FreeBorrowToyListAdapter(mContext);
		mSearchToyAdapter.setData(saleType,keyword);
		// 为BGARefreshLayout设置刷新视图
		mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(
				mContext, true));
		mSearchToyAdapter.setView(searchGridView, mRefreshLayout, ptrRela);
	}

	@Override
	protected void initListener() {

	}

	@Override
	@OnClick({R.id.back_img, R.id.toy_search_text})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back_img:// 返回
				finish();
				break;
			case R.id.toy_search_text://搜索按钮
				keyword = searchTextEdit.getText().toString().trim();//获取关键词
				// The query runs only when isShowNullToast returns false for the keyword; the
				// message passed in is the empty-keyword error.
				if (!StringHelper.isShowNullToast(mContext, keyword, getString(R.string.search_keyword_null))) {
					//条件组合分页查询
					getCheckedCondition();
				}
				break;
		}
	}

	public void setCategoryId(String categoryId) {
		mSearchToyAdapter.setCategoryId(categoryId);
		getCheckedCondition();
	}

	private void getCheckedCondition() {
		// Same setData-then-setView order as showDataAdapter, but without making a new adapter or
		// setting the refresh header again.
		mSearchToyAdapter.setData(saleType,keyword);
		mSearchToyAdapter.setView(searchGridView, mRefreshLayout, ptrRela);
	}

}
