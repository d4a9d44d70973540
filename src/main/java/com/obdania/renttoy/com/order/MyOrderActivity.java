/*
 * Lists the user's orders in four swipeable pages: rent, buy, free borrow and sell. A RadioGroup
 * and a ViewPager mirror each other. Checking a button moves the pager, and selecting a page
 * checks the matching button. initListener allocates the four-slot page array that the pager
 * adapter counts, so it must run before loadData installs the adapter and jumps to the page given
 * by the "position" extra. Each page is inflated on demand with its own list, refresh layout and
 * OrderListAdapter.
 */
package com.obdania.renttoy.com.order;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.OrderListAdapter;
import com.obdania.renttoy.com.base.BaseActivity;

/**
 * 功能描述：我的订单
 */
public class MyOrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.title_name_text)
    TextView titleText;
    @BindView(R.id.order_radiogroup)
    RadioGroup orderRadiogroup;
    @BindView(R.id.order_viewpager)
    ViewPager orderViewpager;
    private Context mContext;
    /**
     * Page index as text from the intent; it is parsed to an int in loadData.
     */
    private String mPosition;//位置

    /**
     * One page view per tab, filled when the pager instantiates that page; its length of 4 is the
     * page count.
     */
    private View[] views;
    /**
     * Each of these three fields points only at the most recently inflated page, because
     * addPageView overwrites them every time.
     */
    private ListView mListView;
    //刷新控件
    private BGARefreshLayout mRefreshLayout;
    private OrderListAdapter mOrderAdapter;
    private RelativeLayout mContentView;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        titleText.setText(getString(R.string.my_order));
        // Allocating here fixes the pager at four pages. getCount reads this array, so it must
        // exist before the adapter is set.
        views = new View[4];
    }

    @Override
    protected void initTitle() {
        orderRadiogroup.setOnCheckedChangeListener(this);
        orderViewpager.addOnPageChangeListener(this);
    }

    @Override
    protected void loadData() {
        mPosition = getIntent().getStringExtra("position");
        orderViewpager.setAdapter(mPagerAdapter);
        // parseInt throws on a missing or non-numeric extra. Values from 0 to 3 select rent, buy,
        // borrow and sell.
        orderViewpager.setCurrentItem(Integer.parseInt(mPosition));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Guards against a check change arriving before the pager is bound.
        if (orderViewpager != null) {
            // The checked id maps to a page index. Any id not matched below, including the sell
            // button, falls to page 3.
            if (R.id.rent_order_rbtn == checkedId) {
                //租玩具-订单
                orderViewpager.setCurrentItem(0);
            } else if (R.id.buy_order_rbtn == checkedId) {
                //购买-订单
                orderViewpager.setCurrentItem(1);
            } else if (R.id.borrow_order_rbtn == checkedId) {
                //免费借-订单
                orderViewpager.setCurrentItem(2);
            } else {
                //出售-订单
                orderViewpager.setCurrentItem(3);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * ViewPager切换页面的时候调用
     */
    @Override
    public void onPageSelected(int position) {
        // Checking a button here fires onCheckedChanged, which asks the pager for the page it
        // already shows. Positions outside 0 to 3 leave the group unchanged.
        if (position == 0) {
            orderRadiogroup.check(R.id.rent_order_rbtn);
        } else if (position == 1) {
            orderRadiogroup.check(R.id.buy_order_rbtn);
        } else if (position == 2) {
            orderRadiogroup.check(R.id.borrow_order_rbtn);
        } else if (position == 3) {
            orderRadiogroup.check(R.id.sell_order_rbtn);
        }
    }

    private PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself, so identity comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The removed view stays in the array; the next instantiateItem inflates a
            // replacement.
            container.removeView(views[position]);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflates and attaches the page before the same view is returned as the page key.
            addPageView(container, position);
            return views[position];
        }

        @Override
        public int getCount() {
            return views.length;
        }
    };

    protected void addPageView(ViewGroup container, int position) {
        // Inflated without attaching (false), because the view is added to the container
        // explicitly below.
        mContentView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.activity_new_ptr_listview, container, false);
        mListView = (ListView) mContentView.findViewById(R.id.activity_ptr_listview);
        mRefreshLayout = (BGARefreshLayout) mContentView.findViewById(R.id.rl_listview_refresh);

        // 25 pixels of divider between order rows.
        mListView.setDividerHeight(25);
        // Must follow the lookups above, since initAdapter hands the current list and refresh
        // layout to the new adapter.
        initAdapter(position);

        // Storing the page lets destroyItem find it later and lets instantiateItem return it.
        views[position] = mContentView;

        container.addView(views[position]);
    }

    private void initAdapter(int position) {
        // The page position tells the adapter which order kind to list, using the same 0 to 3
        // mapping as the radio buttons.
        this.mOrderAdapter = new OrderListAdapter(mContext, position);
        // 设置下拉刷新和上拉加载更多的风格
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        this.mOrderAdapter.setView(mListView, mRefreshLayout, mContentView);
    }

}
