/*
 * Builds one page per category for a ViewPager. Each page is a three-column pull-to-refresh grid
 * fed by its own BookCategoryListAdapter, which loads that category's id. Pages are kept in a
 * views array indexed by position, and the array is sized once from the list's size at
 * construction. getItemPosition searches that array, so pages removed in destroyItem stay in it
 * and keep their positions.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.ToyCategoryBean;
import com.obdania.renttoy.com.views.HeaderFooterGridView;

import java.util.Arrays;
import java.util.List;

public class BookCategoryPagerAdapter extends PagerAdapter {
    private Context mContext;
    //定义一个View数组
    private View[] views;
    /**
     * One category per page. getCount returns 0 when the list is null.
     */
    private List<ToyCategoryBean> mDataList;

    /**
     * These three fields hold only the most recently created page's views. initAdapter reads them,
     * so it must run after createPageView has assigned them.
     */
    private RelativeLayout mContentView;
    private HeaderFooterGridView mGridView;
    private BGARefreshLayout mRefreshLayout;

    /**
     * Refers only to the adapter of the last page created.
     */
    private BookCategoryListAdapter mPictureBookAdapter;

    public BookCategoryPagerAdapter(Context context, List<ToyCategoryBean> titles) {
        mContext = context;
        mDataList = titles;
        //根据标题个数  创建View数组的大小
        views = new View[titles.size()];
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    //负责根据position创建条目
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new page is built on every call and replaces any earlier view in that slot.
        createPageView(container, position);
        return views[position];
    }

    //抽出创建条目的方法
    protected void createPageView(ViewGroup container, final int position) {
        mContentView = (RelativeLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.activity_new_ptr_gridview, container, false);
        mGridView = (HeaderFooterGridView) mContentView.findViewById(R.id.search_gridview);
        mRefreshLayout = (BGARefreshLayout) mContentView.findViewById(R.id.search_refreshlayou);
        mGridView.setNumColumns(3);
        initAdapter(position);
        //将View添加到数组里面
        views[position] = mContentView;
        //将view添加到容器-ViewPager里面
        container.addView(views[position]);
    }

    /**
     * Example: a category id of 7 gives an adapter that loads categoryId "7". setView hands the
     * grid, the refresh layout and the page root to that adapter.
     */
    private void initAdapter(int position) {
        //设置Adapter
        mPictureBookAdapter = new BookCategoryListAdapter(mContext,String.valueOf(mDataList.get(position).getCategoryId()));
        // 设置下拉刷新样式
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mPictureBookAdapter.setView(mGridView, mRefreshLayout, mContentView);
    }

    //销毁条目
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is only removed from the container, and the views array still holds it.
        container.removeView((View) object);
    }

    //返回这个条目再次出现的位置
    @Override
    public int getItemPosition(Object object) {
        // The page object is the view stored in the views array, so its slot there is its position.
        int index = Arrays.asList(views).indexOf(object);
        // An object not in the array gives POSITION_NONE, which tells the ViewPager to drop that
        // page.
        if (index < 0) {
            return POSITION_NONE;
        } else {
            return index;
        }
    }
}
