package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk; WeChat pay is a payment service that is not
 * rebuilt): a request to pay a prepaid order.
 */
public class PayReq extends BaseReq {

    /** 微信支付的请求/回调类型 */
    public static final int TYPE_PAY = 5;

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    @Override
    public int getType() {
        return TYPE_PAY;
    }
}
