/*
 * Shows the buy-toy grid with pull-to-refresh, and leaves loading and paging to a ToyListAdapter
 * created with "1". loadData creates the adapter and attaches it with false. When a new intent
 * reaches the running activity, setView is called again with true on the same adapter, so
 * onNewIntent relies on loadData having already run. The title's right icon opens
 * BuySearchToyActivity.
 */
package com.obdania.renttoy.com.home.buytoy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.ToyListAdapter;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.home.searchtoy.BuySearchToyActivity;
import com.obdania.renttoy.com.pulltorefresh.PullToRefreshLayout;
import com.obdania.renttoy.com.pulltorefresh.PullableGridView;
import com.obdania.renttoy.com.utils.UtilOperation;

public class BuyToyListActivity extends BaseActivity {
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.title_right_opera_img)
    ImageView titleRightOperaImg;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.content_view)
    PullableGridView toyListGridView;

    private Context mContext;
    private ToyListAdapter mToyAdapter;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_buy_toy_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This reuses the adapter made in loadData; if that adapter did not exist yet, this call
        // would throw a NullPointerException.
        mToyAdapter.setView(true, toyListGridView, refreshLayout);
    }

    @Override
    protected void initTitle() {
        titleNameText.setText(getString(R.string.buy_toy));
        // The search icon is shown only on this screen, through code, and onClick handles its
        // taps.
        titleRightOperaImg.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        // The same "1" is passed to the search screen as saleType in onClick, so both screens get
        // the same value.
        mToyAdapter = new ToyListAdapter(mContext, "1");
        mToyAdapter.setView(false, toyListGridView, refreshLayout);
    }

    @OnClick(R.id.title_right_opera_img)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_opera_img:
                // The search screen receives saleType "1" as a string extra.
                UtilOperation.toNewActivityWithStringExtra(mContext, BuySearchToyActivity.class, "saleType", "1");
                break;
        }
    }
}
