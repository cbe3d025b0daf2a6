/*
 * Builds a shareable name card showing the shop's avatar and name, a product's name, cover, price
 * and promotion tag, and a QR code image. bindCard fills the views and loads the QR code through
 * Glide, reporting through NameCardImageCallback whether it reached ivQrcode. saveCard renders the
 * card as it currently stands into a bitmap and writes it to the public Downloads directory. The
 * card must be laid out before saveCard. The QR code appears in the saved image only once the
 * callback has reported true.
 */
package com.norletor.haowujiayi.view.product.detail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.FileUtils;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.entities.response.ProductEntity;
import com.norletor.haowujiayi.entities.response.ProductImageEntity;
import com.norletor.haowujiayi.entities.response.WxaCodeEntity;

import java.io.IOException;

public class ViewNameCard extends LinearLayout {
    @BindView(R.id.iv_user_header)
    ImageView ivUserHeader;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_pro_des)
    TextView tvProDes;

    @BindView(R.id.iv_pro_cover)
    ImageView ivProCover;

    @BindView(R.id.pro_wx)
    LinearLayout proWx;

    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_ori)
    TextView tvOri;

    @BindView(R.id.tv_off)
    TextView tvOff;

    /**
     * 限时购，秒杀
     */
    @BindView(R.id.tv_seckill)
    TextView tvSeckill;

    public ViewNameCard(Context context) {
        super(context);
        initView();
    }

    public ViewNameCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewNameCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Renders the view at its current size onto a new bitmap. ARGB_4444 uses two bytes per pixel,
     * so a 720 by 1280 card takes 1,843,200 bytes. A view not yet laid out has zero width or
     * height, which createBitmap rejects with an exception.
     */
    private Bitmap captureView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(bmp);
        /** 如果不设置canvas画布为白色，则生成透明 */
        c.drawColor(Color.WHITE);
        view.layout(0, 0, w, h);
        view.draw(c);
        return bmp;
    }

    private void initView() {
        inflate(getContext(), R.layout.view_name_card, this);
        ButterKnife.bind(this);
    }

    /**
     * The file name joins a fixed prefix with the current time in milliseconds, so saves made at
     * different moments do not share a name. A null return means the save threw IOException; the
     * captured bitmap is then dropped and only the message is logged.
     */
    public Bitmap saveCard() {
        try {
            Bitmap bmp = captureView(this);
            FileUtils.saveBitmap(
                    getContext(),
                    bmp,
                    "示例商城小程序二维码_" + System.currentTimeMillis() + ".jpg",
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            );
            return bmp;
        } catch (IOException e) {
            Logger.logError(e.getMessage());
            return null;
        }
    }

    /**
     * Sets every part of the card from the product, the promotion text and the QR code entity.
     * Only the QR load is reported through the callback, later, from Glide; the other views are
     * set here or by ImageLoader.
     */
    public void bindCard(ProductEntity productEntity, String promotion, WxaCodeEntity codeEntity, NameCardImageCallback callback) {
        Glide.with(getContext())
                .asBitmap()
                .load(codeEntity.getImgUrl())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning true marks the failure as handled, so the target gets no
                        // failure call and this false is the only failure report.
                        callback.onResult(false);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Glide calls the listener before the target, so success is reported by
                        // the target once the QR bitmap is set on ivQrcode. Returning false
                        // passes the bitmap to the target.
                        return false;
                    }
                })
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ivQrcode.setImageBitmap(resource);
                        callback.onResult(true);
                    }
                });

        // Without shop data the avatar and name keep what they showed before. With it, the avatar
        // is circle-cropped and the name gets a fixed recommendation suffix.
        if (HWJYApp.getInstance().getShopOpen() != null) {
            ImageLoader.with(getContext())
                    .load(HWJYApp.getInstance().getShopOpen().getImage())
                    .setCircleCrop()
                    .setShowPlaceholder(false)
                    .intoWithBackground(ivUserHeader);

            tvUserName.setText(HWJYApp.getInstance().getShopOpen().getName() + "给您推荐一个好东西");
        }

        tvProDes.setText(productEntity.getCnName());

        // The cover loads from the medium URL of the white-background JSON image object. With no
        // such data, ivProCover is left unchanged.
        if (!CollectionUtils.isEmpty(productEntity.getWhiteBackground())) {
            ProductImageEntity imageEntity = new Gson().fromJson(productEntity.getWhiteBackground(), ProductImageEntity.class);

            ImageLoader.with(getContext())
                    .load(imageEntity.getMedium())
                    .intoWithBackground(ivProCover);
        }

        // Group buying takes precedence over a seckill item, which takes precedence over the plain
        // price. In each branch the market price is shown struck through only when the displayed
        // price differs from the retail price. For example, a group price of "5900" against a
        // retail price of 6900 shows it, while "6900" hides it.
        if (productEntity.getGroupBuying()) {
            tvPrice.setText(MoneyFormatter.formatMoney(productEntity.getGroupBuyingPrice() + ""));
            // parseInt throws NumberFormatException when the group price is not an integer string,
            // and the remaining views are then left unset.
            if (Integer.parseInt(productEntity.getGroupBuyingPrice()) != productEntity.getItemPriceGgpo().getRetailPrice()) {
                tvOri.setVisibility(VISIBLE);
                tvOri.setText(MoneyFormatter.formatYuan(productEntity.getItemPriceXcx().getMarketPrice() + ""));
                tvOri.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tvOri.setVisibility(GONE);
            }
        } else if (productEntity.getIsSeckillItem() == 1) {
            tvPrice.setText(MoneyFormatter.formatMoney(productEntity.getSeckillItemPrice() + ""));
            // The seckill price is compared by parsing its string form, so the same parseInt rule
            // applies.
            if (Integer.parseInt(productEntity.getSeckillItemPrice().toString()) != productEntity.getItemPriceGgpo().getRetailPrice()) {
                tvOri.setVisibility(VISIBLE);
                tvOri.setText(MoneyFormatter.formatYuan(productEntity.getItemPriceXcx().getMarketPrice() + ""));
                tvOri.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tvOri.setVisibility(GONE);
            }
        } else {
            tvPrice.setText(MoneyFormatter.formatMoney(productEntity.getItemPriceGgpo().getRetailPrice() + ""));
            // Plain products compare market and retail prices directly.
            if (productEntity.getItemPriceXcx().getMarketPrice() != productEntity.getItemPriceGgpo().getRetailPrice()) {
                tvOri.setVisibility(VISIBLE);
                tvOri.setText(MoneyFormatter.formatYuan(productEntity.getItemPriceXcx().getMarketPrice() + ""));
                tvOri.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tvOri.setVisibility(GONE);
            }

        }

        // A non-empty promotion is shown in tvSeckill; otherwise that label is hidden.
        if (!CollectionUtils.isEmpty(promotion)) {
            tvSeckill.setVisibility(VISIBLE);
            tvSeckill.setText(promotion);
        } else {
            tvSeckill.setVisibility(GONE);
        }
    }

    /**
     * Receives true once the QR bitmap is set on ivQrcode, and false when Glide fails to load it.
     */
    public interface NameCardImageCallback {
        void onResult(boolean success);
    }
}
