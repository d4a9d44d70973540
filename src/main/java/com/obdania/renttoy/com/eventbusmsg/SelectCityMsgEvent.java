package com.obdania.renttoy.com.eventbusmsg;

/**
 * 首页选择城市
 */
public class SelectCityMsgEvent {
    private String cityName;
    private String cityCode;

    public SelectCityMsgEvent(String cityName, String cityCode) {
        this.cityName = cityName;
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }
}
