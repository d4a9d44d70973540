/*
 * Records the display height in pixels from an activity's window once, at construction.
 */
package com.obdania.renttoy.com.wheelview;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸信息
 */
public class ScreenInfo {

    private int height;

    public ScreenInfo(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Later rotation or resizing is not reflected in getHeight().
        height = metrics.heightPixels;
    }

    /**
     * 屏幕高度（像素）
     */
    public int getHeight() {
        return height;
    }
}
