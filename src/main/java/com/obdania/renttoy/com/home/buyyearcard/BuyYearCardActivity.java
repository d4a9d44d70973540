/*
 * Shows the year-card list screen: it sets the layout and title, hands the list view to
 * BuyYearCardListAdapter, and lets toPayActivity open BuyYearCardPayActivity for a chosen card.
 * The fields are filled by view binding, so ButterKnife.bind has to run after setContentView.
 */
package com.obdania.renttoy.com.home.buyyearcard;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.BuyYearCardListAdapter;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.YearCardBean;
import com.obdania.renttoy.com.utils.UtilOperation;

/**
 * 年会员详情页面
 */
public class BuyYearCardActivity extends BaseActivity {
    private Context mContext;
    @BindView(R.id.title_name_text)
    TextView titleText;
    @BindView(R.id.voucher_listview)
    ListView listView;
    private BuyYearCardListAdapter mAdapter;
    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_voucher_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleText.setText(getString(R.string.buy_year_card));
    }

    @Override
    protected void initListener() {
        listView.setDivider(null);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void loadData() {
        // The adapter gets both the context and the list view, so it works on this list directly;
        // getView is called with no arguments right after construction.
        mAdapter = new BuyYearCardListAdapter(mContext, listView);
        mAdapter.getView();

    }
    /**
     * Passes module "2", which BuyYearCardPayActivity.loadData reads to take its year-card branch
     * and to cast the "yearCardBean" extra back to YearCardBean.
     */
    public void toPayActivity(YearCardBean yearCardBean) {
        UtilOperation.toNewActivityWithStringSerialBean(mContext, BuyYearCardPayActivity.class, "yearCardBean", yearCardBean, "module", "2");
    }

    @Override
    public void onClick(View v) {
    }

}
