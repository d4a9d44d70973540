package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk; WeChat pay and share are services that are
 * not rebuilt): WeChat's answer to a request. errCode 0 is success, -2 the user cancelled.
 */
public abstract class BaseResp {

    public int errCode;

    public abstract int getType();
}
