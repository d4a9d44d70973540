/*
 * One class serves the login, register and checkRegister responses. Fields a response does not
 * include stay null, or 0 for accountId.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;

/**
 * 登录、注册和检查注册（sec?applogin / register / checkRegister）的返回。
 */
public class LoginBean extends CommonBean implements Serializable {

    private String sessionId;
    /**
     * A primitive int, so an absent id reads as 0 rather than null.
     */
    private int accountId;
    private String telephone;
    private String babyName;
    private String headPic;
    private String accountType;//"1" 非会员，"2" 会员
    private String memberCardStatus;//借用卡状态 "0"、"1"、"2"（"2" 时首页不再推荐借用卡）
    private String result;//checkRegister 的结果："0" 已注册，"1" 未注册

    public String getSessionId() {
        return sessionId;
    }

    public int getAccountId() {
        return accountId;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getBabyName() {
        return babyName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getMemberCardStatus() {
        return memberCardStatus;
    }

    public String getResult() {
        return result;
    }
}
