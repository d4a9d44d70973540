package com.obdania.renttoy.com.eventbusmsg;

/**
 * 常用地址选择城市
 */
public class CommonAddressSelectCityMsgEvent {
    private String cityName;
    private String cityCode;

    public CommonAddressSelectCityMsgEvent(String cityName, String cityCode) {
        this.cityName = cityName;
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }
}
