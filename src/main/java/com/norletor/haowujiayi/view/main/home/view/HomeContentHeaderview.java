/*
 * Inflates home_content_header into a vertical LinearLayout and adds a Banner subclass into
 * fl_banner. The subclass overrides setImages to keep the list it receives as banners and to hide
 * itself when that list is empty, so the tap listener and the image loader always work from the
 * ads on display. Shortcuts go into a four-column grid through HomeTypeAdapter, koubei pictures
 * are added as image views, and themes go to ThemeView. release stops the theme subscriptions and
 * the banner's auto-play.
 */
package com.norletor.haowujiayi.view.main.home.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.DensityUtil;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.view.main.home.BannerActivity;
import com.norletor.haowujiayi.view.main.home.HomeTypeAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * The head of a channel page: its shortcuts, banners (a tap opens the banner's page), koubei
 * pictures and themes, and the notice shown when it has no hot products.
 */
public class HomeContentHeaderview extends LinearLayout {
    private final RecyclerView rvType;
    private final Banner banner;
    private final LinearLayout llKoubei;
    private final ThemeView themeView;
    /**
     * Replaced on every setImages call. It starts empty so the field is never null before images
     * arrive.
     */
    private List<AdCodeEntity> banners = new ArrayList<>();

    public HomeContentHeaderview(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.home_content_header, this);
        rvType = findViewById(R.id.rv_type);
        // The banner keeps the ads it is given, for their taps.
        banner = new Banner(context) {
            @Override
            @SuppressWarnings("unchecked")
            public Banner setImages(List<?> images) {
                // Null becomes an empty list, so the visibility check and taps never see null.
                // Anything else is cast unchecked, so callers must pass AdCodeEntity items.
                banners = images == null ? new ArrayList<>() : (List<AdCodeEntity>) images;
                setVisibility(banners.isEmpty() ? GONE : VISIBLE);
                return super.setImages(images);
            }
        };
        ((ViewGroup) findViewById(R.id.fl_banner)).addView(banner);
        llKoubei = findViewById(R.id.ll_koubei);
        themeView = findViewById(R.id.view_theme);
        rvType.setLayoutManager(new GridLayoutManager(context, 4));
        banner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
            @Override
            public void displayImage(Context context, Object ad, ImageView imageView) {
                // Each item is cast back to AdCodeEntity, which holds for lists accepted by the
                // override above.
                ImageLoader.with(context).load(((AdCodeEntity) ad).getImage()).intoWithBackground(imageView);
            }
        });
        // position indexes banners, the list last given to setImages.
        banner.setOnBannerListener(position -> context.startActivity(BannerActivity.newIntent(context, banners.get(position))));
    }

    /** The banner; its images are the banner ads. */
    public Banner getBanner() {
        return banner;
    }

    public void setType(List<AdCodeEntity> types) {
        // A null list becomes an empty one so the adapter always gets data. A new adapter is made
        // on every call.
        rvType.setAdapter(new HomeTypeAdapter(rvType, types == null ? new ArrayList<>() : types));
        rvType.setVisibility(CollectionUtils.isEmpty(types) ? GONE : VISIBLE);
    }

    public void setKoubei(List<AdCodeEntity> koubei) {
        // Old pictures are removed first, so calling again replaces them rather than adding more.
        llKoubei.removeAllViews();
        for (AdCodeEntity ad : koubei) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each picture fills the width at 90 dp high, converted to pixels for this screen.
            llKoubei.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 90)));
            ImageLoader.with(getContext()).load(ad.getImage()).intoWithBackground(image);
        }
    }

    public void setTheme(List<AdCodeEntity> themes) {
        themeView.setData(themes);
    }

    public void setNoMoreData(boolean noMore) {
        findViewById(R.id.tv_no_hot).setVisibility(noMore ? VISIBLE : GONE);
    }

    /** Empties the banner. */
    public void reset() {
        // Through the override above, this empties banners and hides the banner.
        banner.setImages(null);
    }

    public void showLoading() {
        findViewById(R.id.pb_header).setVisibility(VISIBLE);
    }

    public void hideLoading() {
        findViewById(R.id.pb_header).setVisibility(GONE);
    }

    /** Ends the theme requests and the banner's auto-play. */
    public void release() {
        // Meant for when the page goes away. After it the banner no longer auto-plays until it is
        // started again.
        themeView.clearSubscriptions();
        banner.stopAutoPlay();
    }
}
