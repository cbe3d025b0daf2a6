/*
 * Shows a centered dialog built from the shop_audit_dialog layout, with title bar, footer and
 * header hidden, width percent 80 and corner radius 20. Its only wired control is btn_ok, which
 * dismisses the dialog.
 */
package com.norletor.haowujiayi.view.main.shop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.widget.ViewHolder;
import com.norletor.haowujiayi.core.widget.dialog.CommonDialog;
import com.norletor.haowujiayi.core.widget.dialog.DialogCallback;

public class ShopAuditDialog {

    /**
     * Used only to build the dialog; each showAuditDialog call creates and shows a fresh one.
     */
    private Context context;

    public ShopAuditDialog(Context context) {
        this.context = context;
    }

    public void showAuditDialog() {
        new CommonDialog.DialogBuilder(context)
                .setTitleVisibility(View.GONE).setBottomVisibility(View.GONE).setShowHeader(false)
                .setLayoutRes(R.layout.shop_audit_dialog)
                .setCallback(new DialogCallback() {
                    @Override
                    public void onBindView(final CommonDialog dialog, ViewHolder viewHolder) {
                        viewHolder.setOnClickListener(R.id.btn_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                              dialog.dismiss();
                            }
                        });
                    }
                })
                .setCornerRadius(20).setWidthPercent(80).setGravity(Gravity.CENTER).create().show();
    }
}
