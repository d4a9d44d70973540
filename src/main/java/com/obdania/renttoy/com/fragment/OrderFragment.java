/*
 * Order screen with four pages: rent, buy and sell order lists and a year-card page, switched by a
 * radio group or by swiping a ViewPager. Each listener moves the other control and records the
 * index in mPosition, which onResume restores after it attaches a fresh pager adapter. Pages are
 * built when the pager asks for them: the first three inflate a pull-to-refresh list driven by an
 * OrderListAdapter for that index, and the fourth reuses one YearCardView. The fragment is on
 * EventBus from initView to onDestroyView so that refresh events can reload the year-card view.
 */
package com.obdania.renttoy.com.fragment;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.OrderListAdapter;
import com.obdania.renttoy.com.base.BaseFragment;
import com.obdania.renttoy.com.eventbusmsg.RefreshYearCardMsgEvent;
import com.obdania.renttoy.com.order.YearCardView;
import com.obdania.renttoy.com.pulltorefresh.PullToRefreshLayout;
import com.obdania.renttoy.com.pulltorefresh.PullableListView;
import com.obdania.renttoy.com.utils.CommonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.rent_order_rbtn)
    RadioButton rentOrderRbtn;
    @BindView(R.id.buy_order_rbtn)
    RadioButton buyOrderRbtn;
    @BindView(R.id.sell_order_rbtn)
    RadioButton sellOrderRbtn;
    @BindView(R.id.year_card_rbtn)
    RadioButton yearCardRbtn;
    @BindView(R.id.order_radiogroup)
    RadioGroup orderRadiogroup;
    @BindView(R.id.order_viewpager)
    ViewPager orderViewpager;
    /**
     * Selected page index, 0 to 3. Both listeners write it so that onResume can restore the page
     * after the adapter is reset.
     */
    private int mPosition;
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * One slot per page. The array length is the pager's page count, so findViews must allocate it
     * before onResume attaches the adapter.
     */
    private View[] views;
    private Context mContext;
    /**
     * These fields hold only the list page built most recently; each new page overwrites them.
     */
    private OrderListAdapter mOrderAdapter;
    private PullToRefreshLayout refreshLayout;
    private View mContentView;
    private PullableListView mListView;
    private YearCardView mYearCardView;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        // Registration is paired with the unregister in onDestroyView, so a recreated view
        // registers again without registering twice.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initTitleBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //适配4.4以上版本状态栏高度
            LinearLayout.LayoutParams lpTitle = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are given in dp and converted to pixels. The new LayoutParams replace the
            // ones from the XML layout for the title and the radio group.
            lpTitle.setMargins(0, CommonUtil.dip2px(mContext, 28), 0, 0);
            titleText.setLayoutParams(lpTitle);
            LinearLayout.LayoutParams lpRadio = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lpRadio.setMargins(0, CommonUtil.dip2px(mContext, 10), 0, 0);
            orderRadiogroup.setLayoutParams(lpRadio);
        }
    }

    @Override
    protected void findViews() {
        views = new View[4];
        // A single YearCardView instance serves page 3 each time the pager rebuilds that page.
        mYearCardView = new YearCardView(mContext);
    }

    @Override
    protected void viewSetClickListener() {
        orderRadiogroup.setOnCheckedChangeListener(this);
        orderViewpager.addOnPageChangeListener(this);
    }

    @Override
    protected void getData() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id not matched below selects page 3. This includes the year-card button and -1,
        // which RadioGroup reports when the check is cleared.
        if (orderViewpager != null) {
            if (R.id.rent_order_rbtn == checkedId) {
                orderViewpager.setCurrentItem(0);
                mPosition = 0;
            } else if (R.id.buy_order_rbtn == checkedId) {
                orderViewpager.setCurrentItem(1);
                mPosition = 1;
            } else if (R.id.sell_order_rbtn == checkedId) {
                orderViewpager.setCurrentItem(2);
                mPosition = 2;
            } else {
                orderViewpager.setCurrentItem(3);
                mPosition = 3;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Calling check fires onCheckedChanged, which sets the pager to this same page, so the two
        // listeners settle after one round. Indexes outside 0 to 3 change nothing.
        if (position == 0) {
            orderRadiogroup.check(R.id.rent_order_rbtn);
            mPosition = 0;
        } else if (position == 1) {
            orderRadiogroup.check(R.id.buy_order_rbtn);
            mPosition = 1;
        } else if (position == 2) {
            orderRadiogroup.check(R.id.sell_order_rbtn);
            mPosition = 2;
        } else if (position == 3) {
            orderRadiogroup.check(R.id.year_card_rbtn);
            mPosition = 3;
        }
    }

    private PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's view serves as its own key, because instantiateItem returns the view it
            // added.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is detached. When the page returns, instantiateItem builds it again,
            // and list pages get a new adapter.
            container.removeView(views[position]);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            initViewPager(container, position);
            // The slot was filled by initViewPager just above, so the returned key is the view
            // that was added.
            return views[position];
        }

        @Override
        public int getCount() {
            return views.length;
        }

    };

    protected void initViewPager(ViewGroup container, int position) {
        if (position == 3) {
            // The shared year-card view has to be detached by destroyItem before it can be added
            // again, because a view with a parent cannot be added to another container.
            mContentView = mYearCardView.getParentView();
        } else {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.activity_ptr_listview, container, false);
            mListView = (PullableListView) mContentView.findViewById(R.id.content_view);
            refreshLayout = ((PullToRefreshLayout) mContentView.findViewById(R.id.refresh_view));
            // The pager index, 0 to 2, is passed on as the order kind, so the page at index 0
            // lists rent orders, and so on.
            initAdapter(position);
        }
        views[position] = mContentView;
        container.addView(views[position]);
    }

    /**
     * 给adapter设置上下文，和view
     */
    private void initAdapter(int position) {
        // Each call replaces mOrderAdapter, so it refers only to the adapter of the list page
        // built last.
        mOrderAdapter = new OrderListAdapter(mContext, position);
        mOrderAdapter.setView(false, mListView, refreshLayout);

    }


    @Subscribe
    public void onEventMainThread(RefreshYearCardMsgEvent event) {
        mYearCardView.refreshData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Setting the adapter again on each resume rebuilds the pages. The pager starts at index
        // 0, so only a nonzero saved position has to be applied.
        orderViewpager.setAdapter(mPagerAdapter);
        if (mPosition != 0) {
            orderViewpager.setCurrentItem(mPosition);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register in initView, so no event reaches a fragment
        // whose views are gone.
        EventBus.getDefault().unregister(this);
    }
}
