/*
 * Declares a service that offers no binding; onBind returns null, so clients can only start it.
 */
package com.obdania.renttoy.com.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推推送服务，PushManager.initialize 时启动，用来接收Cid
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
