/*
 * Carries a flat set of configuration values: string flags and texts, int rates and counts, and
 * BigDecimal money amounts. Each value sits behind a plain getter and setter that does no checking
 * or conversion. No member derives one value from another. Any rule about allowed status codes or
 * how a rate becomes money lies with the code that reads these values. Unset String and BigDecimal
 * fields read as null. Unset int fields read as 0, so a reader cannot tell an unset int from a
 * real zero.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Extends CommonBean with no type argument, unlike the list beans that bind it to an element type.
 */
public class SystemConfigBean extends CommonBean  implements Serializable{

	private static final long serialVersionUID = -4322681358349383119L;
		/**
		 * Stored as a String rather than a boolean, so a reader must compare its text and allow
		 * for null.
		 */
		private String borrowMemberFlag;//限制直接借是否必须为会员
		private String downloadPath;
		private String appVersion;
		/**
		 * This rate and the four rebate rates below are plain ints with no scale applied here, so
		 * any conversion into an amount is left to the reader.
		 */
		private int serviceCharge;//服务费率
		private int rebateRent;//返利租用费率
		private int rebateRentCheap;//返利租用优惠费率
		private int rebateSale;//返利购买费率
		private int rebateSaleCheap;//返利购买优惠费率
		/**
		 * The money amounts use BigDecimal for exact decimals. They stay null until set, so
		 * arithmetic on them needs a null check first.
		 */
		private BigDecimal memberDeposit;
		private BigDecimal memberServiceMoney;
		private BigDecimal borrowAzMoney;
		private BigDecimal shareFriendRewardAz;
		private BigDecimal shareFriendRewardMoney;
		private BigDecimal shareMomentsRewardAz;
		private BigDecimal shareMomentsRewardMoney;
		/**
		 * These two amounts are whole-number ints, unlike the BigDecimal amounts above, and both
		 * default to 0.
		 */
		private int azMoneyCard;
		private int azMoneyMember;
		/**
		 * Any status text is accepted; no code list is checked here.
		 */
		private String memberCardStatus;
		/**
		 * Defaults to 0 when the value was never set.
		 */
		private int borrowCardFreeCount;//享受免服务费的借次数
		private String borrowStatus;//现在直接借的状态（S：停用，Y：可用，
										//首次后收下架，首次先收可用，首次先收且7天免费下架）
		private int bookBorrowCount;
		private BigDecimal bookServiceMoney;
		private String yearCardDesc;//年卡描述
		private String memberCardDesc;//会员描述
		private String memberAgreement;//会员协议
		private String bookStatus;//账户预约按钮是否可用 Y，S（停用）
		/**
		 * Both display links are plain Strings with no format check.
		 */
		private String picIndexMember;//购买普通会员首页展示连接
		private String picIndexYearCard;//购买年卡首页展示连接
		
		
		public String getPicIndexYearCard() {
			return picIndexYearCard;
		}
		public void setPicIndexYearCard(String picIndexYearCard) {
			this.picIndexYearCard = picIndexYearCard;
		}
		public String getPicIndexMember() {
			return picIndexMember;
		}
		public void setPicIndexMember(String picIndexMember) {
			this.picIndexMember = picIndexMember;
		}
		public String getBookStatus() {
			return bookStatus;
		}
		public void setBookStatus(String bookStatus) {
			this.bookStatus = bookStatus;
		}
		public String getMemberAgreement() {
			return memberAgreement;
		}
		public void setMemberAgreement(String memberAgreement) {
			this.memberAgreement = memberAgreement;
		}
		public String getMemberCardDesc() {
			return memberCardDesc;
		}
		public void setMemberCardDesc(String memberCardDesc) {
			this.memberCardDesc = memberCardDesc;
		}
		public String getYearCardDesc() {
			return yearCardDesc;
		}
		public void setYearCardDesc(String yearCardDesc) {
			this.yearCardDesc = yearCardDesc;
		}
		public int getBookBorrowCount() {
			return bookBorrowCount;
		}
		public void setBookBorrowCount(int bookBorrowCount) {
			this.bookBorrowCount = bookBorrowCount;
		}
		public BigDecimal getBookServiceMoney() {
			return bookServiceMoney;
		}
		public void setBookServiceMoney(BigDecimal bookServiceMoney) {
			this.bookServiceMoney = bookServiceMoney;
		}
		public String getBorrowStatus() {
			return borrowStatus;
		}
		public void setBorrowStatus(String borrowStatus) {
			this.borrowStatus = borrowStatus;
		}
		public int getBorrowCardFreeCount() {
			return borrowCardFreeCount;
		}
		public void setBorrowCardFreeCount(int borrowCardFreeCount) {
			this.borrowCardFreeCount = borrowCardFreeCount;
		}
		/**
		 * The setter comes before its getter here, but the pair behaves like every other accessor
		 * in the class.
		 */
		public void setMemberCardStatus(String memberCardStatus) {
			this.memberCardStatus = memberCardStatus;
		}
		public String getMemberCardStatus() {
			return memberCardStatus;
		}
		public int getAzMoneyMember() {
			return azMoneyMember;
		}
		public void setAzMoneyMember(int azMoneyMember) {
			this.azMoneyMember = azMoneyMember;
		}
		public int getAzMoneyCard() {
			return azMoneyCard;
		}
		public void setAzMoneyCard(int azMoneyCard) {
			this.azMoneyCard = azMoneyCard;
		}
		public BigDecimal getShareFriendRewardAz() {
			return shareFriendRewardAz;
		}
		public void setShareFriendRewardAz(BigDecimal shareFriendRewardAz) {
			this.shareFriendRewardAz = shareFriendRewardAz;
		}
		public BigDecimal getShareFriendRewardMoney() {
			return shareFriendRewardMoney;
		}
		public void setShareFriendRewardMoney(BigDecimal shareFriendRewardMoney) {
			this.shareFriendRewardMoney = shareFriendRewardMoney;
		}
		public BigDecimal getShareMomentsRewardAz() {
			return shareMomentsRewardAz;
		}
		public void setShareMomentsRewardAz(BigDecimal shareMomentsRewardAz) {
			this.shareMomentsRewardAz = shareMomentsRewardAz;
		}
		public BigDecimal getShareMomentsRewardMoney() {
			return shareMomentsRewardMoney;
		}
		public void setShareMomentsRewardMoney(BigDecimal shareMomentsRewardMoney) {
			this.shareMomentsRewardMoney = shareMomentsRewardMoney;
		}
		public BigDecimal getBorrowAzMoney() {
			return borrowAzMoney;
		}
		public void setBorrowAzMoney(BigDecimal borrowAzMoney) {
			this.borrowAzMoney = borrowAzMoney;
		}
		public String getBorrowMemberFlag() {
			return borrowMemberFlag;
		}
		public void setBorrowMemberFlag(String borrowMemberFlag) {
			this.borrowMemberFlag = borrowMemberFlag;
		}
		public String getAppVersion() {
			return appVersion;
		}
		public void setAppVersion(String appVersion) {
			this.appVersion = appVersion;
		}
		public String getDownloadPath() {
			return downloadPath;
		}
		public void setDownloadPath(String downloadPath) {
			this.downloadPath = downloadPath;
		}
		/**
		 * Returns the raw int rate unchanged, or 0 if it was never set.
		 */
		public int getServiceCharge() {
			return serviceCharge;
		}
		public void setServiceCharge(int serviceCharge) {
			this.serviceCharge = serviceCharge;
		}
		public int getRebateRent() {
			return rebateRent;
		}
		public void setRebateRent(int rebateRent) {
			this.rebateRent = rebateRent;
		}
		public int getRebateRentCheap() {
			return rebateRentCheap;
		}
		public void setRebateRentCheap(int rebateRentCheap) {
			this.rebateRentCheap = rebateRentCheap;
		}
		public int getRebateSale() {
			return rebateSale;
		}
		public void setRebateSale(int rebateSale) {
			this.rebateSale = rebateSale;
		}
		public int getRebateSaleCheap() {
			return rebateSaleCheap;
		}
		public void setRebateSaleCheap(int rebateSaleCheap) {
			this.rebateSaleCheap = rebateSaleCheap;
		}
		/**
		 * Returns the stored reference itself, or null if the deposit was never set.
		 */
		public BigDecimal getMemberDeposit() {
			return memberDeposit;
		}
		public void setMemberDeposit(BigDecimal memberDeposit) {
			this.memberDeposit = memberDeposit;
		}
		public BigDecimal getMemberServiceMoney() {
			return memberServiceMoney;
		}
		/**
		 * Keeps the given reference as is. BigDecimal is immutable, so sharing the reference
		 * cannot change this bean's value later.
		 */
		public void setMemberServiceMoney(BigDecimal memberServiceMoney) {
			this.memberServiceMoney = memberServiceMoney;
		}
	
}
