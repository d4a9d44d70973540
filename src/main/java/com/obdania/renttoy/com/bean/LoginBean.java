package com.obdania.renttoy.com.bean;

import java.io.Serializable;

public class LoginBean extends CommonBean implements Serializable {

    private String sessionId;
    private int accountId;
    private String telephone;
    private String babyName;
    private String headPic;
    private String accountType;
    private String memberCardStatus;//会员卡状态
    private String result;//检查结果，如是否已注册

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
