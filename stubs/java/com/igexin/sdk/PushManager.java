package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

/**
 * Stand-in for the Getui push SDK (com.igexin.sdk, a push service that is not rebuilt; there is no
 * push server here). initialize starts the app's push service and makes this install's client id,
 * kept in SharedPreferences so it stays the same across starts; before the first initialize there
 * is none (null), as with the SDK. registerPushIntentService remembers the app's GTIntentService
 * and hands it the client id. {@link #sendTransmitMessage} hands that service a pushed message the
 * way the SDK does once one arrives.
 */
public class PushManager {

    private static final String PREFS = "igexin_push_stub";
    private static final String KEY_CLIENT_ID = "clientid";
    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends GTIntentService> mIntentServiceClass;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userServiceClass) {
        context.startService(new Intent(context, userServiceClass));
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getString(KEY_CLIENT_ID, null) == null) {
            prefs.edit().putString(KEY_CLIENT_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
        deliverClientId(context);
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        mIntentServiceClass = intentServiceClass;
        deliverClientId(context);
    }

    public String getClientid(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CLIENT_ID, null);
    }

    /**
     * 模拟推送到达：把透传消息交给已注册的 GTIntentService（没有注册时消息丢失，与 SDK 相同）
     */
    public void sendTransmitMessage(Context context, byte[] payload) {
        GTIntentService service = newIntentService();
        if (service != null) {
            service.onReceiveMessageData(context, new GTTransmitMessage(payload));
        }
    }

    private void deliverClientId(Context context) {
        String clientId = getClientid(context);
        GTIntentService service = newIntentService();
        if (service != null && clientId != null) {
            service.onReceiveClientId(context, clientId);
        }
    }

    private GTIntentService newIntentService() {
        if (mIntentServiceClass == null) {
            return null;
        }
        try {
            return mIntentServiceClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + mIntentServiceClass, e);
        }
    }
}
