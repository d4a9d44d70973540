/*
 * Checks whether a string parses under a given date pattern.
 */
package com.obdania.renttoy.com.wheelview;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 判断字符串是否为指定格式的日期
 */
public class JudgeDate {

    /**
     * @param date    日期字符串
     * @param pattern 日期格式，如 yyyy-MM-dd
     * @return 能按格式解析出合法日期时返回true
     */
    public static boolean isDate(String date, String pattern) {
        if (date == null || date.length() == 0) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Strict parsing rejects out-of-range fields, so 2019-02-30 with yyyy-MM-dd returns false
        // instead of rolling over into March.
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
