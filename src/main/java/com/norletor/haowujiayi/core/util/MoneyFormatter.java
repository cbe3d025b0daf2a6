/*
 * Formats amounts as strings with two decimals, reading string inputs as cents, and strips
 * trailing zeros for compact display.
 */
package com.norletor.haowujiayi.core.util;

import java.text.DecimalFormat;

/**
 * 资金格式化
 */
public class MoneyFormatter {

    public static String formatMoney(double val) {
        final double money = 0.01;
        double temp = val;
        // Positive amounts up to 0.01 are raised to 0.01, so 0.003 prints as 0.01 rather than
        // 0.00.
        if (temp > 0 && temp <= money) {
            temp = money;
        }
        // Adding 0 turns a negative zero into positive zero, so the output is 0.00 and not -0.00.
        double tempRound = MathUtil.round(temp, 2) + 0;
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(tempRound);
    }

    /***
     * 格式化分币金额
     */
    public static String formatMoney(String val) {
        try {
            // The string is an amount in cents: 1234 gives 12.34; any parse failure, null
            // included, yields 0.00.
            double temp = Double.parseDouble(val) / 100;
            return formatMoney(temp);
        } catch (Exception ex) {
            return "0.00";
        }
    }

    /**
     * @Description: 将金额转换成精简的字符 如 2.00元 转换成“2”元 2.10元 为2.1元
     */
    public static String toTrimmedString(double val) {
        return stripTrailingZeros(String.valueOf(val));
    }

    public static String formatYuan(String val) {
        try {
            double temp = Double.parseDouble(val) / 100;
            return "¥" + formatMoney(temp);
        } catch (Exception ex) {
            return "¥0.00";
        }
    }

    /**
     * 去掉字符串里无效的0
     */
    public static String stripTrailingZeros(String val) {
        if (val.indexOf(".") > 0) {
            // Runs only when a dot appears after the first character: 2.50 becomes 2.5 and 2.0
            // becomes 2, while 100 is left alone.
            val = val.replaceAll("0+?$", "");//去掉多余的0
            val = val.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return val;
    }
}
