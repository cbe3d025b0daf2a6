/*
 * Offers the share options for a group-buy product and builds the image card used to share to
 * WeChat Moments or to save. The constructor requests the mini-program code at once and caches a
 * successful result. When the user picks Moments or the QR-code option, fetchWxaCodeAndShare uses
 * the cached code or, if none is cached, requests one behind a loading dialog. Both paths end in
 * showNameCardDialog, whose button acts only after the card reports its image load result. Dialogs
 * are built on the activity passed in, and fetched results open a dialog only while that activity
 * is not finishing.
 */
package com.norletor.haowujiayi.view.product.detail;

import io.reactivex.disposables.Disposable;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.api.shop.ShopServiceImpl;
import com.norletor.haowujiayi.core.util.DensityUtil;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.core.widget.ViewHolder;
import com.norletor.haowujiayi.core.widget.dialog.CommonDialog;
import com.norletor.haowujiayi.core.widget.dialog.DialogCallback;
import com.norletor.haowujiayi.core.widget.dialog.LoadingDialog;
import com.norletor.haowujiayi.entities.response.GbuyShareEntity;
import com.norletor.haowujiayi.entities.response.ProductEntity;
import com.norletor.haowujiayi.entities.response.WxaCodeEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.product.detail.widget.ViewNameCard;
import com.norletor.haowujiayi.wxapi.WxAppOpener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ProductShareHelper {

    private Activity activity;
    /**
     * Assigned only by the constructor's request callback; it stays null until that request
     * succeeds, and errors leave it null.
     */
    private WxaCodeEntity wxaCodeEntity;

    /**
     * Package-private, so it is created from within this package. The request starts here so a
     * later share tap can skip the network; its error, logout and network-failure callbacks do
     * nothing, leaving the field null.
     */
    ProductShareHelper(Activity activity, GbuyShareEntity gbuyShareEntity, ProductEntity productEntity) {
        this.activity = activity;
        ShopServiceImpl shopService = new ShopServiceImpl();
        shopService.createGbuyWxaCode(gbuyShareEntity, productEntity, new ApiCallback<WxaCodeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(WxaCodeEntity wxaCodeEntity) {
                ProductShareHelper.this.wxaCodeEntity = wxaCodeEntity;
            }

            @Override
            public void onError(int resultCode, String msg) {

            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNetError() {

            }
        });
    }

    private void fetchWxaCodeAndShare(ProductEntity productEntity, GbuyShareEntity gbuyShareEntity, boolean isShareCircle) {
        // With no cached code a new request is made; its result goes straight to the card dialog
        // and is not written to the field, so the next tap requests again.
        if (wxaCodeEntity == null) {
            ShopServiceImpl shopService = new ShopServiceImpl();
            shopService.createGbuyWxaCode(gbuyShareEntity, productEntity, new ApiCallback<WxaCodeEntity>() {
                // Held on the callback object so onComplete dismisses the same dialog that
                // onSubscribe showed.
                LoadingDialog loadingDialog;

                @Override
                public void onSubscribe(Disposable d) {
                    loadingDialog = new LoadingDialog(activity);
                    loadingDialog.showLoading(R.string.waiting, true);
                }

                @Override
                public void onSuccess(WxaCodeEntity wxaCodeEntity) {
                    // The response can arrive after the user has left the screen; in that case no
                    // dialog is opened on the finishing activity.
                    if (!activity.isFinishing())
                        showNameCardDialog(productEntity, wxaCodeEntity, isShareCircle);
                }

                @Override
                public void onError(int resultCode, String msg) {

                }

                @Override
                public void onLogout() {

                }

                @Override
                public void onComplete() {
                    // loadingDialog is null if onComplete arrives without onSubscribe having run.
                    // The finishing check avoids touching a window that is being torn down.
                    if (!activity.isFinishing() && loadingDialog != null)
                        loadingDialog.dismissLoading();
                }

                @Override
                public void onNetError() {
                    ToastUtil.show(R.string.net_error);
                }
            });
        } else {
            // The cached code is used at once, with no loading dialog and no network call.
            if (!activity.isFinishing())
                showNameCardDialog(productEntity, wxaCodeEntity, isShareCircle);
        }
    }

    /**
     * Shows the card in a centred dialog at 90% width with rounded corners. isShareCircle decides
     * whether its button shares to Moments or saves.
     */
    private void showNameCardDialog(ProductEntity product, WxaCodeEntity wxaCodeEntity, boolean isShareCircle) {
        new CommonDialog.DialogBuilder(activity).setTitleVisibility(View.GONE)
                .setBottomVisibility(View.GONE)
                .setShowHeader(false)
                .setLayoutRes(R.layout.dialog_name_card)
                .setCallback(new DialogCallback() {
                    // Shared between the load callback and the click listener below, both of which
                    // run later on this same callback object.
                    int cardState = 0;// 0 loading, 1 loaded, 2 load failed

                    @Override
                    public void onBindView(CommonDialog dialog, ViewHolder holder) {
                        ViewNameCard view_vc = holder.findView(R.id.view_vc);
                        Button btn_share_image = holder.findView(R.id.btn_share_image);
                        // The grey background and state 0 are reset on every bind, so the button
                        // always starts in the loading state.
                        btn_share_image.setBackgroundResource(R.drawable.circle_gray_light_4);
                        cardState = 0;
                        // On success the callback sets state 1 and turns the button red; on
                        // failure it sets state 2 and keeps it grey.
                        view_vc.bindCard(product, "拼团价", wxaCodeEntity, isLoadSuccess -> {
                            int bgRes = R.drawable.circle_red_light_4;
                            if (isLoadSuccess) {
                                cardState = 1;
                            } else {
                                cardState = 2;
                                bgRes = R.drawable.circle_gray_light_4;
                            }
                            btn_share_image.setBackgroundResource(bgRes);
                        });
                        // One button, two roles: Moments sharing hides the notice text, while
                        // saving shows it.
                        if (isShareCircle) {
                            holder.setText(R.id.btn_share_image, "分享到朋友圈");
                            holder.setVisibility(R.id.tv_notice, View.GONE);
                        } else {
                            holder.setText(R.id.btn_share_image, "保存图片");
                            holder.setVisibility(R.id.tv_notice, View.VISIBLE);
                        }
                        // Taps while loading or after a failed load only show a toast; only state
                        // 1 goes on to render the card.
                        holder.setOnClickListener(R.id.btn_share_image, v -> {
                            if (cardState == 0) {
                                ToastUtil.show("小程序图片加载中...");
                                return;
                            }
                            if (cardState == 2) {
                                ToastUtil.show("小程序图片加载失败");
                                return;
                            }
                            // A null bitmap is reported as a failed save in both modes.
                            Bitmap bitmap = view_vc.saveCard();
                            if (bitmap != null) {
                                if (isShareCircle) {
                                    // The same bitmap serves as both the shared image and its
                                    // thumbnail.
                                    UMImage image = new UMImage(activity, bitmap);
                                    UMImage thumb = new UMImage(activity, bitmap);
                                    image.setThumb(thumb);
                                    // Shares through the UMeng ShareAction to the WeChat Moments
                                    // platform; the listener only reports success, failure or
                                    // cancellation with a toast.
                                    new ShareAction(activity).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(new UMShareListener() {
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
                                    }).share();
                                } else {
                                    // Save mode reports success based only on saveCard returning a
                                    // bitmap.
                                    ToastUtil.show("小程序图片保存成功");
                                }
                            } else {
                                ToastUtil.show("小程序图片保存失败");
                            }
                        });
                    }
                })
                .setCornerRadius(DensityUtil.dp2px(activity, 13.0F))
                .setWidthPercent(90)
                .setGravity(Gravity.CENTER)
                .create().show();
    }

    /**
     * Opens a full-width sheet at the bottom of the screen listing the share targets for this
     * product.
     */
    public void showShareDialog(GbuyShareEntity gbuyShareEntity, ProductEntity product) {
        new CommonDialog.DialogBuilder(activity).setTitleVisibility(View.GONE)
                .setBottomVisibility(View.GONE)
                .setShowHeader(false)
                .setLayoutRes(R.layout.dialog_share_nac)
                .setCallback(new DialogCallback() {
                    @Override
                    public void onBindView(CommonDialog dialog, ViewHolder holder) {
                        // Shows the group-buy steps section of the shared layout.
                        holder.setVisibility(R.id.ll_group_step, View.VISIBLE);
                        holder.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());
                        // Plain WeChat sharing goes through WxAppOpener and needs no mini-program
                        // code, so it skips the fetch.
                        holder.setOnClickListener(R.id.rl_wx, v -> {
                            WxAppOpener.shareToWx(activity, product, gbuyShareEntity);
                        });
                        holder.setOnClickListener(R.id.rl_wx_circle, v -> {
                            // 分享朋友圈
                            fetchWxaCodeAndShare(product, gbuyShareEntity, true);
                        });
                        // The QR-code option builds the same card, but in save mode.
                        holder.setOnClickListener(R.id.rl_qrcode, v -> {
                            fetchWxaCodeAndShare(product, gbuyShareEntity, false);
                        });
                    }
                })
                .setCornerRadius(0)
                .setWidthPercent(100)
                .setGravity(Gravity.BOTTOM)
                .create().show();
    }
}
