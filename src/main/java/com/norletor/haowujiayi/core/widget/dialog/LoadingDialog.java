/*
 * Keeps at most one loading dialog per instance for an Activity. showLoading closes any dialog
 * still shown, builds a new one from dialog_loading and shows it, and dismissLoading closes it and
 * clears the reference. Any exception while building or showing is caught and dropped, so a failed
 * show never reaches the caller.
 */
package com.norletor.haowujiayi.core.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norletor.haowujiayi.core.R;
import com.norletor.haowujiayi.core.util.ResourceUtils;

public class LoadingDialog {

    private Dialog dialog;
    private Activity activity;
    private TextView messageView;

    private DialogInterface.OnCancelListener cancelListener;

    public LoadingDialog(Activity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Does nothing visible when no dialog is held, and the reference is cleared either way.
     */
    public void dismissLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public void showLoading(int resId, boolean cancelable) {
        // Resolves the string resource, then takes the String path.
        showLoading(ResourceUtils.getString(activity, resId), cancelable);
    }

    public void showLoading(String value, boolean cancelable) {
        try {
            // Showing a dialog for a finishing Activity is skipped entirely.
            if (activity.isFinishing()) {
                return;
            }
            // A loader still showing from an earlier call is closed before its reference is lost.
            dismissLoading();

            dialog = new Dialog(activity, R.style.dialog_loading);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A touch outside never closes it; the cancelable argument decides only whether the
            // back key can.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle("");

            dialog.setContentView(R.layout.dialog_loading);

            messageView = dialog.findViewById(R.id.loading_tv);
            // Null or empty text hides the label instead of showing a blank line.
            if (TextUtils.isEmpty(value)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setText(value);
            }
            dialog.setCancelable(cancelable);
            if (cancelListener != null) {
                dialog.setOnCancelListener(cancelListener);
            }
            dialog.show();
        } catch (Exception e) {
            // ignore
        }
    }

}
