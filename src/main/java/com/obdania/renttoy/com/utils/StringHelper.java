/*
 * Text checks for forms and display: emptiness (which also treats the literal "null" as empty),
 * zero amounts, and mobile numbers of 11 digits that start with 1 and then 3–9. It also shortens
 * and masks bank card numbers. Every other check calls isEmpty first, so blank or "null" input
 * takes its empty branch in each.
 */
package com.obdania.renttoy.com.utils;

import android.content.Context;

import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringHelper {

    /** 手机号：1开头的11位数字 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * null、空串或只有空白都算空；"null" 文本（服务端空值）也算空
     */
    public static boolean isEmpty(String str) {
        // The comparison is made after trimming, so " null " also counts as empty.
        return str == null || str.trim().length() == 0 || "null".equals(str.trim());
    }

    /**
     * 列表为null或无元素
     */
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 金额是否为0：空值按0算，如 "0"、"0.0"、"0.00"；不是数字的文本不为0
     */
    public static boolean isEqualZero(String money) {
        if (isEmpty(money)) {
            return true;
        }
        try {
            // compareTo ignores scale, so "0.00" counts as zero where equals would not.
            // Non-numeric text such as "abc" throws and gives false.
            return new BigDecimal(money.trim()).compareTo(BigDecimal.ZERO) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 是否为手机号
     */
    public static boolean isMobileNumber(String mobile) {
        // The number is trimmed before matching, so " 13812345678 " passes, while a 12-digit
        // string or one starting with 12 fails.
        return !isEmpty(mobile) && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * 为空时提示，返回true；不为空返回false
     */
    public static boolean isShowNullToast(Context context, String str, String toast) {
        if (isEmpty(str)) {
            ToastUtil.makeShortText(context, toast);
            return true;
        }
        return false;
    }

    /**
     * 银行卡号后四位，不足四位时返回原号
     */
    public static String getBankLastFour(String bankNo) {
        if (isEmpty(bankNo)) {
            return "";
        }
        String no = bankNo.trim();
        // For example, "6222021234" gives "1234", and "123" comes back unchanged.
        return no.length() <= 4 ? no : no.substring(no.length() - 4);
    }

    /**
     * 银行卡号隐藏中间位：保留前四位与后四位，例如 6222********1234
     */
    public static String replaceBankNo(String bankNo) {
        if (isEmpty(bankNo)) {
            return "";
        }
        String no = bankNo.trim();
        if (no.length() <= 8) {
            return no;
        }
        StringBuilder sb = new StringBuilder(no.substring(0, 4));
        // Stars fill index 4 up to length-4: a 16-digit number keeps its first 4 and last 4 digits
        // with 8 stars between. Numbers of eight or fewer digits were returned unmasked above.
        for (int i = 4; i < no.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(no.substring(no.length() - 4)).toString();
    }
}
