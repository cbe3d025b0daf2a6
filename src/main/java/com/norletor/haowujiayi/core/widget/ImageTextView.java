/*
 * Builds an icon-and-label view from XML attributes. readAttributes reads the drawable and its
 * size, text style, spacing, position and measure mode, then calls layoutViews. layoutViews
 * inflates the layout chosen by position into this LinearLayout and configures iv_icon and
 * tv_name. position both indexes layoutIds and decides which margin of the text carries
 * drawablePadding. onMeasure uses measureMode to reuse one measure spec for both dimensions or to
 * pass both through. The setters and getIcon act on the inflated children, which exist once
 * readAttributes has run; the AttributeSet constructors call it.
 */
package com.norletor.haowujiayi.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norletor.haowujiayi.core.R;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.DensityUtil;

public class ImageTextView extends LinearLayout {
    private Drawable drawable;
    private int drawableHeight;
    private int drawableWidth;
    private int textSize;
    private int textColor;
    private String text;
    /**
     * 1 (the default) measures normally, 2 makes both dimensions follow the height spec, and 3
     * makes both follow the width spec.
     */
    private int measureMode;
    /**
     * Used directly as an index into layoutIds, so it must be 0 to 3. The default of 1 picks the
     * second layout.
     */
    private int position;
    private TextView textView;
    private ImageView iconView;
    /**
     * 图片与文字间的距离
     */
    private int drawablePadding;


    private int[] layoutIds = new int[]{R.layout.layout_image_text_left, R.layout.layout_image_text_top, R.layout.layout_image_text_right, R.layout.layout_image_text_bottom};

    public ImageTextView(Context context) {
        super(context);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void layoutViews() {
        // A position outside 0..3 throws ArrayIndexOutOfBoundsException here.
        inflate(getContext(), layoutIds[position], this);
        iconView = findViewById(R.id.iv_icon);
        // New params replace those from the inflated XML, so the icon is sized by drawableWidth
        // and drawableHeight. Both default to 20 px.
        LayoutParams imgParams = new LayoutParams(drawableWidth, drawableHeight);
        iconView.setLayoutParams(imgParams);
        iconView.setImageDrawable(drawable);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        textView = findViewById(R.id.tv_name);
        // The text params are rebuilt as well, so only the margin for the current position is set.
        // For example, position 2 puts drawablePadding on the right of the text.
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        switch (position) {
            case 0:
                textParams.leftMargin = drawablePadding;
                break;
            case 1:
                textParams.topMargin = drawablePadding;
                break;
            case 2:
                textParams.rightMargin = drawablePadding;
                break;
            case 3:
                textParams.bottomMargin = drawablePadding;
                break;

        }
        textView.setLayoutParams(textParams);
        textView.setTextColor(textColor);
        // textSize was converted by px2sp in readAttributes, and setTextSize(float) reads it as
        // sp.
        textView.setTextSize(textSize);
        // When CollectionUtils.isEmpty reports the text as empty, the label keeps whatever text
        // the inflated layout gave it.
        if (!CollectionUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    /**
     * 读取属性
     *
     * @param context 上下文
     * @param attrs   属性组
     */
    public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView);
        drawable = a.getDrawable(R.styleable.ImageTextView_itvDrawable);
        drawableWidth = a.getDimensionPixelSize(R.styleable.ImageTextView_itvDrawableWidth, 20);
        drawableHeight = a.getDimensionPixelSize(R.styleable.ImageTextView_itvDrawableHeight, 20);
        textSize = a.getDimensionPixelSize(R.styleable.ImageTextView_itvTextSize, 14);
        // The same int field is reused, so from here on textSize holds the px2sp result rather
        // than pixels.
        textSize = DensityUtil.px2sp(getContext(), textSize);
        textColor = a.getColor(R.styleable.ImageTextView_itvTextColor, ContextCompat.getColor(context, R.color.black));
        text = a.getString(R.styleable.ImageTextView_itvText);
        measureMode = a.getInt(R.styleable.ImageTextView_itvMeasure, 1);
        position = a.getInt(R.styleable.ImageTextView_itvPosition, 1);
        drawablePadding = a.getDimensionPixelSize(R.styleable.ImageTextView_itvDrawablePadding, 0);
        // Recycled before layoutViews; layoutViews uses only the copied fields.
        a.recycle();
        layoutViews();
    }

    public ImageView getIcon() {
        return iconView;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * widthMeasureSpec 和 heightMeasureSpec两个参数的高2位代表测量的模式 ,低30位代表测量的大小
         * 其中测量的计算模式有三种:
         * MeasureSpec.EXACTLY ：表示已经确定好了控件的大小
         * MeasureSpec.AT_MOST ：表示控件的大小可以是0-parentSize中间的任何值，一般为WARP_CONTENT
         * MeasureSpec.UNSPECIFIED ：表示控件的大小不确定
         */
        if (measureMode == 2) {
            // Mode 2 reuses the height spec for the width, so an EXACTLY 48 px height also gives
            // an EXACTLY 48 px width.
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        } else if (measureMode == 3) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setDrawable(int resId) {
        setDrawable(ContextCompat.getDrawable(getContext(), resId));
    }

    /**
     * Updates both the field and the icon. The icon keeps the CENTER_INSIDE scale type and the
     * size set in layoutViews.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        iconView.setImageDrawable(drawable);
    }

    /**
     * Changes only the TextView; the text field keeps the value read from XML.
     */
    public void setText(String text) {
        textView.setText(text);
    }
}
