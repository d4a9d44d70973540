/*
 * Empty EventBus message; posting it makes OrderFragment reload its year-card view.
 */
package com.obdania.renttoy.com.eventbusmsg;

public class RefreshYearCardMsgEvent {
    public RefreshYearCardMsgEvent() {
    }
}
