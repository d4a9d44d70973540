/*
 * Popup that, on API 24 and later, caps its height at the space below the anchor before showing it
 * as a drop-down.
 */
package com.obdania.renttoy.com.views;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 在Android 7.0以上showAsDropDown时，高度为全屏的弹窗会盖住锚点，这里把高度限制在锚点下方
 */
public class MyPopWindow extends PopupWindow {

    public MyPopWindow(Context context) {
        super(context);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Space from the anchor's visible bottom edge to the screen bottom; for example, a
            // screen of 1920 and an anchor bottom of 400 give 1520.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            // Replaces a zero or negative height, such as MATCH_PARENT or WRAP_CONTENT, or one
            // taller than that space; nothing changes when the anchor reaches the screen bottom.
            if (height > 0 && (getHeight() <= 0 || getHeight() > height)) {
                setHeight(height);
            }
        }
        super.showAsDropDown(anchor);
    }
}
