/*
 * Lists year cards either as the user's own cards or as cards to choose from, depending on the
 * "myyearcard" extra. "0" means own cards, and any other value, including a missing extra, means
 * selectable. initData sets the matching title, and loadData builds MyYearCardListAdapter with the
 * matching mode string. onResume calls getView, so the list reloads each time the screen comes
 * back.
 */
package com.obdania.renttoy.com.home;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.MyYearCardListAdapter;
import com.obdania.renttoy.com.base.BaseActivity;

/**
 * 选择我的（玩具租借）年卡
 */

public class SelectMyYearCardActivity extends BaseActivity {
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.voucher_listview)
    ListView mListView;
    private Context mContext;
    private String mViewMyCard;//我的还是可选择的（"0"代表我的，其他为可选）
    private MyYearCardListAdapter mAdapter;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_voucher_list);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initData() {
        mViewMyCard = getIntent().getStringExtra("myyearcard");
        // Uses "0".equals so that a null extra falls into the selectable branch instead of
        // throwing.
        if("0".equals(mViewMyCard)){
            titleNameText.setText(getString(R.string.my_year_card));
        } else {
            titleNameText.setText(getString(R.string.select_year_card));
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void loadData() {
        if("0".equals(mViewMyCard)){//我的年卡
            mAdapter = new MyYearCardListAdapter(mContext,mListView,"50000");
        }else{//选择年卡
            mAdapter = new MyYearCardListAdapter(mContext,mListView,"40000");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on loadData having created mAdapter before the first onResume.
        mAdapter.getView();
    }
}
