/*
 * Screen that lists toys available for free borrowing, filtered by the sale type, keyword and
 * category passed in the launching intent. loadData reads the three extras, builds a
 * FreeBorrowToyListAdapter from them and gives it the grid and the pull-to-refresh layout. This
 * depends on the binding in initView having already filled those views. Tapping the description
 * image opens FreeBorrowCondDetailActivity.
 */
package com.obdania.renttoy.com.home.freeborrow;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.FreeBorrowToyListAdapter;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.pulltorefresh.PullToRefreshLayout;
import com.obdania.renttoy.com.utils.UtilOperation;

/**
 *
 * @Title: FreeBorrowListActivity.java
 * @Description: 免费借用列表
 */

public class FreeBorrowListActivity extends BaseActivity {
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.freeborrow_list_gridView)
    GridView mGridView;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshLayout;

    private Context mContext;
    private FreeBorrowToyListAdapter mToyAdapter;
    // 查询类型
    private String saleType = "";
    //搜索关键字
    private String keyWord = "";
    //分类id
    private String categoryId = "";

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_freeborrow_toy_list);

        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        titleNameText.setText(getString(R.string.free_borrow));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        // A missing extra comes back as null and overwrites the empty-string default, so the
        // adapter can receive null filters.
        saleType = getIntent().getStringExtra("saleType");
        keyWord = getIntent().getStringExtra("keyWord");
        categoryId = getIntent().getStringExtra("categoryId");

        mToyAdapter = new FreeBorrowToyListAdapter(mContext,saleType,keyWord,categoryId);
        // The grid and refresh layout passed here are the instances that the binding set in
        // initView.
        mToyAdapter.setView(false,mGridView,refreshLayout);
    }

    @Override
    @OnClick(R.id.free_borrow_desc_img)
    public void onClick(View view) {
        //免费借用描述
        UtilOperation.toNewActivity(mContext, FreeBorrowCondDetailActivity.class);
    }
}
