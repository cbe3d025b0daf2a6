/*
 * Converts dp to pixels and pixels to sp with the current display metrics.
 */
package com.norletor.haowujiayi.core.util;

import android.content.Context;

/**
 * @Description: dp、sp与px换算
 *
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value. For example, 3 dp at density
        // 1.5 is 4.5, plus 0.5 is 5.0, giving 5 px.
        return (int) (dp * density + 0.5f);
    }

    public static int px2sp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / scaledDensity + 0.5f);
    }
}
