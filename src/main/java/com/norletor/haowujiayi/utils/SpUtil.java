/*
 * Reads and writes strings in the private preferences file "hwjy_settings". get returns an empty
 * string for a key that was never written, and put writes with apply.
 */
package com.norletor.haowujiayi.utils;

import android.content.Context;

/**
 * Strings kept in the app's preferences file.
 */
public class SpUtil {
    private static final String FILE = "hwjy_settings";

    public static void put(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String get(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, "");
    }
}
