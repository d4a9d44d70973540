/*
 * Holds one voucher's details: status, type and validity as strings, a numeric validityNum, two
 * int ids, and face and used amounts as BigDecimal. Each field has only a plain getter and setter.
 * No member relates one field to another, such as used money to face money. Strings and amounts
 * read null until set, and ints read 0.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 代金券
 *
 */
public class VoucherBean extends CommonBean   implements Serializable{
    
	/**
	 * Status and type are free text; no code list is enforced by this bean.
	 */
	private String couponStatus;
    private String couponType;
    private String validity;
    /**
     * couponrId and recordId are two separate int ids, both 0 until set.
     */
    private int couponrId;
    /**
     * The face amount and the used amount below are independent BigDecimals. With money 50 and
     * useMoney 20, any remaining value must be worked out by the caller.
     */
    private BigDecimal money;
    private String couponName;
    private int recordId;
    private BigDecimal useMoney;

    public String getCouponStatus() {
		return couponStatus;
	}
	public void setCouponStatus(String couponStatus) {
		this.couponStatus = couponStatus;
	}
	public String getCouponName() {
		return couponName;
	}
    public String getCouponType() {
		return couponType;
	}
	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}
	public String getValidity() {
		return validity;
	}
	public void setValidity(String validity) {
		this.validity = validity;
	}
	public int getCouponrId() {
		return couponrId;
	}
	public void setCouponrId(int couponrId) {
		this.couponrId = couponrId;
	}
	/**
	 * Although it is declared among the methods, this is an ordinary instance field like the
	 * others and defaults to 0.
	 */
	private int validityNum;
	public int getValidityNum() {
		return validityNum;
	}
	public void setValidityNum(int validityNum) {
		this.validityNum = validityNum;
	}
	public BigDecimal  getMoney() {
		return money;
	}
	public void setMoney(BigDecimal  money) {
		this.money = money;
	}
	/**
	 * This setter sits apart from getCouponName above but pairs with it.
	 */
	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}
	public int getRecordId() {
		return recordId;
	}
	public void setRecordId(int recordId) {
		this.recordId = recordId;
	}
	public BigDecimal getUseMoney() {
		return useMoney;
	}
	public void setUseMoney(BigDecimal useMoney) {
		this.useMoney = useMoney;
	}
}
