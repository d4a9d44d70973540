/*
 * Shows a rent category view and a buy category view as two pages of a ViewPager, kept in step
 * with a two-button RadioGroup. Checking a button moves the pager to page 0 or 1, and selecting a
 * page checks the matching button, so each listener drives the other. The adapter builds each page
 * through loadPage and stores it in the shared views array. That array must be allocated in
 * initData before loadData sets the adapter, because getCount reads its length.
 */
package com.obdania.renttoy.com.fragment;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseFragment;
import com.obdania.renttoy.com.home.searchtoy.BuyCategoryToyView;
import com.obdania.renttoy.com.home.searchtoy.RentCategoryToyView;

/**
 * 分类
 */
public class CategoryClassifyFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.rent_toy_rbtn)
    RadioButton rentToyRbtn;
    @BindView(R.id.buy_toy_rbtn)
    RadioButton buyToyRbtn;
    @BindView(R.id.category_radiogroup)
    RadioGroup categoryRadiogroup;
    @BindView(R.id.category_viewpager)
    ViewPager categoryViewpager;
    private Context mContext;
    private BuyCategoryToyView mBuyCategoryView;
    private RentCategoryToyView mRentCategoryView;

    /**
     * Holds the page shown at each pager position, and its length of two is the page count the
     * adapter reports.
     */
    private View[] views;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_category_classify, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        return view;
    }

    @Override
    protected void initView() {
        titleNameText.setText(getString(R.string.category_classify));
    }

    @Override
    protected void initData() {
        views = new View[2];
    }

    @Override
    protected void initListener() {
        categoryRadiogroup.setOnCheckedChangeListener(this);
        categoryViewpager.addOnPageChangeListener(this);
    }

    @Override
    protected void loadData() {
        categoryViewpager.setAdapter(mPagerAdapter);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The null check covers calls that arrive after unbind has cleared the field, and ids
        // other than the two buttons leave the page unchanged.
        if (categoryViewpager != null) {
            if (R.id.rent_toy_rbtn == checkedId) {
                categoryViewpager.setCurrentItem(0);
            } else if (R.id.buy_toy_rbtn == checkedId) {
                categoryViewpager.setCurrentItem(1);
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
        // RadioGroup.check on an already checked id returns without notifying, and the pager
        // ignores a move to its current item, which stops the two listeners from calling each
        // other in a loop.
        if (position == 0) {
            categoryRadiogroup.check(R.id.rent_toy_rbtn);
        } else if (position == 1) {
            categoryRadiogroup.check(R.id.buy_toy_rbtn);
        }
    }

    /**
     * Inflates both category views and loads data into both on every call, but keeps only the one
     * for the requested position. For example, position 1 stores the buy view in views[1] and adds
     * it to the container.
     */
    protected void loadPage(ViewGroup container, int position) { //获取页面
        mRentCategoryView = (RentCategoryToyView) LayoutInflater.from(mContext).inflate(R.layout.category_rent_toy,
                container, false);
        mBuyCategoryView = (BuyCategoryToyView) LayoutInflater.from(mContext).inflate(R.layout.category_buy_toy,
                container, false);

        mRentCategoryView.getData(mContext);
        mBuyCategoryView.getData(mContext);
        if (position == 0) {
            views[position] = mRentCategoryView;
        } else if (position == 1) {
            views[position] = mBuyCategoryView;
        }
        // The page must be added here because instantiateItem only returns it, and
        // isViewFromObject matches pages by identity with that returned view.
        container.addView(views[position]);
    }

    private PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The array entry stays in place and is overwritten when loadPage runs for this
            // position again.
            container.removeView(views[position]);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) { //创建每个页面
            loadPage(container, position);
            return views[position];
        }

        @Override
        public int getCount() {
            return views.length;
        }
    };
}
