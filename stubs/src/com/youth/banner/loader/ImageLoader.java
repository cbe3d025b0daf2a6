// Stand-in for the Banner widget's image loader (com.youth.banner): the app says how to show one item of the list in an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * The library's loader also has createImageView(Context), which this stub lacks.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
