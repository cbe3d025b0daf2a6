/*
 * Builds one AlertDialog in the constructor from string resources, with a single button whose null
 * listener only dismisses it. show can be called again to reopen the same dialog.
 */
package com.norletor.haowujiayi.view.login;

import android.app.AlertDialog;
import android.content.Context;

import com.norletor.haowujiayi.R;

/**
 * Tells a user without an invite code how to get one.
 */
public class NoCodeDialog {
    private final AlertDialog dialog;

    public NoCodeDialog(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.no_code_title)
                .setMessage(R.string.no_code_message)
                .setPositiveButton(R.string.no_code_ok, null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
