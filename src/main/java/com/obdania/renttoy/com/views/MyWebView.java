/*
 * Web view that shows an HTML fragment wrapped in a page with a device-width viewport and images
 * scaled to fit the width.
 */
package com.obdania.renttoy.com.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 显示后台返回的富文本（html片段）的WebView，图片按屏幕宽度缩放
 */
public class MyWebView extends WebView {

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 加载html内容
     *
     * @param html 富文本
     */
    public void load(String html) {
        // The fragment is inserted as is, so it must be valid HTML body content.
        String content = "<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + html + "</body></html>";
        loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
