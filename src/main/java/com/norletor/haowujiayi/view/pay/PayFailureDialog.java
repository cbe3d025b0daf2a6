/*
 * Shows the retry prompt used after a failed payment check. show builds a CommonDialog from the
 * shop_open_pay_failure_dialog layout and binds its two buttons in onBindView. Cancel only
 * dismisses the dialog, while OK calls the caller's RetryListener and then dismisses it.
 */
package com.norletor.haowujiayi.view.pay;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.util.DensityUtil;
import com.norletor.haowujiayi.core.widget.ViewHolder;
import com.norletor.haowujiayi.core.widget.dialog.CommonDialog;
import com.norletor.haowujiayi.core.widget.dialog.DialogCallback;

/**
 * Builds a header-less, title-less failure dialog from a custom layout. Each show call creates a
 * new dialog.
 */
public class PayFailureDialog {
    /**
     * Used both to build the dialog and to convert the corner radius from dp to pixels.
     */
    private Context context;

    public PayFailureDialog(Context context) {
        this.context = context;
    }

    /**
     * listener must be non-null; it is called only from the OK button.
     */
    public void show(final PayFailureDialog.RetryListener listener) {
        new CommonDialog.DialogBuilder(context)
                .setTitleVisibility(View.GONE)
                .setBottomVisibility(View.GONE)
                .setShowHeader(false)
                .setLayoutRes(R.layout.shop_open_pay_failure_dialog)
                .setCallback(new DialogCallback() {
                    @Override
                    public void onBindView(final CommonDialog dialog, ViewHolder holder) {
                        holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retry runs before dismiss, so the dialog is still showing while
                                // the listener works.
                                listener.onRetry();
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setCornerRadius(DensityUtil.dp2px(context, 8.0F))
                .setWidthPercent(80 /* 占屏幕宽度的百分比*/)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }

    public interface RetryListener {
        void onRetry();
    }
}
