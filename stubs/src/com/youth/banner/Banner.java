// Stand-in for the Banner widget (com.youth.banner), not served: shows one image of a list at a time, turning to the next every few seconds while auto-play runs; a tap reports the shown position.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's banner, there is no pager: images can't be swiped and no indicator or title
 * is drawn. Only what the image loader puts in the one ImageView is shown.
 */
public class Banner extends FrameLayout {
    private static final int DELAY = 3000;

    private final ImageView image;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!images.isEmpty()) {
                show((position + 1) % images.size());
            }
            handler.postDelayed(this, DELAY);
        }
    };
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int position;
    private boolean playing;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (listener != null && !images.isEmpty()) {
                listener.OnBannerClick(position);
            }
        });
    }

    public Banner setImages(List<?> images) {
        this.images = images == null ? new ArrayList<>() : images;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the first image and starts auto-play. */
    public Banner start() {
        show(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        stopAutoPlay();
        playing = true;
        handler.postDelayed(turn, DELAY);
    }

    public void stopAutoPlay() {
        if (playing) {
            handler.removeCallbacks(turn);
            playing = false;
        }
    }

    private void show(int index) {
        if (index >= images.size()) {
            return;
        }
        position = index;
        if (imageLoader != null) {
            imageLoader.displayImage(getContext(), images.get(index), image);
        }
    }
}
