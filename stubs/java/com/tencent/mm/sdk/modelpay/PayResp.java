package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk; WeChat pay is a payment service that is not
 * rebuilt): the answer to a PayReq, handed to the app's WXPayEntryActivity.
 */
public class PayResp extends BaseResp {

    public String prepayId;

    @Override
    public int getType() {
        return PayReq.TYPE_PAY;
    }
}
