/*
 * One notification message, with its title, content and creation time exposed through getters
 * only.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;

/**
 * 消息通知的一条。
 */
public class NotifyNewsBean extends CommonBean implements Serializable {

    private String msgTitle;
    private String content;
    private String createdTime;

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}
