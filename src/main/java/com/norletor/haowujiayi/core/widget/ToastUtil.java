/*
 * Shows short toasts through the stored application context, so callers need no context of their
 * own.
 */
package com.norletor.haowujiayi.core.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * @Description: 全局Toast
 * init must be called once, from the Application, before any show.
 */
public class ToastUtil {

    private static Context appContext;

    public static void init(Context context) {
        // The application context is kept rather than the one passed in, so an activity passed in
        // is not retained.
        appContext = context.getApplicationContext();
    }

    public static void show(String message) {
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        // Resolves the resource string first, then shows it like a text message.
        show(appContext.getString(resId));
    }
}
