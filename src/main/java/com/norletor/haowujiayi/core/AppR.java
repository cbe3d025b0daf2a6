package com.norletor.haowujiayi.core;

import com.norletor.haowujiayi.R;

/**
 * The app's resources under the names core's widgets use. Every member is the id of the same
 * name in the app's R.
 */
public final class AppR {

    private AppR() {
    }

    public static final class layout2 {
        public static final int view_dual_text_top = R.layout.view_dual_text_top;
        public static final int view_dual_text_right = R.layout.view_dual_text_right;
        public static final int layout_image_text_left = R.layout.layout_image_text_left;
        public static final int layout_image_text_top = R.layout.layout_image_text_top;
        public static final int layout_image_text_right = R.layout.layout_image_text_right;
        public static final int layout_image_text_bottom = R.layout.layout_image_text_bottom;
    }

    public static final class id {
        public static final int tv_main = R.id.tv_main;
        public static final int tv_sub = R.id.tv_sub;
        public static final int iv_icon = R.id.iv_icon;
        public static final int tv_name = R.id.tv_name;
    }

    public static final class styleable {
        public static final int[] DualTextView = R.styleable.DualTextView;
        public static final int DualTextView_dtvMainText = R.styleable.DualTextView_dtvMainText;
        public static final int DualTextView_dtvMainTextColor = R.styleable.DualTextView_dtvMainTextColor;
        public static final int DualTextView_dtvMainTextSize = R.styleable.DualTextView_dtvMainTextSize;
        public static final int DualTextView_dtvPadding = R.styleable.DualTextView_dtvPadding;
        public static final int DualTextView_dtvSubText = R.styleable.DualTextView_dtvSubText;
        public static final int DualTextView_dtvSubTextColor = R.styleable.DualTextView_dtvSubTextColor;
        public static final int DualTextView_dtvSubTextSize = R.styleable.DualTextView_dtvSubTextSize;
        public static final int DualTextView_dtvPosition = R.styleable.DualTextView_dtvPosition;

        public static final int[] ImageTextView = R.styleable.ImageTextView;
        public static final int ImageTextView_itvDrawable = R.styleable.ImageTextView_itvDrawable;
        public static final int ImageTextView_itvDrawableWidth = R.styleable.ImageTextView_itvDrawableWidth;
        public static final int ImageTextView_itvDrawableHeight = R.styleable.ImageTextView_itvDrawableHeight;
        public static final int ImageTextView_itvTextSize = R.styleable.ImageTextView_itvTextSize;
        public static final int ImageTextView_itvTextColor = R.styleable.ImageTextView_itvTextColor;
        public static final int ImageTextView_itvText = R.styleable.ImageTextView_itvText;
        public static final int ImageTextView_itvMeasure = R.styleable.ImageTextView_itvMeasure;
        public static final int ImageTextView_itvPosition = R.styleable.ImageTextView_itvPosition;
        public static final int ImageTextView_itvDrawablePadding = R.styleable.ImageTextView_itvDrawablePadding;
    }

    public static final class color2 {
        public static final int black = R.color.black;
    }

    public static final class ImageRes {
        public static final int image_loading = R.mipmap.image_loading;
    }
}
