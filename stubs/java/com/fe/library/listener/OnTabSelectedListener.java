package com.fe.library.listener;

import com.fe.library.widget.Tab;

/**
 * Stand-in for the tab bar library com.fe.library (not served by any registry): told when a tab of
 * a {@link com.fe.library.TabContainerView} becomes the selected one.
 */
public interface OnTabSelectedListener {

    void onTabSelected(Tab tab);
}
