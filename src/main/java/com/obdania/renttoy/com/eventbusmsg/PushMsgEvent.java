/*
 * Holds the four string parts of a push message: content, module, extra data and a message URL.
 * They are fixed at construction and can only be read afterward, and none of them is checked for
 * null.
 */
package com.obdania.renttoy.com.eventbusmsg;

/**
 * 推送消息
 */
public class PushMsgEvent {

    private String content;
    private String module;
    private String extData;
    private String msgUrl;

    public String getMsgUrl() {
        return msgUrl;
    }

    public String getContent() {
        return content;
    }

    public String getModule() {
        return module;
    }

    public String getExtData() {
        return extData;
    }

    public PushMsgEvent(String content, String module, String extData, String msgUrl) {
        this.content = content;
        this.module = module;
        this.extData = extData;
        this.msgUrl = msgUrl;
    }
}
