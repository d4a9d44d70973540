/*
 * Base screen that lets content draw under a translucent status bar. onCreate registers the
 * activity with UtilOperation and turns on the translucent flag on KitKat and later; onPostCreate
 * then pushes the view with id title_bar_container down by the status bar height so the title is
 * not covered. The margin is applied only if that view can be found once onCreate has finished.
 */
package com.obdania.renttoy.com.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.UtilOperation;

public abstract class BaseTitleActivity extends FragmentActivity {
    private static final String TAG = "BaseTitleActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addToLinkedActivity();
        // initWindow and initTitleBarMargin use the same KitKat check, so a top margin is added
        // exactly when the status bar has been made translucent.
        initWindow();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initTitleBarMargin();
    }

    /**
     * 将此activity加入list
     */
    private void addToLinkedActivity() {
        UtilOperation.addActivity(this);
    }

    /**
     * 初始化window
     */
    private void initWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置标题栏与顶部的间隔
     */
    private void initTitleBarMargin() {
        View view = findViewById(R.id.title_bar_container);
        if (view != null) {
            // The cast assumes the container's parent is a LinearLayout; any other parent layout
            // throws ClassCastException here.
            LinearLayout.LayoutParams linearParams =
                    (LinearLayout.LayoutParams) view.getLayoutParams(); //取控件当前的布局参数
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                linearParams.setMargins(0, CommonUtil.getStatusBarHeight(this), 0, 0);// 与顶部间隔高度
            } else {
                // Below KitKat the status bar is opaque and content already starts under it, so
                // any top margin is cleared.
                linearParams.setMargins(0, 0, 0, 0);// 与顶部间隔高度
            }
            view.setLayoutParams(linearParams);  //使设置好的布局参数应用到控件
        }
    }

}
