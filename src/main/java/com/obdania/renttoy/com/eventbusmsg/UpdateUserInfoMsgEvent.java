package com.obdania.renttoy.com.eventbusmsg;

/**
 * 更新用户信息 MsgEvent
 */
public class UpdateUserInfoMsgEvent {
    //无需get set， 注册到eventBus 才能收到消息，收到后，在执行更新界面代码
    public UpdateUserInfoMsgEvent() {

    }
}
