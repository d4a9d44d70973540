/*
 * An event with no fields whose type alone signals a list refresh.
 */
package com.obdania.renttoy.com.eventbusmsg;

/**
 * 返回刷新借出列表
 */
public class RefreshOrderListMsgEvent {
    public RefreshOrderListMsgEvent() {
    }
}
