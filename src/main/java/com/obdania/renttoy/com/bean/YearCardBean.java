/*
 * Describes one card record through plain getters and setters. It covers the type code, pause
 * settings and counts, ids, validity text, the product now in use, counted quotas, and money
 * amounts. Related counts such as stopCount and stoppedCount, or countBalance and countTotal, are
 * stored independently, and no member computes one from another. A caller recording a pause or a
 * use must therefore set each related field itself. Dates and times are held as unparsed strings.
 * Money amounts are BigDecimal values that read null until set.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Extends CommonBean with no type argument, unlike YearCardListBean, which binds it to this class.
 */
public class YearCardBean extends CommonBean  implements Serializable{
	private static final long serialVersionUID = -4322681358349383119L;
	/**
	 * The code is stored as given, so an unknown or null code passes through unchanged.
	 */
	private String cardType;//卡类型：（Y：年卡，M：会员卡，T:体验卡，F：合作伙伴）
	/**
	 * These flags are Y/N strings, not booleans, and are null when absent.
	 */
	private String stopStatus;//是否可以暂停：Y 可以，N 否
	private String giveStatus;//是否可以赠送：Y，N
	/**
	 * The remaining and used counts are separate ints. If stopCount is 4 and a pause is taken, the
	 * caller must set it to 3 and raise stoppedCount to match.
	 */
	private int stopCount;//本年度暂停剩余次数
	/**
	 * A whole number of days as an int. Combining it with a start date to get stopEndTime is left
	 * to callers.
	 */
	private int stopTime;//暂停时长（天）
	/**
	 * Kept as text; no date parsing or comparison happens in this class.
	 */
	private String stopEndTime;//暂停截至时间
	private String createdTime;//创建时间
	private int stoppedCount;//本年度已暂停次数
	private int useCount;//可用数量，年卡、体验卡可用，会员卡不可用
	private int cardId;//年卡或者会员卡的cardId
	private int recordId;//购买记录id，数据唯一区分key
	private int accountId;//账户id
	private String cardName;//名称
	/**
	 * The status is free text; the y/n values are not enforced here.
	 */
	private String status;//y启用 n停用
	private String validity;//有效期
	private String curUseProductName;//当前包卡玩具
	/**
	 * Paired with curUseProductName, but the two stay in step only if callers set both.
	 */
	private int curUseProductId;
	/**
	 * Not derived from countTotal. With countTotal 10 and three used, a caller must store 7 here.
	 */
	private int countBalance;//剩余包卡
	private int countTotal;//总包卡数量
	private int countYear;//包卡年限
	/**
	 * These four amounts are null until set, so arithmetic on them needs a null check.
	 */
	private BigDecimal  rentMoney;//租金
	private BigDecimal  depositMoney;//押金
	private BigDecimal  memberServiceMoney;//会员服务费
	private BigDecimal  giveMoney;//赠送租金或押金金额
	private String giveMoneyDesc;//赠送金额说明
	private String giveCardDesc;//赠送信息描述
	public String getCardType() {
		return cardType;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public String getStopStatus() {
		return stopStatus;
	}
	public void setStopStatus(String stopStatus) {
		this.stopStatus = stopStatus;
	}
	public int getStopCount() {
		return stopCount;
	}
	public void setStopCount(int stopCount) {
		this.stopCount = stopCount;
	}
	public int getStopTime() {
		return stopTime;
	}
	public void setStopTime(int stopTime) {
		this.stopTime = stopTime;
	}
	public String getStopEndTime() {
		return stopEndTime;
	}
	public void setStopEndTime(String stopEndTime) {
		this.stopEndTime = stopEndTime;
	}
	public String getCreatedTime() {
		return createdTime;
	}
	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}
	public int getStoppedCount() {
		return stoppedCount;
	}
	public void setStoppedCount(int stoppedCount) {
		this.stoppedCount = stoppedCount;
	}
	public int getUseCount() {
		return useCount;
	}
	public void setUseCount(int useCount) {
		this.useCount = useCount;
	}
	public int getCardId() {
		return cardId;
	}
	public void setCardId(int cardId) {
		this.cardId = cardId;
	}
	public int getRecordId() {
		return recordId;
	}
	public void setRecordId(int recordId) {
		this.recordId = recordId;
	}
	public int getAccountId() {
		return accountId;
	}
	public void setAccountId(int accountId) {
		this.accountId = accountId;
	}
	public String getCardName() {
		return cardName;
	}
	public void setCardName(String cardName) {
		this.cardName = cardName;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getValidity() {
		return validity;
	}
	public void setValidity(String validity) {
		this.validity = validity;
	}
	public String getCurUseProductName() {
		return curUseProductName;
	}
	public void setCurUseProductName(String curUseProductName) {
		this.curUseProductName = curUseProductName;
	}
	public int getCurUseProductId() {
		return curUseProductId;
	}
	public void setCurUseProductId(int curUseProductId) {
		this.curUseProductId = curUseProductId;
	}
	public int getCountBalance() {
		return countBalance;
	}
	public void setCountBalance(int countBalance) {
		this.countBalance = countBalance;
	}
	public int getCountTotal() {
		return countTotal;
	}
	public void setCountTotal(int countTotal) {
		this.countTotal = countTotal;
	}
	public int getCountYear() {
		return countYear;
	}
	public void setCountYear(int countYear) {
		this.countYear = countYear;
	}
	/**
	 * Returns the stored reference, or null when no rent was set.
	 */
	public BigDecimal getRentMoney() {
		return rentMoney;
	}
	public void setRentMoney(BigDecimal rentMoney) {
		this.rentMoney = rentMoney;
	}
	public BigDecimal getDepositMoney() {
		return depositMoney;
	}
	public void setDepositMoney(BigDecimal depositMoney) {
		this.depositMoney = depositMoney;
	}
	public BigDecimal getMemberServiceMoney() {
		return memberServiceMoney;
	}
	public void setMemberServiceMoney(BigDecimal memberServiceMoney) {
		this.memberServiceMoney = memberServiceMoney;
	}
	/**
	 * The gift amount is independent of rentMoney and depositMoney; nothing adds it to either.
	 */
	public BigDecimal getGiveMoney() {
		return giveMoney;
	}
	public void setGiveMoney(BigDecimal giveMoney) {
		this.giveMoney = giveMoney;
	}
	public String getGiveMoneyDesc() {
		return giveMoneyDesc;
	}
	public void setGiveMoneyDesc(String giveMoneyDesc) {
		this.giveMoneyDesc = giveMoneyDesc;
	}
	public String getGiveCardDesc() {
		return giveCardDesc;
	}
	public void setGiveCardDesc(String giveCardDesc) {
		this.giveCardDesc = giveCardDesc;
	}
	public String getGiveStatus() {
		return giveStatus;
	}
	/**
	 * Accepts any string, so Y/N is not enforced.
	 */
	public void setGiveStatus(String giveStatus) {
		this.giveStatus = giveStatus;
	}
	
	
	
}
