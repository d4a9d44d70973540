package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk; WeChat pay is a payment service that is not
 * rebuilt, and there is no WeChat client here). The stand-in plays the WeChat client: it counts as
 * installed and able to pay, but no payment is ever made. A PayReq is answered as WeChat does when
 * the user backs out: it opens the app's &lt;package&gt;.wxapi.WXPayEntryActivity, whose
 * handleIntent hands a PayResp with errCode -2 (user cancelled) to onResp. Nothing here answers
 * paid.
 */
public class WXAPIFactory {

    /** 支持微信支付的最低 API 版本 */
    private static final int PAY_SUPPORTED_SDK_INT = 0x22000001;
    /** 用户取消 */
    private static final int ERR_USER_CANCEL = -2;
    private static final String EXTRA_TYPE = "wxapi_stub_type";
    private static final String EXTRA_PREPAY_ID = "wxapi_stub_prepay_id";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public int getWXAppSupportAPI() {
                return PAY_SUPPORTED_SDK_INT;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) {
                    return false;
                }
                String packageName = context.getPackageName();
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity"));
                intent.putExtra(EXTRA_TYPE, req.getType());
                intent.putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getIntExtra(EXTRA_TYPE, 0) != PayReq.TYPE_PAY) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = ERR_USER_CANCEL;
                resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
