/*
 * An event with no fields, so only its type carries meaning to receivers.
 */
package com.obdania.renttoy.com.eventbusmsg;

public class HomeSpecialMsgEvent {
    public HomeSpecialMsgEvent() {
    }
}
