/*
 * Wraps a context and reads device facts through it on each call, with no caching.
 */
package com.norletor.haowujiayi.app;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the device that screens ask for: the screen width and the app's version name.
 */
public class DeviceInfo {
    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public String getVersionName() {
        try {
            // Looks up this app's own package with flags 0. If the package is not found, an empty
            // string is returned instead of the exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
