package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk, a payment service that is not rebuilt).
 * The served SDK cannot be used here: under the test host it reports device data to Alipay's
 * gateway on the network before it answers. This one answers every order at once as Alipay does
 * when the user backs out of paying: resultStatus 6001, in the SDK's result string format
 * "resultStatus={..};memo={..};result={..}". Nothing here answers paid.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
