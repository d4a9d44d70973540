/*
 * Describes one order and serves both the order list rows and the order detail response. The order
 * id comes from getOrderId in CommonBean. The amounts are BigDecimal, except assessMoney, which is
 * a string. productList holds the toys of a direct borrow order as ToyBean items.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 订单（列表条目和 order?orderDetail）；orderId 见 CommonBean。
 */
public class OrderBean extends CommonBean implements Serializable {

    /**
     * A primitive int, so an absent product id reads as 0.
     */
    private int productId;
    private String productName;
    private String productDesc;
    private String pic;
    private ArrayList<ToyBean> productList;//直接借订单的玩具
    private String status;//订单状态码：回收单 "0" 失败、"1" 待估价、"2" 待确认估价、"6" 完成；租赁单 "5" 可提前还
    private String statusDesc;//订单状态文字
    private String createdTime;
    private String validity;//到期时间
    private String linkTelephone;//联系电话
    private String linkAddress;//联系地址
    private String deliverType;//提货方式，"0" 时显示配送费
    private int cardId;//使用的年卡 id，0 为未用年卡（用年卡免配送费）
    private String isUsePsq;//"0" 时配送费为 0
    /**
     * BigDecimal amounts are null when the response leaves them out, so callers must check before
     * doing arithmetic or calling compareTo.
     */
    private BigDecimal money;//订单金额
    private BigDecimal rentMoney;//租金
    private BigDecimal depositMoney;//押金
    private BigDecimal saleMoney;//售价
    private BigDecimal djqMoney;//代金券金额
    private BigDecimal psqMoney;//配送费
    /**
     * Kept as a string, unlike the other amounts, so it must be parsed before any BigDecimal
     * arithmetic.
     */
    private String assessMoney;//回收估价
    private String moneyRecycleDesc;//回收完成金额说明
    private String descAttribute;//回收玩具的属性描述
    private String descriptions;//回收玩具的描述
    private String remark;
    private String recoveryShareStatus;//回收分享状态，"1" 可分享

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getPic() {
        return pic;
    }

    /**
     * Returns the list held by this bean, so a caller's changes to it show up here.
     */
    public ArrayList<ToyBean> getProductList() {
        return productList;
    }

    /**
     * Status codes are strings, so they must be compared with equals. For example,
     * "6".equals(getStatus()) tests for a completed recycle order.
     */
    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getValidity() {
        return validity;
    }

    public String getLinkTelephone() {
        return linkTelephone;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public String getDeliverType() {
        return deliverType;
    }

    public int getCardId() {
        return cardId;
    }

    public String getIsUsePsq() {
        return isUsePsq;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public BigDecimal getRentMoney() {
        return rentMoney;
    }

    public BigDecimal getDepositMoney() {
        return depositMoney;
    }

    public BigDecimal getSaleMoney() {
        return saleMoney;
    }

    public BigDecimal getDjqMoney() {
        return djqMoney;
    }

    public BigDecimal getPsqMoney() {
        return psqMoney;
    }

    public String getAssessMoney() {
        return assessMoney;
    }

    public String getMoneyRecycleDesc() {
        return moneyRecycleDesc;
    }

    public String getDescAttribute() {
        return descAttribute;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public String getRemark() {
        return remark;
    }

    public String getRecoveryShareStatus() {
        return recoveryShareStatus;
    }
}
