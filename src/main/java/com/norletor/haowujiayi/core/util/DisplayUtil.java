/*
 * Wraps a context and reads the screen width from its display metrics on each call.
 */
package com.norletor.haowujiayi.core.util;

import android.content.Context;

/**
 * @Description: 屏幕尺寸
 *
 */
public class DisplayUtil {

    private Context context;

    public DisplayUtil(Context context) {
        this.context = context;
    }

    /**
     * In pixels.
     */
    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
