/*
 * Shows a title and a text body in a centered CommonDialog at 80% of the screen width with corner
 * radius 10. The header is shown with the title, its close icon is invisible and the bottom bar is
 * hidden. The body layout dialog_text gets its text in onBindView, and both the ok and close
 * handlers dismiss the dialog.
 */
package com.norletor.haowujiayi.core.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.norletor.haowujiayi.core.R;
import com.norletor.haowujiayi.core.widget.ViewHolder;

public class MessageDialogHelper {

    private Context context;

    public MessageDialogHelper(Context context) {
        this.context=context;
    }

    public void showMessage(String title, final String content){
        new CommonDialog.DialogBuilder(context)
                .setTitleVisibility(View.GONE)
                .setBottomVisibility(View.GONE)
                .setOkBackground(R.drawable.bg_yellow_d2l)
                .setShowHeader(true)
                .setCloseVisibility(View.INVISIBLE)
                .setMessage(title)
                .setLayoutRes(R.layout.dialog_text)
                .setCallback(new DialogCallback() {
                    @Override
                    public void onBindView(final CommonDialog dialog, ViewHolder holder) {
                        holder.setText(R.id.tv_msg,content);
                    }

                    @Override
                    public void onOkClick(CommonDialog dialog, View v) {
                        // dismiss goes through CommonDialog.dismiss, which calls this callback's
                        // onDismiss, the empty default, before closing.
                        dialog.dismiss();
                    }

                    @Override
                    public void onCloseClick(CommonDialog dialog, View v) {
                        dialog.dismiss();
                    }
                })
                .setCornerRadius(10)
                .setWidthPercent(80)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }

}
