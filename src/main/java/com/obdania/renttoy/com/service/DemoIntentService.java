/*
 * Receives push callbacks from the GTIntentService SDK service. Only the payload and client-id
 * callbacks do anything; the others are empty. Each payload is parsed as JSON into four string
 * fields. The module and extData are saved joined with "_" under "extraData", and msgUrl is saved
 * as well. A PushMsgEvent carrying all four fields is then posted on the default EventBus for
 * subscribers.
 */
package com.obdania.renttoy.com.service;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.obdania.renttoy.com.eventbusmsg.PushMsgEvent;
import com.obdania.renttoy.com.utils.CommonStore;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class DemoIntentService extends GTIntentService {

    /**
     * 构造方法,可以为空
     */
    public DemoIntentService() {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payloads = msg.getPayload();
        // Bytes are decoded with the platform default charset.
        String data = new String(payloads);
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString throws when a key is missing, so a payload lacking any of the four fields
            // stores nothing and posts no event.
            String content = jsonObject.getString("content");
            String module = jsonObject.getString("module");
            String extData = jsonObject.getString("extData");
            String url = jsonObject.getString("msgUrl");
            // For module "order" and extData "12", the stored value is "order_12".
            CommonStore.storeString(context, "extraData", module + "_" + extData);
            CommonStore.storeString(context, "msgUrl", url);
            // Both values are written to CommonStore before the event is posted.
            EventBus.getDefault().post(new PushMsgEvent(content, module, extData, url));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The client id is only logged here.
        Log.e("GTIntentService", "onReceiveClientId -> clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }

}
