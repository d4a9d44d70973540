package com.fe.library;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fe.library.adapter.TabContainerAdapter;
import com.fe.library.listener.OnTabSelectedListener;
import com.fe.library.widget.Tab;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the tab bar library com.fe.library (not served by any registry): a content area
 * that holds the current tab's Fragment above a bottom bar of tabs. The adapter gives the
 * fragments, titles and icons; a click on a tab or setCurrentItem shows that tab's fragment
 * (support-v4 FragmentManager: added once, then shown and hidden) and tells the listener.
 */
public class TabContainerView extends LinearLayout {

    /** 内容区的 id：固定值，界面重建后恢复的 Fragment 仍能找到它 */
    private static final int CONTENT_ID = 0x0fe10001;
    private static final String TAG_PREFIX = "tab_container:";

    private final FrameLayout mContent;
    private final LinearLayout mTabBar;
    private final List<Tab> mTabs = new ArrayList<>();
    private TabContainerAdapter mAdapter;
    private OnTabSelectedListener mListener;
    private int mCurrentItem = -1;

    public TabContainerView(Context context) {
        this(context, null);
    }

    public TabContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new FrameLayout(context);
        mContent.setId(CONTENT_ID);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#DDDDDD"));
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        mTabBar = new LinearLayout(context);
        mTabBar.setOrientation(HORIZONTAL);
        mTabBar.setBackgroundColor(Color.WHITE);
        addView(mTabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(TabContainerAdapter adapter) {
        mAdapter = adapter;
        mTabs.clear();
        mTabBar.removeAllViews();
        mCurrentItem = -1;
        // 界面重建时 FragmentManager 恢复的旧页面去掉，由适配器给的新页面代替
        FragmentManager manager = adapter.getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment restored = manager.findFragmentByTag(TAG_PREFIX + i);
            if (restored != null) {
                transaction.remove(restored);
            }
        }
        transaction.commitNowAllowingStateLoss();
        String[] titles = adapter.getTextArray();
        int[] icons = adapter.getIconImageArray();
        int[] selectedIcons = adapter.getSelectedIconImageArray();
        for (int i = 0; i < adapter.getCount(); i++) {
            final Tab tab = new Tab(getContext(), i, titles[i], icons[i], selectedIcons[i]);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(tab.getIndex());
                }
            });
            mTabs.add(tab);
            mTabBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /**
     * 切换到第 position 个标签：显示它的 Fragment，隐藏原来的，并通知监听器
     */
    public void setCurrentItem(int position) {
        if (position != mCurrentItem) {
            FragmentManager manager = mAdapter.getFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            if (mCurrentItem >= 0) {
                transaction.hide(mAdapter.getItem(mCurrentItem));
                mTabs.get(mCurrentItem).setChecked(false);
            }
            Fragment fragment = mAdapter.getItem(position);
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(CONTENT_ID, fragment, TAG_PREFIX + position);
            }
            // 立即执行，连续切换时不会把同一个 Fragment 加两次
            transaction.commitNowAllowingStateLoss();
            mTabs.get(position).setChecked(true);
            mCurrentItem = position;
        }
        if (mListener != null) {
            mListener.onTabSelected(mTabs.get(position));
        }
    }
}
