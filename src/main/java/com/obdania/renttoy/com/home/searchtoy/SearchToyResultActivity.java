/*
 * Shows toy search results in a pull-to-refresh grid, titled by sale type. initTitle reads
 * saleType and sets the rent or buy title. loadData reads the keyword and filter extras, builds a
 * SearchToyListAdapter with them and calls setView with false. A new intent replaces the stored
 * one, refreshes the title and sale type, passes the new filters to the adapter through setData
 * and calls setView with true. Missing extras arrive as null, as happens with the keyword-only
 * launch from the search screens.
 */
package com.obdania.renttoy.com.home.searchtoy;

import android.content.Context;
import android.content.Intent;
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
 * 搜索结果页面
 *
 */

public class SearchToyResultActivity extends BaseActivity {
    @BindView(R.id.title_name_text)
    TextView titleNameText;

    @BindView(R.id.content_view)
    PullableGridView toyListGridView;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshLayout;

    private Context mContext;
    private SearchToyListAdapter mToyAdapter;
    private String saleType = "";
    private String keyWord = "";
    private String sex = "";
    private String babyAge = "";
    private String categoryId = "";
    private String brandId = "";

    @Override
    protected void initView() {
        mContext = this;
        // Uses the same layout as the rent toy list, so the grid and refresh ids bind the same
        // way.
        setContentView(R.layout.activity_buy_toy_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Relies on loadData having created the adapter; the new intent's title and filters
        // replace those of the first launch before the list refreshes.
        setIntent(intent);
        initTitle();
        // The filters come straight from the new intent rather than the fields. The adapter gets
        // the new values while keyWord, sex and the other fields keep their first-launch values.
        mToyAdapter.setData(saleType, intent.getStringExtra("keyWord"), intent.getStringExtra("sex"), intent.getStringExtra("babyAge"), intent.getStringExtra("categoryId"), intent.getStringExtra("brandId"), "");
        mToyAdapter.setView(true, toyListGridView, refreshLayout);
    }

    @Override
    protected void initTitle() {
        Intent intent = getIntent();
        // Read here rather than in loadData, because loadData uses saleType and expects it to be set
        // already.
        saleType = intent.getStringExtra("saleType");
        // "0" gives the rent title and "1" the buy title. Any other value, including null, leaves
        // the title text unchanged.
        if ("0".equals(saleType)) {
            titleNameText.setText(getString(R.string.rent_toy));
        } else if ("1".equals(saleType)) {
            titleNameText.setText(getString(R.string.buy_toy));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        keyWord = intent.getStringExtra("keyWord");
        sex = intent.getStringExtra("sex");
        babyAge = intent.getStringExtra("babyAge");
        categoryId = intent.getStringExtra("categoryId");
        brandId = intent.getStringExtra("brandId");
        // The filter fields are used only to feed this constructor; later intents bypass them.
        mToyAdapter = new SearchToyListAdapter(mContext, saleType, keyWord, sex, babyAge, categoryId, brandId);
        mToyAdapter.setView(false, toyListGridView, refreshLayout);
    }

    @Override
    public void onClick(View v) {
    }
}
