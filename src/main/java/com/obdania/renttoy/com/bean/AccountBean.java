/*
 * Holds the fields of the myInfo response: profile, usual address, wallet amounts, coupon and card
 * counts, and bank card details. It has getters only and no setters.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;

/**
 * 我的信息（account?myInfo）：资料、常用地址、钱包和银行卡。
 */
public class AccountBean extends CommonBean implements Serializable {

    private String telephone;
    private String babyName;//昵称（宝宝名）
    private String babySex;//性别："0" 男，其它为女
    private String babyBirthday;//生日
    private String babyAge;//宝宝年龄，展示用
    private String headPic;//头像路径
    private String accountType;//"1" 非会员，"2" 会员
    private String memberValidity;//会员有效期
    private String cityCode;//常用地址所在城市编码
    private String cityName;//常用地址所在城市
    private String address;//常用地址
    /**
     * The four wallet amounts and the two coupon counts are boxed, so they are null when the
     * response leaves them out. Unboxing a null from their getters throws NullPointerException, so
     * callers must check for null first.
     */
    private Double money;//钱包余额
    private Double moneyExt;//余额之外的可用金额，与余额相加为钱包总额
    private Double freezeMoney;//冻结的押金
    private Double azMoney;//阿租币余额
    private Integer djqCount;//代金券张数
    private Integer psqCount;//配送券张数
    /**
     * These counts are primitive ints, so a missing count reads as 0, not null.
     */
    private int yearCardCount;//年卡张数
    private int borrowCardCount;//借用卡张数
    private String cardUserName;//银行卡持卡人
    private String cardNO;//银行卡号
    private String cardBank;//开户银行
    private String cardBankAddress;//开户行地址

    public String getTelephone() {
        return telephone;
    }

    public String getBabyName() {
        return babyName;
    }

    public String getBabySex() {
        return babySex;
    }

    public String getBabyBirthday() {
        return babyBirthday;
    }

    public String getBabyAge() {
        return babyAge;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getMemberValidity() {
        return memberValidity;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAddress() {
        return address;
    }

    public Double getMoney() {
        return money;
    }

    public Double getMoneyExt() {
        return moneyExt;
    }

    public Double getFreezeMoney() {
        return freezeMoney;
    }

    public Double getAzMoney() {
        return azMoney;
    }

    public Integer getDjqCount() {
        return djqCount;
    }

    public Integer getPsqCount() {
        return psqCount;
    }

    public int getYearCardCount() {
        return yearCardCount;
    }

    public int getBorrowCardCount() {
        return borrowCardCount;
    }

    public String getCardUserName() {
        return cardUserName;
    }

    public String getCardNO() {
        return cardNO;
    }

    public String getCardBank() {
        return cardBank;
    }

    public String getCardBankAddress() {
        return cardBankAddress;
    }
}
