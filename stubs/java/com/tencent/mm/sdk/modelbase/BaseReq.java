package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk; WeChat pay and share are services that are
 * not rebuilt): a request the app sends to WeChat.
 */
public abstract class BaseReq {

    public abstract int getType();
}
