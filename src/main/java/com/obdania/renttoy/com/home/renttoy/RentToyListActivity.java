/*
 * Shows the rental toy list in a pull-to-refresh grid and opens the rental search screen from the
 * title bar's right icon. loadData builds a ToyListAdapter with sale type "0" and gives it the
 * grid and the refresh layout, passing false as the first argument. A later intent reuses that
 * same adapter and passes true instead.
 */
package com.obdania.renttoy.com.home.renttoy;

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
import com.obdania.renttoy.com.home.searchtoy.RentSearchToyActivity;
import com.obdania.renttoy.com.pulltorefresh.PullToRefreshLayout;
import com.obdania.renttoy.com.pulltorefresh.PullableGridView;
import com.obdania.renttoy.com.utils.UtilOperation;

/**
 * 租赁玩具列表
 *
 */

public class RentToyListActivity extends BaseActivity {
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.title_right_opera_img)
    ImageView titleRightOperaImg;

    @BindView(R.id.content_view)
    PullableGridView toyListGridView;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshLayout;

    /**
     * Set to this activity in initView. It is passed to the adapter and to UtilOperation when the
     * search screen is launched.
     */
    private Context mContext;
    private ToyListAdapter mToyAdapter;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_buy_toy_list);
        // Binding must follow setContentView, since the bound views are looked up in the layout
        // just set. The title, grid and refresh fields are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Reuses the adapter built in loadData with the new flag set to true; this assumes loadData
        // already ran, otherwise mToyAdapter is still null here.
        mToyAdapter.setView(true, toyListGridView, refreshLayout);
    }

    @Override
    protected void initTitle() {
        titleNameText.setText(getString(R.string.rent_toy));
        // The right-hand title icon is the search entry handled in onClick, so it is made visible
        // here.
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
        // "0" is the same sale type handed to the search screen in onClick.
        // SearchToyResultActivity shows the rent title for "0".
        mToyAdapter = new ToyListAdapter(mContext, "0");
        mToyAdapter.setView(false, toyListGridView, refreshLayout);
    }

    @Override
    @OnClick({R.id.title_right_opera_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_opera_img:
                // The search screen reads saleType and forwards it to the results screen.
                UtilOperation.toNewActivityWithStringExtra(mContext, RentSearchToyActivity.class, "saleType", "0");
                break;
            default:
                break;
        }
    }
}
