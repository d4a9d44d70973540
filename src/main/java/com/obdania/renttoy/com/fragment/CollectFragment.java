/*
 * Shows a titled list screen with the back button hidden. CollectListAdapter fills the screen; it
 * is given the list view and the new_rela layout and is filled by calling its getView. The list
 * loads once in loadData and is reloaded on every later onResume. The isFirst flag skips reloading
 * on the first resume.
 */
package com.obdania.renttoy.com.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.CollectListAdapter;
import com.obdania.renttoy.com.base.BaseFragment;

public class CollectFragment extends BaseFragment {

    @BindView(R.id.title_name_text)
    TextView titleText;
    @BindView(R.id.btn_back_img)
    ImageView backImg;
    @BindView(R.id.new_rela)
    RelativeLayout newRela;
    @BindView(R.id.common_listview)
    ListView listView;
    private CollectListAdapter mOrderAdapter;
    /**
     * Stays true only until the first onResume, which switches it off instead of refreshing.
     */
    private boolean isFirst = true;
    private Context mContext;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_collect, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        return view;
    }

    @Override
    protected void initView() {
        titleText.setText(getString(R.string.my_collect));
    }

    @Override
    protected void initData() {
        backImg.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        mOrderAdapter = new CollectListAdapter(mContext, listView, newRela);
        mOrderAdapter.getView();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            refreshList();
        }
    }

    /**
     * Depends on loadData having created mOrderAdapter, because before that the field is null.
     */
    public void refreshList() {
        mOrderAdapter.getView();
    }


}
