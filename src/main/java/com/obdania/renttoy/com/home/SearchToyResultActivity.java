/*
 * Shows toy search results in a pull-to-refresh grid. initTitleBar reads saleType and picks the
 * title. getData reads the keyword and filters from the same intent and hands them to
 * SearchToyListAdapter, which loads and shows the results. getData relies on saleType having
 * already been set by initTitleBar.
 */
package com.obdania.renttoy.com.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.SearchToyListAdapter;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.pulltorefresh.PullToRefreshLayout;
import com.obdania.renttoy.com.pulltorefresh.PullableGridView;

/**
 *  玩具查询结果
 */
public class SearchToyResultActivity extends BaseActivity {

    private Context mContext;

    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.content_view)
    PullableGridView toyListGridView;

    private String saleType = "";

    private String keyWord = "";

    private String sex = "";
    private String babyAge = "";
    private String categoryId = "";
    private String brandId = "";

    private SearchToyListAdapter mToyAdapter;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_buy_toy_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitleBar() {

        saleType = getIntent().getStringExtra("saleType");
        //设置头部标题
        if("0".equals(saleType)){
            titleNameText.setText(getString(R.string.rent_toy));
        }else if("1".equals(saleType)){
            titleNameText.setText(getString(R.string.buy_toy));
        }
    }

    @Override
    protected void findViews() {
        
    }

    @Override
    protected void viewSetClickListener() {

    }

    @Override
    protected void getData() {

        // Extras the launcher did not set come back null and replace the empty defaults. For
        // example, a keyword search leaves sex, babyAge, categoryId and brandId null.
        keyWord = getIntent().getStringExtra("keyWord");
        sex = getIntent().getStringExtra("sex");
        babyAge = getIntent().getStringExtra("babyAge");
        categoryId = getIntent().getStringExtra("categoryId");
        brandId = getIntent().getStringExtra("brandId");

        //初始化adapter
        mToyAdapter = new SearchToyListAdapter(mContext,saleType,keyWord,sex,babyAge,categoryId,brandId);
        //加载数据
        mToyAdapter.setView(false,toyListGridView,refreshLayout,true);
    }

    @Override
    public void onClick(View view) {

    }
}
