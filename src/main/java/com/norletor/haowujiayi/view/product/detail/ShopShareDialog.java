/*
 * Shows a bottom sheet that lets the user share their shop to WeChat as a mini program card
 * through the Umeng share SDK. showShareDialog builds a full-width CommonDialog from the share
 * layout. Its bind callback hides two description lines unless type is 2, wires the cancel button,
 * and wires the WeChat row. That row builds a UMMin with thumbnail, title, description and a path
 * built from the current shop id. ShareAction then sends the card, and the listener reports the
 * outcome with toasts.
 */
package com.norletor.haowujiayi.view.product.detail;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.core.widget.ViewHolder;
import com.norletor.haowujiayi.core.widget.dialog.CommonDialog;
import com.norletor.haowujiayi.core.widget.dialog.DialogCallback;
import com.norletor.haowujiayi.wxapi.WxAppOpener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

public class ShopShareDialog {
    /**
     * The same Activity is used for the dialog, the thumbnail image and the ShareAction.
     */
    private Activity activity;

    public ShopShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void showShareDialog(final int type) {
        new CommonDialog.DialogBuilder(activity)
                .setTitleVisibility(View.GONE)
                .setBottomVisibility(View.GONE)
                .setShowHeader(false)
                .setLayoutRes(R.layout.dialog_share)
                .setCallback(new DialogCallback() {
                    @Override
                    public void onBindView(CommonDialog dialog, ViewHolder holder) {
                        // Only type 2 keeps both description lines visible; any other value, such
                        // as 1, hides them both.
                        if (type != 2) {
                            holder.setVisibility(R.id.tv_des_1, View.GONE);
                            holder.setVisibility(R.id.tv_des_2, View.GONE);
                        }
                        // Cancel only dismisses the dialog and starts no share.
                        holder.setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss());
                        holder.setOnClickListener(R.id.rl_wx, view -> {
                            String linkUrl = "http://www.shop.example";
                            UMMin umMiniProgramObject = new UMMin(linkUrl);
                            UMImage umImage = new UMImage(activity, R.mipmap.share_main);
                            umMiniProgramObject.setThumb(umImage);
                            umMiniProgramObject.setTitle("[有人@我]福利~我的店铺已放好优惠券给您使用，精选好货快来逛逛吧~");
                            umMiniProgramObject.setDescription("[有人@我]福利~我的店铺已放好优惠券给您使用，精选好货快来逛逛吧~");
                            // The path comes from the shop id held by the app singleton, so the
                            // shared card leads to that shop.
                            String path = WxAppOpener.buildPath(HWJYApp.getInstance().getShopId());
                            umMiniProgramObject.setPath(path);
                            umMiniProgramObject.setUserName("YOUR_WX_MINI_PROGRAM_ID");
                            new ShareAction(activity)
                                    .withMedia(umMiniProgramObject)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .setCallback(new UMShareListener() {
                                        // Nothing happens when sharing starts; the dialog stays
                                        // open until a result arrives.
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {

                                        }

                                        // Only a successful share closes the dialog. Errors and
                                        // cancels just show a toast and leave it open, so the user
                                        // can tap the WeChat row again.
                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {

                                            ToastUtil.show("分享成功");
                                            dialog.dismiss();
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
                        });
                    }
                })
                .setCornerRadius(0)
                .setWidthPercent(100)
                .setGravity(Gravity.BOTTOM)
                .create().show();
    }
}
