/*
 * Shows a grid of special-offer rental toys with pull-to-refresh, handing the grid and refresh
 * layout to an adapter that fills them. Views are bound and the title is set before loadData
 * builds the adapter and attaches it with a false flag. When a new intent reaches the running
 * activity, the same adapter is attached again with true. onNewIntent therefore depends on
 * mToyAdapter already existing from loadData.
 */
package com.obdania.renttoy.com.home.renttoy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.RentSpecialOfferToyListAdapter;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.pulltorefresh.PullToRefreshLayout;
import com.obdania.renttoy.com.pulltorefresh.PullableGridView;

public class RentSpecialOfferToyListActivity extends BaseActivity {

    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.content_view)
    PullableGridView toyListGridView;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshLayout;

    private Context mContext;
    private RentSpecialOfferToyListAdapter mToyAdapter;

    @Override
    protected void initView() {
        mContext = this;
        // Reuses the activity_buy_toy_list layout, so that layout must hold the three ids bound
        // above.
        setContentView(R.layout.activity_buy_toy_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the adapter built in loadData, but passes true where the first setup passed
        // false.
        mToyAdapter.setView(true, toyListGridView, refreshLayout);
    }

    @Override
    protected void initData() {
        titleNameText.setText(getString(R.string.rent_special_offer_toy));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {

    }
    @Override
    protected void loadData() {
        mToyAdapter = new RentSpecialOfferToyListAdapter(mContext);
        mToyAdapter.setView(false, toyListGridView, refreshLayout);
    }

    @Override
    public void onClick(View v) {

    }
}
