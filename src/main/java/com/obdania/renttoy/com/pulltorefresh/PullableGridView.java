/*
 * Grid view that reports whether it is at its top or bottom edge, and holds the two static checks
 * that PullableListView reuses.
 */
package com.obdania.renttoy.com.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * 可下拉刷新、上拉加载的GridView
 */
public class PullableGridView extends GridView implements Pullable {

    public PullableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        return isTop(this);
    }

    @Override
    public boolean canPullUp() {
        return isBottom(this);
    }

    /**
     * 没有条目或者第一个条目完全显示时可以下拉
     */
    static boolean isTop(AbsListView view) {
        // An empty view counts as the top. Otherwise item 0 must be shown and its view must start
        // at or below the top padding, so it is fully visible.
        return view.getCount() == 0 || (view.getFirstVisiblePosition() == 0 && view.getChildAt(0) != null
                && view.getChildAt(0).getTop() >= view.getPaddingTop());
    }

    /**
     * 没有条目或者最后一个条目完全显示时可以上拉
     */
    static boolean isBottom(AbsListView view) {
        // An empty view also counts as the bottom.
        if (view.getCount() == 0) {
            return true;
        }
        // Child views are indexed from the first visible item, so with first visible 3 and last
        // visible 8, the last view is child 5.
        View last = view.getChildAt(view.getLastVisiblePosition() - view.getFirstVisiblePosition());
        return view.getLastVisiblePosition() == view.getCount() - 1 && last != null
                && last.getBottom() <= view.getMeasuredHeight() - view.getPaddingBottom();
    }
}
