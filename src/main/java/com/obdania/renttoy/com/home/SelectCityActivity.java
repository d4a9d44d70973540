/*
 * Shows a list of cities to pick from. initView sets the layout and binds the title and list, and
 * initData sets the title. loadData passes the list view and the "code" intent extra to
 * SelectCityListAdapter and calls its getView, which fills the list.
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

public class SelectCityActivity extends BaseActivity {
    @BindView(R.id.title_name_text)
    TextView titleText;
    @BindView(R.id.common_listview)
    ListView listView;

    private Context mContext;
    private SelectCityListAdapter mAdapter;
    private String mCode = "";

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleText.setText(getString(R.string.select_city));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void loadData() {
        // A missing "code" extra replaces the "" default with null, and that null is passed to the
        // adapter.
        mCode = getIntent().getStringExtra("code");
        mAdapter = new SelectCityListAdapter(mContext,listView,mCode);
        mAdapter.getView();
    }
}
