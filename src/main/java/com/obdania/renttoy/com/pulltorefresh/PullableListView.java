/*
 * List view that answers both edge checks with the static isTop and isBottom of PullableGridView,
 * which work on any AbsListView.
 */
package com.obdania.renttoy.com.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可下拉刷新、上拉加载的ListView
 */
public class PullableListView extends ListView implements Pullable {

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        return PullableGridView.isTop(this);
    }

    @Override
    public boolean canPullUp() {
        return PullableGridView.isBottom(this);
    }
}
