// Stand-in for the Umeng share SDK: an image to share, kept as what it was made from (a resource id or a Bitmap).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    /**
     * The SDK's CompressStyle also has SCALE, which this stub lacks.
     */
    public enum CompressStyle {
        QUALITY
    }

    /** The drawable resource it was made from, or 0. */
    public final int resId;
    /** The bitmap it was made from, or null. */
    public final Bitmap bitmap;
    public UMImage thumb;
    /** How the SDK would compress it before handing it to WeChat; set by the app, kept. */
    public CompressStyle compressStyle;

    public UMImage(Context context, int resId) {
        this.resId = resId;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.resId = 0;
        this.bitmap = bitmap;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
