/*
 * Shows a list of toy categories: initData reads the "type" extra sent by the caller and passes
 * it, together with the list view, to ToyTypeListAdapter, whose getView call fills the list.
 */
package com.obdania.renttoy.com.home.selltoy;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.ToyTypeListAdapter;
import com.obdania.renttoy.com.base.BaseActivity;

public class ToyTypeActivity extends BaseActivity {

    @BindView(R.id.title_name_text)
    TextView titleText;
    @BindView(R.id.common_listview)
    ListView listView;

    private String mType;
    private ToyTypeListAdapter mAdapter;

    private Context mContext;

    @Override
    protected void initView() {
        mContext = this;
        // Reuses the activity_select_city layout, which provides the title text and the
        // common_listview bound below.
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        titleText.setText(getString(R.string.toy_type));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mType = getIntent().getStringExtra("type");
        mAdapter = new ToyTypeListAdapter(mContext, listView, mType);
        mAdapter.getView();
    }

    @Override
    public void onClick(View view) {

    }
}
