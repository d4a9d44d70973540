/*
 * Response to creating a payment order. It carries the Alipay subject and body and the WeChat pay
 * parameters.
 */
package com.obdania.renttoy.com.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 创建支付订单的返回：orderId（见 CommonBean）及支付宝、微信发起支付所需的参数。
 */
public class RechargeApplyBean extends CommonBean implements Serializable {

    private String subject;//支付宝订单标题
    private String body;//支付宝订单描述
    private String appid;//微信 appid
    private String prePayId;//微信预支付 id
    // 以下为微信支付请求的参数，WXPayUtil 直接读取
    public String partnerid;
    @SerializedName("package")
    public String package_;//微信的 package 字段，名字是 Java 关键字
    public String noncestr;
    public String timestamp;
    public String sign;

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getAppid() {
        return appid;
    }

    public String getPrePayId() {
        return prePayId;
    }
}
