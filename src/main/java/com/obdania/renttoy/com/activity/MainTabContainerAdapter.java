/*
 * Gives the library TabContainerAdapter the four bottom tab labels, alongside the fragment array
 * the caller passes in.
 */
package com.obdania.renttoy.com.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.fe.library.adapter.TabContainerAdapter;

/**
 * 主页底部标签：首页、分类、收藏、我的
 */
public class MainTabContainerAdapter extends TabContainerAdapter {

    public MainTabContainerAdapter(FragmentManager fragmentManager, Fragment[] fragments) {
        super(fragmentManager, fragments);
    }

    @Override
    public String[] getTextArray() {
        // Four labels, the same count as the entries in each icon array below.
        return new String[]{"首页", "分类", "收藏", "我的"};
    }

    @Override
    public int[] getIconImageArray() {
        return new int[]{0, 0, 0, 0};
    }

    @Override
    public int[] getSelectedIconImageArray() {
        return new int[]{0, 0, 0, 0};
    }
}
