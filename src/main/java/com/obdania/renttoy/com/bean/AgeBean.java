/*
 * One rent filter option: an id paired with its label, exposed through getters only.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;

/**
 * 租赁筛选条件里的一项（年龄段、尺寸）。
 */
public class AgeBean extends CommonBean implements Serializable {

    private String id;//筛选值，搜索时原样作为参数传回
    private String value;//展示文字

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
