/*
 * Fills a compact product share card from a ProductEntity: cover image, name, selling price,
 * struck-through original price, and origin country name and flag. Construction inflates
 * layout_share_pro into this LinearLayout and binds the view fields, so bindProduct can be called
 * right after any constructor. bindProduct sets the text fields itself and starts the cover load
 * through Glide. Its ShareImageCallback is answered only from Glide's callbacks and reports
 * whether the cover reached ivCover.
 */
package com.norletor.haowujiayi.view.product.detail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.AttributeSet;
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
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.core.widget.HWJYTextView;
import com.norletor.haowujiayi.entities.response.ProductEntity;
import com.norletor.haowujiayi.entities.response.ProductImageEntity;
import com.norletor.haowujiayi.entities.response.ProductOriginEntity;

public class ShareProLayout extends LinearLayout {
    /**
     * Each field below is assigned by ButterKnife.bind in initView from the id in its annotation.
     * It is null before that call and after unbinding.
     */
    @BindView(R.id.iv_cover)
    ImageView ivCover;

    @BindView(R.id.tv_pro_name)
    HWJYTextView tvProName;

    @BindView(R.id.tv_selling)
    TextView tvSelling;

    @BindView(R.id.tv_ori)
    TextView tvOri;

    @BindView(R.id.iv_country)
    ImageView ivCountry;

    @BindView(R.id.tv_country)
    TextView tvCountry;

    /**
     * Every constructor ends in initView, so a card built in code and one inflated from XML hold
     * the same child views.
     */
    public ShareProLayout(Context context) {
        super(context);
        initView();
    }

    public ShareProLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShareProLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflating with this as root attaches the layout's children directly to this card. The bind
     * must come after it, because the required-view lookup searches those children and throws if
     * an id is absent.
     */
    private void initView() {
        inflate(getContext(), R.layout.layout_share_pro, this);
        ButterKnife.bind(this);
    }

    public void bindProduct(ProductEntity productEntity, ShareImageCallback callback) {
        // mainPush holds a JSON image object, and only its small URL is used for the cover.
        ProductImageEntity productImageEntity = new Gson().fromJson(productEntity.getMainPush(), ProductImageEntity.class);

        final RequestListener<Bitmap> listener = new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Returning true marks the failure as handled, so the target below gets no failure
                // call and this false is the caller's only failure report.
                callback.onResult(false);
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        };
        Glide.with(getContext())
                .asBitmap()
                .load(productImageEntity.getSmall())
                .listener(listener)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ivCover.setImageBitmap(resource);
                        callback.onResult(true);
                    }
                });

        tvProName.setText(productEntity.getCnName());

        // The selling price is the retail price of one price object, and the original is the
        // market price of another.
        int selling = productEntity.getItemPriceGgpo().getRetailPrice();
        int ori = productEntity.getItemPriceXcx().getMarketPrice();

        tvSelling.setText(MoneyFormatter.formatMoney("" + selling));

        tvOri.setText(MoneyFormatter.formatYuan("" + ori));
        tvOri.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // With equal prices the struck-through original is hidden. For example, 9900 and 9900
        // shows only the selling price, while 9900 and 12900 shows both.
        if (selling == ori) {
            tvOri.setVisibility(GONE);
        } else {
            tvOri.setVisibility(VISIBLE);
        }

        // Only the first origin entry is used, and an empty list yields null.
        ProductOriginEntity originEntity = CollectionUtils.isEmpty(productEntity.getItemBasicOriginImageXcxes()) ? null : productEntity.getItemBasicOriginImageXcxes().get(0);

        // With no origin or a null first origin entry the country label and flag keep whatever
        // they showed before.
        if (originEntity == null) {
            return;
        }

        tvCountry.setText(originEntity.getOriginCnName());

        // The origin image is also a JSON image object. Its small URL becomes the flag, loaded
        // without a placeholder.
        ProductImageEntity countryEntity = new Gson().fromJson(originEntity.getOriginImage(), ProductImageEntity.class);

        Logger.logError("small->" + countryEntity.getSmall());

        ImageLoader.with(getContext())
                .load(countryEntity.getSmall())
                .setShowPlaceholder(false)
                .intoWithBackground(ivCountry);
    }

    /**
     * Answered from Glide: true after the cover bitmap is set, false when the cover load fails.
     */
    public interface ShareImageCallback {
        void onResult(boolean success);
    }
}
