package com.obdania.renttoy.com.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 可下拉刷新、上拉加载的GridView
 */
public class PullableGridView extends GridView implements Pullable {

    public PullableGridView(Context context) {
        super(context);
    }

    public PullableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown() {
        // 没有条目或者第一个条目完全显示时可以下拉
        return getCount() == 0 || (getFirstVisiblePosition() == 0 && getChildAt(0) != null
                && getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean canPullUp() {
        // 没有条目或者最后一个条目完全显示时可以上拉
        if (getCount() == 0) {
            return true;
        }
        int last = getLastVisiblePosition();
        return last == getCount() - 1 && getChildAt(last - getFirstVisiblePosition()) != null
                && getChildAt(last - getFirstVisiblePosition()).getBottom() <= getMeasuredHeight() - getPaddingBottom();
    }
}
