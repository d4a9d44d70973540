package com.obdania.renttoy.com.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * Description：  微信登录</br>
 */
public class WXEntryActivity extends WXCallbackActivity
{
	
}
