/*
 * One wallet bill line with a remark, an amount and a date. The amount is a BigDecimal, so it
 * stays exact instead of becoming a binary floating-point value.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 钱包账单的一条。
 */
public class BillBean extends CommonBean implements Serializable {

    private String remark;//账单说明
    private BigDecimal money;
    private String billDate;

    public String getRemark() {
        return remark;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public String getBillDate() {
        return billDate;
    }
}
