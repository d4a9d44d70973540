package com.obdania.renttoy.com.bean;

import java.io.Serializable;

/**
 * 城市列表（config?cityList）或自提点列表（config?spotList）的一项。
 */
public class SelectAddressBean extends CommonBean implements Serializable {

    private int spotId;//自提点 id
    private String address;
    private String cityCode;
    private String cityName;

    public int getSpotId() {
        return spotId;
    }

    public String getAddress() {
        return address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }
}
