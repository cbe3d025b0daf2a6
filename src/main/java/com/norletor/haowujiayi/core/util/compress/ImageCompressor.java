/*
 * Shrinks a picture file lazily: nothing is read until subscription, and the work runs on whatever
 * thread the subscriber uses. A bounds-only decode gives the size, and a power-of-two sample size
 * is picked from it. The reduced bitmap is then decoded and written as a new file. The bitmap is
 * recycled even if writing fails. Each run adds a new timestamped file, and older outputs are left
 * in the cache.
 */
package com.norletor.haowujiayi.core.util.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Observable;

/**
 * @Description: 图片压缩
 * Downsamples an image so that its longer side is at most MAX_SIDE pixels and writes it as a JPEG
 * into the cache directory. The work runs when the returned Observable is subscribed to.
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private Context context;

    /**
     * Private, so instances come only from with.
     */
    private ImageCompressor(Context context) {
        this.context = context;
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    /**
     * Emits the compressed file once, or an error when the file is missing or is no image.
     */
    public Observable<File> load(File file) {
        // fromCallable defers the work to each subscription, so subscribing twice compresses
        // twice. An IOException thrown inside reaches onError.
        return Observable.fromCallable(() -> compress(file));
    }

    private File compress(File file) throws IOException {
        if (!file.isFile()) {
            throw new FileNotFoundException("文件未找到: " + file.getPath());
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only outWidth and outHeight are filled; no pixel memory is allocated by this decode.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        // Sizes of zero or less mean the decoder could not parse the file as an image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("无法读取图片: " + file.getPath());
        }
        // Powers of two, e.g. a 4000 px side gives 2 (2000 px) and then 4 (1000 px).
        int sampleSize = 1;
        // A 3000 by 2000 image: 3000/1 and 3000/2 = 1500 are both over 1280, and 3000/4 = 750
        // stops the loop, so sampleSize is 4. Doubling keeps it a power of two, which the decoder
        // applies as given.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        // A second, real decode at the reduced size. It can still return null for a damaged file.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("无法读取图片: " + file.getPath());
        }
        // Always written as JPEG at QUALITY, whatever the input format was, so any transparency is
        // lost.
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            // The stream is closed first by try-with-resources. Then this finally frees the pixel
            // memory, even when opening or writing the stream throws.
            bitmap.recycle();
        }
        return out;
    }
}
