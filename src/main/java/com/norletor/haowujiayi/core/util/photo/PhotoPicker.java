/*
 * Links a callback to PhotoPickActivity through one static slot. pickPhoto stores the callback and
 * starts the activity from the front screen, and the activity later calls deliver. Only one pick
 * can wait at a time, and a second pickPhoto replaces the waiting callback.
 */
package com.norletor.haowujiayi.core.util.photo;

import android.app.Activity;
import android.content.Intent;

import com.norletor.haowujiayi.core.util.ActivityStack;

import java.util.Collections;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * Picks one photo with the system's picker, from whatever screen is in front, and hands its file
 * to the callback.
 */
public class PhotoPicker {
    public static final int REQUEST_PICK = 1001;
    private static PhotoPickCallback pending;

    public interface PhotoPickCallback {
        void onPickSuccess(int requestCode, List<PhotoInfo> resultList);

        void onPickFailed(int requestCode, String errorMsg);
    }

    public static void pickPhoto(PhotoPickCallback callback) {
        pending = callback;
        // Starts from ActivityStack's current activity, so the caller needs no Activity of its
        // own.
        Activity activity = ActivityStack.getCurrentActivity();
        activity.startActivity(new Intent(activity, PhotoPickActivity.class));
    }

    /** Hands the picker's outcome to the waiting callback: a photo, or why there is none. */
    static void deliver(PhotoInfo photo, String errorMsg) {
        // The slot is cleared before the callback runs. So each callback is called at most once,
        // and a pick started from inside it gets a fresh slot.
        PhotoPickCallback callback = pending;
        pending = null;
        if (callback == null) {
            return;
        }
        if (photo != null) {
            // Success always carries a one-item list and the fixed REQUEST_PICK code.
            callback.onPickSuccess(REQUEST_PICK, Collections.singletonList(photo));
        } else {
            callback.onPickFailed(REQUEST_PICK, errorMsg);
        }
    }
}
