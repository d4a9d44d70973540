package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Umeng WeChat callback (com.umeng.weixin, part of a share service that is not
 * rebuilt): the page WeChat returns to after a share or login. The share stand-in reports to its
 * listener directly, so nothing arrives here and the page closes at once.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
