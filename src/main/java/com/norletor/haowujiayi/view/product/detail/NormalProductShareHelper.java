/*
 * Drives product sharing from one bottom sheet. A WeChat friend share sends a mini-program card
 * whose thumbnail is a screenshot of a rendered product layout. The Moments and QR-code actions
 * both show a name card that embeds a mini-program code. The code is requested once at
 * construction and cached in a field, and fetchWxaCodeAndShowCard uses the cache or fetches again.
 * Screenshots go through drawViewToBitmap, which draws the view, saves it to a file and decodes it
 * back.
 */
package com.norletor.haowujiayi.view.product.detail;

import io.reactivex.disposables.Disposable;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.api.shop.ShopServiceImpl;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.core.util.bitmap.BitmapFileUtil;
import com.norletor.haowujiayi.core.util.DensityUtil;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.core.widget.ViewHolder;
import com.norletor.haowujiayi.core.widget.dialog.CommonDialog;
import com.norletor.haowujiayi.core.widget.dialog.DialogCallback;
import com.norletor.haowujiayi.core.widget.dialog.LoadingDialog;
import com.norletor.haowujiayi.entities.response.ProductEntity;
import com.norletor.haowujiayi.entities.response.WxaCodeEntity;
import com.norletor.haowujiayi.view.product.detail.widget.ShareProLayout;
import com.norletor.haowujiayi.view.product.detail.widget.ViewNameCard;
import com.norletor.haowujiayi.wxapi.WxAppOpener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.io.File;

/**
 * Builds the product share sheet and its three routes: a WeChat mini-program card, a name card
 * shared to Moments, and a name card saved as an image. Every dialog is tied to the activity
 * passed in.
 */
public class NormalProductShareHelper {
    /**
     * Host for every dialog, ShareAction, UMImage and LoadingDialog here, held for as long as the
     * helper lives.
     */
    private Activity activity;
    /**
     * Cached mini-program code. It stays null until the constructor's request succeeds and is
     * never cleared afterwards.
     */
    private WxaCodeEntity wxaCodeEntity;

    /**
     * Starts fetching the mini-program code as soon as the helper is built, so a later name-card
     * request can reuse it. Errors are ignored here; the field just stays null and
     * fetchWxaCodeAndShowCard requests it again.
     */
    public NormalProductShareHelper(Activity activity, ProductEntity product) {
        this.activity = activity;
        // Only onSuccess has any effect, so logout, error and network failures leave the cache
        // null without telling the user.
        ApiCallback<WxaCodeEntity> callback = new ApiCallback<WxaCodeEntity>() {
            @Override
            public void onLogout() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(WxaCodeEntity data) {
                // This is the only place the field is set; once set, fetchWxaCodeAndShowCard skips
                // the network call.
                wxaCodeEntity = data;
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onNetError() {

            }
        };
        ShopServiceImpl shopService = new ShopServiceImpl();
        shopService.createWxaCode(product, callback);
    }

    /**
     * The thumbnail is the captured product layout. The title and description are the same text,
     * built from the product's Chinese name.
     */
    private UMMin buildMiniProgramMedia(Bitmap bitmap, ProductEntity product) {
        String linkUrl = "http://www.shop.example";
        // UMMin is built around this web URL. The page opened inside the mini-program comes from
        // setPath below.
        UMMin umMiniProgramObject = new UMMin(linkUrl);
        UMImage umImage = new UMImage(activity, bitmap);
        // QUALITY makes the thumbnail smaller by lowering image quality instead of scaling the
        // image down.
        umImage.compressStyle = UMImage.CompressStyle.QUALITY;
        umMiniProgramObject.setThumb(umImage);
        // For a cnName of 保温杯, both title and description read 我推荐保温杯给你~.
        umMiniProgramObject.setTitle("我推荐" + product.getCnName() + "给你~");
        umMiniProgramObject.setDescription("我推荐" + product.getCnName() + "给你~");
        // The path comes from WxAppOpener.buildPath for this same product, so the card opens the
        // product being shared.
        String path = WxAppOpener.buildPath(product);
        umMiniProgramObject.setPath(path);
        umMiniProgramObject.setUserName("YOUR_WX_MINI_PROGRAM_ID");
        return umMiniProgramObject;
    }

    /**
     * The dialog is shown so that ShareProLayout gets laid out and can be captured. It is
     * dismissed before sharing, and on image-load failure it closes without sharing.
     */
    private void showWxShareDialog(ProductEntity product) {
        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        // Inflated with a null root, so the root's XML layout params are dropped and the dialog
        // window decides its size.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_wx_pro, null);
        final ShareProLayout shareProLayout = view.findViewById(R.id.view_sp);
        // Capture and sharing both run from this callback, after bindProduct reports whether the
        // product's images loaded.
        shareProLayout.bindProduct(product, success -> {
            if (!success) {
                ToastUtil.show("图片加载失败");
                dialog.dismiss();
                return;
            }
            // The one-second wait gives the layout time to draw the loaded images before capture.
            // Capturing sooner can give a blank or partial bitmap.
            new Handler().postDelayed(() -> {
                // captureView only needs the size the view already has, so the dialog can close
                // first.
                dialog.dismiss();
                // Besides returning the bitmap, this writes a file through BitmapFileUtil, as
                // drawViewToBitmap does on every capture.
                Bitmap bitmap = captureView(shareProLayout);
                // Only reached when decoding the saved file fails; see drawViewToBitmap.
                if (bitmap == null) {
                    ToastUtil.show("生成图片失败");
                    return;
                }
                // Sends the card to a WeChat chat (SHARE_MEDIA.WEIXIN). The listener only shows a
                // toast for each outcome, and onStart does nothing.
                new ShareAction(activity)
                        .withMedia(buildMiniProgramMedia(bitmap, product))
                        .setPlatform(SHARE_MEDIA.WEIXIN)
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

            }, 1000);

        });
        // Must come before setContentView, which is when Android locks the window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * circle true shares the card image to WeChat Moments. circle false only renders the card and
     * reports it as saved.
     */
    private void showNameCardDialog(ProductEntity product, String promotion, WxaCodeEntity wxaCodeEntity, boolean circle) {
        // A centered dialog at 90% width with no title or bottom bar. Its content comes from
        // dialog_name_card and is wired up in onBindView.
        new CommonDialog.DialogBuilder(activity)
                .setTitleVisibility(View.GONE)
                .setBottomVisibility(View.GONE)
                .setShowHeader(false)
                .setLayoutRes(R.layout.dialog_name_card)
                .setCallback(new DialogCallback() {
                    // 0: loading, 1: loaded, 2: failed
                    int status = 0;

                    @Override
                    public void onBindView(CommonDialog dialog, ViewHolder holder) {
                        // Both views come from the inflated dialog_name_card layout.
                        final ViewNameCard viewNameCard = holder.findView(R.id.view_vc);
                        final Button btn = holder.findView(R.id.btn_share_image);
                        btn.setBackgroundResource(R.drawable.circle_gray_light_4);
                        // Reset on every bind so a rebound view starts out as loading. The button
                        // stays gray until bindCard reports success.
                        status = 0;
                        // The callback sets status to 1 or 2. For example, if the code image fails
                        // to load, status becomes 2 and the button stays gray, so clicks only show
                        // a toast.
                        viewNameCard.bindCard(product, promotion, wxaCodeEntity, success -> {
                            if (success) {
                                status = 1;
                                btn.setBackgroundResource(R.drawable.circle_red_light_4);
                            } else {
                                status = 2;
                                btn.setBackgroundResource(R.drawable.circle_gray_light_4);
                            }
                        });
                        // circle only changes the button text and whether tv_notice shows, and the
                        // click handler checks it again to pick save or share.
                        if (circle) {
                            holder.setText(R.id.btn_share_image, "分享到朋友圈");
                            holder.setVisibility(R.id.tv_notice, View.GONE);
                        } else {
                            holder.setText(R.id.btn_share_image, "保存图片");
                            holder.setVisibility(R.id.tv_notice, View.VISIBLE);
                        }
                        holder.setOnClickListener(R.id.btn_share_image, view -> {
                            // A click before the card image has loaded, or after it failed, only
                            // shows a toast.
                            if (status == 0) {
                                ToastUtil.show("小程序图片加载中...");
                                return;
                            }
                            if (status == 2) {
                                ToastUtil.show("小程序图片加载失败");
                                return;
                            }
                            // In save mode the toast follows saveCard directly, and nothing is
                            // shared.
                            Bitmap bitmap = viewNameCard.saveCard();
                            if (!circle) {
                                ToastUtil.show("小程序二维码保存成功");
                                return;
                            }
                            UMImage image = new UMImage(activity, bitmap);
                            // The same bitmap serves as both the image and its thumbnail.
                            UMImage thumb = new UMImage(activity, bitmap);
                            image.setThumb(thumb);
                            // Posts to WeChat Moments (WEIXIN_CIRCLE) with the same toast outcomes
                            // as the chat share.
                            new ShareAction(activity)
                                    .withMedia(image)
                                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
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
                                    })//回调监听器
                                    .share();
                        });
                    }
                })
                .setCornerRadius(DensityUtil.dp2px(activity, 13))
                .setWidthPercent(90)
                .setGravity(Gravity.CENTER)
                .create().show();
    }

    /**
     * Reuses the code from the constructor's request if it has arrived. Otherwise it fetches again
     * behind a loading dialog. That result is not stored, so each click fetches anew until the
     * constructor's request completes.
     */
    private void fetchWxaCodeAndShowCard(ProductEntity product, String promotion, boolean circle) {
        // The cached code is passed to showNameCardDialog as a parameter, and that method never
        // reads the field.
        if (wxaCodeEntity != null) {
            // A dialog on a finishing activity has no valid window to attach to.
            if (!activity.isFinishing()) {
                showNameCardDialog(product, promotion, wxaCodeEntity, circle);
            }
            return;
        }
        ApiCallback<WxaCodeEntity> callback = new ApiCallback<WxaCodeEntity>() {
            // Belongs to this one callback, so each fallback fetch has its own loading dialog.
            // onSubscribe sets it and onComplete reads it.
            LoadingDialog loadingDialog;

            @Override
            public void onLogout() {
            }

            @Override
            public void onComplete() {
                // The finishing check keeps the code from touching a dialog whose window is being
                // torn down.
                if (!activity.isFinishing() && loadingDialog != null) {
                    loadingDialog.dismissLoading();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // The loading dialog opens on subscribe. onComplete closes it only
                // if it was created. onError shows nothing to the user.
                loadingDialog = new LoadingDialog(activity);
                loadingDialog.showLoading(R.string.waiting, true);
            }

            @Override
            public void onSuccess(WxaCodeEntity data) {
                // Same finishing check as the cached path, since the response can arrive after the
                // user has left the screen.
                if (!activity.isFinishing()) {
                    showNameCardDialog(product, promotion, data, circle);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }

            // Only a network failure shows a toast; onError and onLogout stay silent.
            @Override
            public void onNetError() {
                ToastUtil.show(R.string.net_error);
            }
        };
        ShopServiceImpl shopService = new ShopServiceImpl();
        // A new ShopServiceImpl per fetch, as in the constructor.
        shopService.createWxaCode(product, callback);
    }

    /**
     * Draws the view at its current size onto a white ARGB_4444 bitmap (2 bytes per pixel, so
     * 750×1334 is about 2 MB). A width or height of 0, meaning the view was never laid out, makes
     * createBitmap throw.
     */
    private Bitmap drawViewToBitmap(View view) {
        Bitmap bitmap;
        int w = view.getWidth();
        int h = view.getHeight();
        Logger.logError("w->" + w + ";h->" + h);
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        // Without the fill, transparent parts of the view stay transparent in the image.
        canvas.drawColor(Color.WHITE);
        // Pins the view at the origin with its own size before drawing.
        view.layout(0, 0, w, h);
        view.draw(canvas);
        // Saves the bitmap to a file, then decodes that file back. If saving returns null or
        // decoding throws, the drawn bitmap is kept. decodeFile returns null instead of throwing
        // when it can't decode, and that null is what gets returned.
        File bitmapFile = BitmapFileUtil.saveBitmap(bitmap, activity);
        if (bitmapFile != null) {
            try {
                // decodeFile with no options decodes to ARGB_8888 (4 bytes per pixel), so after
                // the round trip a 750×1334 capture takes about 4 MB, not 2 MB.
                bitmap = BitmapFactory.decodeFile(bitmapFile.getAbsolutePath());
            } catch (Exception e) {
                // keep the drawn bitmap
            }
        }
        return bitmap;
    }

    /**
     * 截取控件屏幕截图
     */
    public Bitmap captureView(View view) {
        // Public entry point that gives the same result as drawViewToBitmap, including the saved
        // file.
        return drawViewToBitmap(view);
    }

    /**
     * Bottom sheet with four actions. Moments and QR code both go to the name card and differ only
     * in the circle flag.
     */
    public void showShareDialog(final ProductEntity product, final String promotion) {
        // A full-width bottom sheet with square corners. The action handlers do not close it, and
        // only tv_cancel dismisses it.
        new CommonDialog.DialogBuilder(activity)
                .setTitleVisibility(View.GONE)
                .setBottomVisibility(View.GONE)
                .setShowHeader(false)
                .setLayoutRes(R.layout.dialog_share_normal)
                .setCallback(new DialogCallback() {
                    @Override
                    public void onBindView(CommonDialog dialog, ViewHolder holder) {
                        holder.setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss());
                        // The chat share does not need the mini-program code, so it never waits
                        // for wxaCodeEntity.
                        holder.setOnClickListener(R.id.rl_wx, view -> showWxShareDialog(product));
                        holder.setOnClickListener(R.id.rl_wx_circle, view -> fetchWxaCodeAndShowCard(product, promotion, true));
                        holder.setOnClickListener(R.id.rl_qrcode, view -> fetchWxaCodeAndShowCard(product, promotion, false));
                    }
                })
                .setCornerRadius(0)
                .setWidthPercent(100)
                .setGravity(Gravity.BOTTOM)
                .create().show();
    }

}
