/*
 * Saves a bitmap through FileUtils into the activity's cache folder and returns it as a File.
 */
package com.norletor.haowujiayi.core.util.bitmap;

import android.app.Activity;
import android.graphics.Bitmap;

import com.norletor.haowujiayi.core.util.FileUtils;
import com.norletor.haowujiayi.core.util.Logger;

import java.io.File;
import java.io.IOException;

/**
 * Bitmaps written to files.
 */
public class BitmapFileUtil {

    /** Writes the bitmap as a JPEG in the activity's cache folder; null when that fails. */
    public static File saveBitmap(Bitmap bitmap, Activity activity) {
        try {
            // The millisecond timestamp gives each save its own name. FileUtils' return value is
            // used as the file's path.
            return new File(FileUtils.saveBitmap(activity, bitmap, "share_" + System.currentTimeMillis() + ".jpg", activity.getCacheDir()));
        } catch (IOException e) {
            // The error is logged and null is returned, so callers must check for null before use.
            Logger.logError(e.getMessage());
            return null;
        }
    }
}
