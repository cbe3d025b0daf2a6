/*
 * Writes to android.util.Log only while the static enabled flag is on, tagging each message with
 * the calling file name and prefixing it with the caller's line number and method name.
 */
package com.norletor.haowujiayi.core.util;

import android.util.Log;

import java.util.Locale;

/**
 * 日志打印类
 */
public class Logger {

    public static boolean enabled = true;




    /****
     * debug log
     **/
    public static void logDebug(String logMsg) {
        if (enabled)
            Log.d(getCallerFileName(), '[' + getCallerInfo() + ']' + logMsg);
    }

    public static void logError(String logMsg) {
        if (enabled)
            Log.e(getCallerFileName(), getCallerInfo() + logMsg);
    }

    public static void logErrorWithTag(String tag, String logMsg) {
        if (enabled)
            Log.e(tag, getCallerInfo() + logMsg);
    }

    public static void logErrorFormat(String format, Object... args) {
        if (enabled)
            Log.e(getCallerFileName(), getCallerInfo() + String.format(Locale.CHINA, format, args));
    }

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }
    public static boolean isEnabled() {
        return Logger.enabled;
    }

    public static String getCallerFileName() {
        // Stack index 2 skips this helper and the Logger method that called it, so these helpers
        // name the right caller only when invoked from one of the log methods here.
        return new Exception().getStackTrace()[2].getFileName();
    }

    public static String getCallerInfo() {
        StackTraceElement st = new Exception().getStackTrace()[2];
        StringBuffer sb = new StringBuffer();
        sb.append("[").append(st.getLineNumber()).append(" | ").append(st.getMethodName()).append("]");
        return sb.toString();
    }
}
