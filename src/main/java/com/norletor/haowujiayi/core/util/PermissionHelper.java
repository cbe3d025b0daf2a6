/*
 * Checks and requests runtime permissions for one Activity and reports the outcome through a
 * PermissionCallback. A request first checks each permission; if none is denied it calls onGranted
 * at once with the code, otherwise it asks the system. The Activity must forward its permission
 * result to handlePermissionResult or onPermissionsResult, which calls onGranted only when every
 * result is PERMISSION_GRANTED and does nothing when the request code differs. The callback is
 * kept in a field, so each new request replaces the one a pending result will reach.
 */
package com.norletor.haowujiayi.core.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * @Description: 权限请求辅助类
 *
 *
 */
public class PermissionHelper {
    private Activity activity;

    private PermissionCallback callback;

    private String rationale;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }



    public void handlePermissionResult(int permissionCode, int requestCode, String[] permissions, int[] results) {
        if (requestCode == permissionCode) {
            boolean isPermitted = true;
            // An empty results array leaves isPermitted true, so it is reported as granted.
            for (int result : results) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isPermitted = false;
                    break;
                }
            }

            if (isPermitted) {
                callback.onGranted(requestCode);
            } else {
                callback.onDenied(requestCode);
            }
        }
    }

    public void requestPermissionsWithCode(int permissionCode, String[] permissions, String rationale,
                                           PermissionCallback callback) {

        this.rationale = rationale;
        this.callback = callback;
        boolean needRequest = false;
        // An empty permissions array needs no request and goes straight to onGranted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) {
                needRequest = true;
                break;
            }
        }
        if (needRequest) {
            ActivityCompat.requestPermissions(activity, permissions, permissionCode);
        } else {
            callback.onGranted(permissionCode);
        }
    }

    public interface PermissionCallback {
        void onGranted(int code);
        void onDenied(int code);
    }

    // 以下为使用默认权限码的便捷方法

    public void onPermissionsResult(int requestCode, String[] permissions, int[] results) {
        handlePermissionResult(999, requestCode, permissions, results);
    }

    public void requestPermissions(String[] permissions, String rationale, PermissionCallback callback) {
        // Uses the default code 999, which matches onPermissionsResult.
        requestPermissionsWithCode(999, permissions, rationale, callback);
    }

}
