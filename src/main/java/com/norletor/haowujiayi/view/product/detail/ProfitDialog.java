/*
 * Shows a centered popup with two profit amounts, one for the user and one for the group, each
 * with a yen sign in front. It builds a CommonDialog with title, bottom bar and header hidden, and
 * fills its custom layout from the bind callback.
 */
package com.norletor.haowujiayi.view.product.detail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.widget.ViewHolder;
import com.norletor.haowujiayi.core.widget.dialog.CommonDialog;
import com.norletor.haowujiayi.core.widget.dialog.DialogCallback;

public class ProfitDialog {
    private Context context;

    public ProfitDialog(Context context) {
        this.context = context;
    }

    /**
     * The amounts are shown exactly as passed, so "12.50" appears as ¥12.50, and by Java string
     * concatenation a null shows as ¥null.
     */
    public void showProfitDialog(String userProfit, String groupProfit) {
        new CommonDialog.DialogBuilder(context)
                .setTitleVisibility(View.GONE)
                .setBottomVisibility(View.GONE)
                .setShowHeader(false)
                .setLayoutRes(R.layout.prodict_profit_dialog)
                .setCallback(new DialogCallback() {
                    @Override
                    public void onBindView(CommonDialog dialog, ViewHolder holder) {

                        holder.setText(R.id.tv_user_profit, "¥" + userProfit);
                        holder.setText(R.id.tv_group_profit, "¥" + groupProfit);
                    }
                })
                .setCornerRadius(20)
                .setWidthPercent(80)
                .setGravity(Gravity.CENTER)
                .create().show();
    }
}
