package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK (com.umeng.socialize, a share service that is not rebuilt):
 * the platforms a share can go to (WeChat friends and WeChat Moments).
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
