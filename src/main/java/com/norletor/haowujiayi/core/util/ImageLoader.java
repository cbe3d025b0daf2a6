/*
 * A fluent wrapper around Glide: with creates a fresh loader for a context, the setters and load
 * record options and the source on that instance, and into or intoWithBackground turn them into a
 * Glide request and start it. buildRequest returns null when the context is a finishing Activity
 * or a remote string is not a valid URL, and both into methods then do nothing. buildOptions turns
 * the recorded fields into RequestOptions, and the inner CircleCropTransformation draws a circular
 * bitmap, with an optional border, once setCircleCrop was called.
 */
package com.norletor.haowujiayi.core.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.norletor.haowujiayi.core.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

/**
 * @Description: 图片加载类
 *
 */
public class ImageLoader {


    public class ImageLoadException extends Exception {
    }


    /***
     * 裁切方式
     */
    public static int SCALE_CENTER_CROP = 1;
    /**
     * Values compared against scaleType in buildOptions; any other value, including the field's
     * default 0, adds no scaling option.
     */
    public static int SCALE_FIT_CENTER = 2;
    public static int SCALE_CENTER_INSIDE = 3;
    public static int SCALE_CIRCLE_CROP = 4;


    private Drawable placeholderDrawable;
    private BitmapTransformation transformation;
    private Context context;
    private boolean isGif = false;
    private boolean forceBitmap = false;
    private int scaleType;
    /**
     * errorResId and placeholderResId both start as the loading image; setting either to 0 turns
     * that option off in buildOptions.
     */
    private int errorResId = R.mipmap.image_loading;
    private int placeholderResId = R.mipmap.image_loading;
    private int overrideWidth;
    private int overrideHeight;
    private int borderWidth;
    private Paint borderPaint;
    private Object content;
    private boolean showPlaceholder = true;

    private ImageLoader(Context ctx) {
        this.context = ctx;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }


    private RequestBuilder buildRequest() {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing())
                return null;
        }

        RequestManager requestManager = Glide.with(context);
        if (isGif) {
            requestManager.asGif();
        }
        Logger.logError("content->" + content);
        try {

            RequestBuilder<Drawable> requestBuilder;

            if (content instanceof String) {
                String strUrl = (String) content;
                // Local files (file:// or a plain path) and content URIs go to Glide as they are.
                if (!strUrl.startsWith("file://") && !strUrl.startsWith("/") && !strUrl.startsWith("content://")) {
                    // Other strings are parsed as java.net.URL first, so a malformed address
                    // raises MalformedURLException and the load is skipped.
                    requestBuilder = requestManager.load(new URL(strUrl));
                } else
                    requestBuilder = requestManager.load(content);
            } else
                requestBuilder = requestManager.load(content);

            return requestBuilder.apply(buildOptions());
        } catch (ImageLoadException | MalformedURLException e) {
            Logger.logError(e.getMessage());
            return null;
        }


    }


    private RequestOptions buildOptions() throws ImageLoadException {
        RequestOptions opt = new RequestOptions();
        // Every request skips Glide's memory cache but caches both source and transformed data on
        // disk, at high priority.
        opt.skipMemoryCache(true);
        opt.priority(Priority.HIGH);
        opt.diskCacheStrategy(DiskCacheStrategy.ALL);

        if (scaleType == SCALE_CENTER_CROP) {
            opt.centerCrop();
        } else if (scaleType == SCALE_FIT_CENTER) {
            opt.fitCenter();
        } else if (scaleType == SCALE_CENTER_INSIDE) {
            opt.centerInside();
        } else if (scaleType == SCALE_CIRCLE_CROP) {
            opt.circleCrop();
        }
        // The override size is applied only when both dimensions are positive; for example 200 by
        // 0 leaves the target's own size.
        if (overrideWidth > 0 && overrideHeight > 0)
            opt.override(overrideWidth, overrideHeight);

        if (placeholderResId != 0)
            opt.placeholder(placeholderResId);
        // placeholderDrawable is applied after the resource id, so when both are set the drawable
        // is the later setting.
        if (placeholderDrawable != null)
            opt.placeholder(placeholderDrawable);
        // errorResId is passed to fallback, the image Glide shows when the loaded model is null.
        if (errorResId != 0)
            opt.fallback(errorResId);

        if (transformation != null) {
            Logger.logError(transformation.getClass().getName());
            opt.transform(transformation);
        }

        return opt;
    }

    public ImageLoader setCircleCrop() {
        transformation = new CircleCropTransformation();
        return this;
    }


    public ImageLoader setPlaceholder(int placeholderResId) {
        this.placeholderResId = placeholderResId;

        return this;
    }

    public ImageLoader setOverrideSize(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }
    public ImageLoader load(Object content) {
        this.content = content;
        return this;
    }

    public ImageLoader setShowPlaceholder(boolean showPlaceholder) {
        this.showPlaceholder = showPlaceholder;
        return this;
    }


    public void into(ImageView view) {
        RequestBuilder builder = buildRequest();
        if (builder != null)
            builder.into(view);
    }
    public ImageLoader setError(int errorResId) {
        this.errorResId = errorResId;
        return this;
    }


    public void intoWithBackground(ImageView view) {
        RequestBuilder builder = buildRequest();
        if (builder != null) {
            // The light gray background is painted only for loads without a transformation and
            // with showPlaceholder left on, so circle-cropped images get no square behind them.
            if (transformation == null && showPlaceholder) {
                view.setBackgroundColor(Color.parseColor("#f3f3f3"));
            }
            builder.into(view);
        }
    }


    public ImageLoader setPlaceholderAndError(int resId) {
        setPlaceholder(resId);
        setError(resId);
        return this;
    }



    /**
     * 裁剪为圆形，直径为宽度或高度的最小值
     */
    public class CircleCropTransformation extends BitmapTransformation {

        private Bitmap cropCircle(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // The largest centered square is cut first: a 300 by 200 source gives size 200 with x
            // 50 and y 0, then a circle of radius 100.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

            // A pooled bitmap of that size is reused when Glide has one; otherwise a new ARGB_8888
            // bitmap is allocated.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            if (borderPaint != null) {
                // The border circle is inset by half its width using integer division, so a width
                // of 3 shrinks the radius by 1; borderPaint and borderWidth are fields of the
                // enclosing loader.
                canvas.drawCircle(r, r, r - borderWidth / 2, borderPaint);
            }
            return result;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return cropCircle(pool, toTransform);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }
    }


}
