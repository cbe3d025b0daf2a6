/*
 * Does decimal arithmetic through BigDecimal, so rounding is decimal half-up instead of binary
 * floating-point behaviour.
 */
package com.norletor.haowujiayi.core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * @Description: 精确的小数运算
 *
 */
public class MathUtil {

    /**
     * a / b rounded half up to scale decimals, e.g. divide(864.0, 100.0, 0) gives 9.0.
     */
    public static double divide(double a, double b, int scale) {
        // BigDecimal.valueOf takes the double's shortest string form, so 2.345 counts as exactly
        // 2.345 and not its nearest binary value.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * value rounded half up to scale decimals, e.g. round(2.345, 2) gives 2.35.
     */
    public static double round(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * value divided by parts, truncated: scale(720, 10.0) gives 72.
     */
    public static int scale(int value, double parts) {
        // Plain double division followed by a cast that drops the fraction toward zero: scale(725,
        // 10.0) is 72 and scale(-725, 10.0) is -72.
        return (int) (value / parts);
    }
}
