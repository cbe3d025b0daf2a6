/*
 * Shows a shop code image in a centered dialog (width percent 75) and lets the user save or share
 * it. showCodeDialog loads the code source into iv_code and then wires four actions. A long press
 * on the image and a tap on itv_save both ask for external-storage write permission and, once it
 * is granted, save the image's bitmap to the public Downloads folder under a fixed .jpg name.
 * itv_circle and itv_friend send that bitmap through ShareAction to SHARE_MEDIA.WEIXIN and
 * SHARE_MEDIA.WEIXIN_CIRCLE. Each action reads the bitmap from the ImageView when the gesture
 * happens, and results are reported by toast.
 */
package com.norletor.haowujiayi.view.main.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.util.FileUtils;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.util.PermissionHelper;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.core.widget.ViewHolder;
import com.norletor.haowujiayi.core.widget.dialog.CommonDialog;
import com.norletor.haowujiayi.core.widget.dialog.DialogCallback;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.IOException;

public class ShopCodeDialog {

    /**
     * Serves the image loader, the file save and the UMImage objects; PermissionHelper and
     * ShareAction are built on the separate Activity argument.
     */
    private Context context;


    public ShopCodeDialog(Context context) {
        this.context = context;
    }

    /**
     * code is handed to ImageLoader as the image to load; activity is what permission requests and
     * sharing run on.
     */
    public void showCodeDialog(final String code, final Activity activity, final ShopCodeListener listener) {
        new CommonDialog.DialogBuilder(context)
                .setTitleVisibility(View.GONE).setBottomVisibility(View.GONE).setShowHeader(false)
                .setLayoutRes(R.layout.shop_code_dialog)
                .setCallback(new DialogCallback() {
                    @Override
                    public void onBindView(final CommonDialog dialog, ViewHolder viewHolder) {
                        // Declared final so the listeners below can read the drawable that is
                        // shown later, when the user acts.
                        final ImageView view = viewHolder.findView(R.id.iv_code);
                        ImageLoader.with(context).load(code).intoWithBackground(view);
                        // A long press saves the image; returning true consumes the press, so no
                        // click follows it.
                        viewHolder.setOnLongClickListener(R.id.iv_code, v -> {
                            PermissionHelper permissionHelper = new PermissionHelper(activity);
                            // Uses request code 1000, the same as the save button;
                            // PermissionHelper reports the result through this callback.
                            permissionHelper.requestPermissionsWithCode(1000,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, "保存二维码", new PermissionHelper.PermissionCallback() {
                                        @Override
                                        public void onGranted(int requestCode) {
                                            try {

                                                // Taken from the ImageView's current drawable, so
                                                // the saved file is the image as loaded rather than
                                                // a new fetch of code.
                                                Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
                                                // Fixed file name and directory, so every save
                                                // writes to the same name in the public Downloads
                                                // folder.
                                                FileUtils.saveBitmap(context, bitmap,
                                                        "示例店铺二维码.jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                                                ToastUtil.show("二维码保存成功");
                                            } catch (IOException e) {
                                                Logger.logError(e.getMessage());
                                                ToastUtil.show("二维码保存失败");
                                            }
                                        }

                                        @Override
                                        public void onDenied(int requestCode) {

                                        }
                                    });
                            return true;
                        });
                        // A tap on itv_save runs the same permission request and save path as the
                        // long press.
                        viewHolder.setOnClickListener(R.id.itv_save, v -> {
                            PermissionHelper permissionHelper = new PermissionHelper(activity);
                            permissionHelper.requestPermissionsWithCode(1000,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, "", new PermissionHelper.PermissionCallback() {
                                        @Override
                                        public void onGranted(int requestCode) {

                                            try {

                                                Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
                                                FileUtils.saveBitmap(context, bitmap,
                                                        "示例店铺二维码.jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                                                ToastUtil.show("二维码保存成功");
                                            } catch (IOException e) {
                                                Logger.logError(e.getMessage());
                                                ToastUtil.show("二维码保存失败");
                                            }
                                        }
                                        @Override
                                        public void onDenied(int requestCode) {

                                        }
                                    });

                        }).setOnClickListener(R.id.itv_circle, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The displayed bitmap is used both as the shared image and as its
                                // own thumbnail.
                                Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
                                UMImage image = new UMImage(context, bitmap);
                                UMImage thumb = new UMImage(context, bitmap);
                                image.setThumb(thumb);
                                // Shares to SHARE_MEDIA.WEIXIN through the activity; result, error
                                // and cancel each show a toast, and start does nothing.
                                new ShareAction(activity).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN)
                                        .setCallback(new UMShareListener() {
                                            @Override
                                            public void onStart(SHARE_MEDIA platform) {

                                            }

                                            @Override
                                            public void onResult(SHARE_MEDIA platform) {
                                                ToastUtil.show("分享成功");
                                            }

                                            @Override
                                            public void onError(SHARE_MEDIA platform, Throwable t) {
                                                ToastUtil.show("分享失败");
                                            }

                                            @Override
                                            public void onCancel(SHARE_MEDIA platform) {
                                                ToastUtil.show("取消分享");
                                            }
                                        }).share();
                            }
                        }).setOnClickListener(R.id.itv_friend, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same as the itv_circle handler except that the target platform
                                // is SHARE_MEDIA.WEIXIN_CIRCLE.
                                Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
                                UMImage image = new UMImage(context, bitmap);
                                UMImage thumb = new UMImage(context, bitmap);
                                image.setThumb(thumb);
                                new ShareAction(activity).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .setCallback(new UMShareListener() {
                                            @Override
                                            public void onStart(SHARE_MEDIA share_media) {

                                            }

                                            @Override
                                            public void onResult(SHARE_MEDIA share_media) {
                                                ToastUtil.show("分享成功");
                                            }

                                            @Override
                                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                                ToastUtil.show("分享失败");
                                            }

                                            @Override
                                            public void onCancel(SHARE_MEDIA share_media) {
                                                ToastUtil.show("取消分享");

                                            }
                                        })
                                        .share();
                            }
                        });

                    }
                })
                .setCornerRadius(20)
                .setWidthPercent(75)
                .setGravity(Gravity.CENTER).create().show();
    }

    /**
     * Declares no methods; showCodeDialog only receives it as a parameter.
     */
    public interface ShopCodeListener {

    }
}
