/*
 * Shows a centered, header-less dialog built from shop_apply_dialog that displays a bundled QR
 * code image and an OK button. Long-pressing the image decodes the same drawable resource and
 * saves it through FileUtils under a .jpg name in the public Download directory. Pressing OK
 * dismisses the dialog and then notifies the optional ConfirmListener. The Context given to the
 * constructor drives the dialog, the image loading and the resource decoding.
 */
package com.norletor.haowujiayi.view.shop.auditshop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.util.FileUtils;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.core.widget.ViewHolder;
import com.norletor.haowujiayi.core.widget.dialog.CommonDialog;
import com.norletor.haowujiayi.core.widget.dialog.DialogCallback;

import java.io.IOException;

public class ShopApplyDialog {
    private Context context;

    public ShopApplyDialog(Context context) {
        this.context = context;
    }

    /**
     * Invoked only after the OK button has already dismissed the dialog.
     */
    public interface ConfirmListener {
        void onConfirm();
    }

    public void showDialog(ShopApplyDialog.ConfirmListener listener) {
        new CommonDialog.DialogBuilder(context).setTitleVisibility(View.GONE)
                .setBottomVisibility(View.GONE)
                .setShowHeader(false)
                .setLayoutRes(R.layout.shop_apply_dialog)
                .setCallback(new DialogCallback() {
                    @Override
                    public void onBindView(CommonDialog baseDialog, ViewHolder viewHolder) {
                        ImageView codeImageView = viewHolder.findView(R.id.iv_code);
                        ImageLoader.with(context).load(R.mipmap.daoshi_erweima_hd).intoWithBackground(codeImageView);
                        // The bitmap is decoded again from resources on each long press rather
                        // than taken from the ImageView. The toast appears only when saveBitmap
                        // returns without an IOException; on failure only the stack trace is
                        // printed. Returning false leaves the long click unconsumed.
                        codeImageView.setOnLongClickListener(v -> {
                            Bitmap qrBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.daoshi_erweima_hd);
                            try {
                                FileUtils.saveBitmap(context, qrBitmap, "好物加一导师二维码.jpg", Environment.getExternalStoragePublicDirectory("Download"));
                                ToastUtil.show("二维码保存成功");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return false;
                        });
                        viewHolder.setOnClickListener(R.id.btn_ok, v -> {
                            // The dialog is dismissed before the listener runs. A null listener is
                            // allowed and simply skipped.
                            baseDialog.dismiss();
                            if (listener != null) {
                                listener.onConfirm();
                            }
                        });
                    }
                }).setCornerRadius(20).setWidthPercent(80).setGravity(Gravity.CENTER).create().show();

    }

}
