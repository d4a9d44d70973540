/*
 * Does money arithmetic on doubles by turning each operand into a BigDecimal with valueOf,
 * computing in decimal and converting the result back to double. Only division rounds, half up to
 * two places.
 */
package com.obdania.renttoy.com.utils;

import java.math.BigDecimal;

/**
 * 金额的精确运算（BigDecimal），避免double直接运算的误差
 */
public class DoubleOperationUtil {

    /** 除法默认保留两位小数（分） */
    private static final int DIV_SCALE = 2;

    public static double add(double v1, double v2) {
        // valueOf works from the double's shortest decimal text, so add(0.1, 0.2) gives 0.3
        // instead of 0.30000000000000004.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 除法，四舍五入保留两位小数，例如 100 / 30 = 3.33
     */
    public static double div(double v1, double v2) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), DIV_SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
