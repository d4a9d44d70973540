package com.fe.library.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Stand-in for the tab bar library com.fe.library (not served by any registry): hands a
 * {@link com.fe.library.TabContainerView} its pages, one Fragment per tab, and each tab's title and
 * icons. Subclasses give the titles and icons; the arrays run in the order of the fragments.
 */
public abstract class TabContainerAdapter {

    private final FragmentManager mFragmentManager;
    private final Fragment[] mFragments;

    public TabContainerAdapter(FragmentManager fragmentManager, Fragment[] fragments) {
        mFragmentManager = fragmentManager;
        mFragments = fragments;
    }

    public FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public int getCount() {
        return mFragments.length;
    }

    public Fragment getItem(int position) {
        return mFragments[position];
    }

    /**
     * 各标签的标题
     */
    public abstract String[] getTextArray();

    /**
     * 各标签未选中时的图标（drawable id，0 为无图标）
     */
    public abstract int[] getIconImageArray();

    /**
     * 各标签选中时的图标（drawable id，0 为无图标）
     */
    public abstract int[] getSelectedIconImageArray();
}
