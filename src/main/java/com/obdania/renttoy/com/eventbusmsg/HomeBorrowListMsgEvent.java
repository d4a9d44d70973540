/*
 * Event object carrying one boolean that marks whether there is no data; it is set at construction
 * and can be changed later.
 */
package com.obdania.renttoy.com.eventbusmsg;

/**
 * 首页可借玩具数量列表
 */
public class HomeBorrowListMsgEvent {
    private boolean isNoData;

    public HomeBorrowListMsgEvent(boolean isNoData) {
        this.isNoData = isNoData;
    }

    public boolean isNoData() {
        return isNoData;
    }

    public void setNoData(boolean noData) {
        isNoData = noData;
    }
}
