/*
 * Reuses the select-city layout to show a titled list of self-pickup address spots, whose content
 * is filled entirely by SelfAddressSpotListAdapter. initView inflates the layout and binds the
 * views, initTitle sets the title, and loadData hands the ListView to the adapter.
 */
package com.obdania.renttoy.com.home;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.SelfAddressSpotListAdapter;
import com.obdania.renttoy.com.base.BaseActivity;

public class SelfGetAddressSpotActivity extends BaseActivity {

    @BindView(R.id.title_name_text)
    TextView titleText;
    @BindView(R.id.common_listview)
    ListView listView;

    private SelfAddressSpotListAdapter mAdapter;

    private Context mContext;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        titleText.setText(getString(R.string.select_self_address_spot));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        // The adapter receives the ListView itself rather than being set on it, and the
        // no-argument getView call is what fills the list.
        mAdapter = new SelfAddressSpotListAdapter(mContext, listView);
        mAdapter.getView();
    }

    @Override
    public void onClick(View v) {

    }
}
