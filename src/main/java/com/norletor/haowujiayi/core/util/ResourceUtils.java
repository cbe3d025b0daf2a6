/*
 * Static shortcuts that read a string resource and a color resource from a context, the color
 * through ContextCompat.
 */
package com.norletor.haowujiayi.core.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class ResourceUtils {
    public static String getString(Context context,int resId){
        return context.getResources().getString(resId);
    }

    public static int getColorRes(Context context,int colorResId){
        return ContextCompat.getColor(context,colorResId);
    }
}
