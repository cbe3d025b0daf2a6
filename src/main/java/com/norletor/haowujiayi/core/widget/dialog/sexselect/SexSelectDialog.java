/*
 * Opens a full-width, cancelable dialog at the bottom of the screen, built with
 * CommonDialog.DialogBuilder from the dialog_select_sex layout, with the OK button hidden and the
 * close button invisible. Tapping the male or female item passes 1 or 2 to the caller's listener
 * and dismisses the dialog.
 */
package com.norletor.haowujiayi.core.widget.dialog.sexselect;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.norletor.haowujiayi.core.R;
import com.norletor.haowujiayi.core.widget.ViewHolder;
import com.norletor.haowujiayi.core.widget.dialog.CommonDialog;
import com.norletor.haowujiayi.core.widget.dialog.DialogCallback;

/**
 * 选择性别的dialog
 */
public class SexSelectDialog {
    /**
     * Kept so that each showSexDialog call can build a new dialog.
     */
    private Context context;

    public SexSelectDialog(Context context) {
        this.context = context;
    }

    public void showSexDialog(final OnSexSelectListener listener) {

        new CommonDialog.DialogBuilder(context)
                .setShowHeader(true)
                .setMessage("请选择性别")
                .setCloseVisibility(View.INVISIBLE)
                .setOkVisibility(View.GONE)
                .setOuterBackground(R.color.white)
                .setCallback(new DialogCallback() {
                    @Override
                    public void onBindView(CommonDialog dialog, ViewHolder viewHolder) {
                        viewHolder
                                .setOnClickListener(R.id.tv_male, (view) -> {
                                    // The male item reports 1 and the female item reports 2, each
                                    // before the dialog is dismissed.
                                    listener.onSexSelected(1);
                                    dialog.dismiss();
                                })
                                .setOnClickListener(R.id.tv_female, (view) -> {
                                    listener.onSexSelected(2);
                                    dialog.dismiss();
                                });
                    }

                    @Override
                    public void onCloseClick(CommonDialog dialog, View view) {
                        // The close view is INVISIBLE rather than GONE, so it keeps its space; if
                        // it is clicked, the dialog is only dismissed and the listener is not
                        // called.
                        dialog.dismiss();
                    }
                })
                .setWidthPercent(100)
                .setCancelable(true)
                .setLayoutRes(R.layout.dialog_select_sex)
                .setGravity(Gravity.BOTTOM)
                .create().show();
    }

    /**
     * Receives 1 for the male item and 2 for the female item.
     */
    public interface OnSexSelectListener {
        void onSexSelected(int sex);
    }
}
