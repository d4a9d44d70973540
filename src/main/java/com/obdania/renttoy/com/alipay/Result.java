/*
 * Splits Alipay's raw result text into resultStatus, result and memo by plain string search. A
 * null input, or a key that is missing, leaves that field null.
 */
package com.obdania.renttoy.com.alipay;

/**
 * 解析支付宝返回的支付结果：resultStatus={9000};memo={...};result={...}
 */
public class Result {

    public String resultStatus;//9000 成功，8000 处理中，其他为失败
    public String result;
    public String memo;

    public Result(String rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = getValue(rawResult, "resultStatus");
        result = getValue(rawResult, "result");
        memo = getValue(rawResult, "memo");
    }

    private static String getValue(String content, String key) {
        String prefix = key + "={";
        // The key must be at the very start or right after a semicolon, so the tail of a longer
        // name, as in xresult={, is not taken for result.
        int start = content.startsWith(prefix) ? 0 : content.indexOf(";" + prefix);
        if (start < 0) {
            return null;
        }
        // Moves past the key and its brace. For resultStatus={9000};memo={ok} and key memo, start
        // lands on the o of ok.
        start = content.indexOf(prefix, start) + prefix.length();
        // The value ends at the first }; after start. For the last pair there is none, so the
        // final } is used, and the memo example gives ok.
        int end = content.indexOf("};", start);
        if (end < 0) {
            end = content.lastIndexOf("}");
        }
        // If no closing brace follows the value, end is before start and the method returns null.
        return end < start ? null : content.substring(start, end);
    }
}
