/*
 * Screen for picking a city. It sets the title, then passes the "code" extra and the list view to
 * SelectCityListAdapter, whose getView call fills the list. Row clicks are left to the adapter,
 * since this activity's onClick is empty.
 */
package com.obdania.renttoy.com.home;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.SelectCityListAdapter;
import com.obdania.renttoy.com.base.BaseActivity;

public class SelectAddressActivity extends BaseActivity {

    private Context mContext;
    @BindView(R.id.title_name_text)
    TextView titleText;
    @BindView(R.id.common_listview)
    ListView listView;

    /**
     * This becomes null if the launcher sets no "code" extra, replacing the empty default.
     */
    private String mCode = "";

    private SelectCityListAdapter mAdapter;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        titleText.setText(getString(R.string.select_city));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

        mCode = getIntent().getStringExtra("code");

        mAdapter = new SelectCityListAdapter(mContext,listView,mCode);
        // This is the adapter's own no-argument getView, called once here to fill listView.
        mAdapter.getView();
    }

    @Override
    public void onClick(View view) {

    }
}
