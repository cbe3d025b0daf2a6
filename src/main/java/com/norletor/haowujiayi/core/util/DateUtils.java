/*
 * Converts between date strings and millisecond timestamps with SimpleDateFormat in Locale.CHINA,
 * defaulting to the pattern yyyy-MM-dd HH:mm:ss.
 */
package com.norletor.haowujiayi.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @Description: 日期时间相关操作
 *
 */
public class DateUtils {

    /**
     * 指定类型的时间字符串转换成时间戳
     * @param date 格式化的时间
     * @return 时间戳--毫秒
     */
    public static long parseTimeMillis(String date, String format) {
        Date d = parseDate(date, format);
        // A string that fails to parse gives 0, but an empty string gives the current time because
        // parseDate returns new Date() for it.
        if (d == null)
            return 0;
        return d.getTime();
    }


    public static String formatTimestamp(long value) {
        Date date = new Date(value);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return df.format(date);
    }

    public static String formatTimestamp(Long value, String pattern) {
        if (value == null)
            return "";
        // Only the exact empty string selects the default pattern; a null value has already
        // returned an empty string above.
        String sdf = !"".equals(pattern) ? pattern : "yyyy-MM-dd HH:mm:ss";

        Date date = new Date(value);
        SimpleDateFormat df = new SimpleDateFormat(sdf, Locale.CHINA);

        return df.format(date);
    }

    /**
     * 根据日期时间字符串和日期时间格式，将日期时间字符串解析为日期时间
     *
     * @param value   日期时间字符串
     * @param pattern 日期时间格式
     * @return 返回日期时间值
     */
    public static Date parseDate(String value, String pattern) {
        // Empty input is read as now rather than as a failure; a parse failure prints the stack
        // trace and returns null.
        if (CollectionUtils.isEmpty(value)) {
            return new Date();
        }
        String sdf = !CollectionUtils.isEmpty(pattern) ? pattern : "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat df = new SimpleDateFormat(sdf, Locale.CHINA);
        try {
            return df.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
