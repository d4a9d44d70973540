package com.obdania.renttoy.com.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 接口返回的公共外层：code 为 "0000" 时成功，"1003" 会话过期，"8888"、"7777" 弹错误框（见 MyCallBack）。
 * 列表接口把条目放在 datas 里，由 XxxListBean 指定条目类型；单条数据的接口把字段直接放在外层，
 * 由对应的 Bean 继承本类读取。
 */
public class CommonBean<T> implements Serializable {

    private String code;
    private String msg;
    private String msgUrl;//错误码 7777 时弹框里的链接
    private ArrayList<T> datas;
    private String orderId;//创建订单、支付订单返回的订单号
    private String fileName;//上传图片后服务器保存的路径

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgUrl() {
        return msgUrl;
    }

    public ArrayList<T> getDatas() {
        return datas;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getFileName() {
        return fileName;
    }
}
