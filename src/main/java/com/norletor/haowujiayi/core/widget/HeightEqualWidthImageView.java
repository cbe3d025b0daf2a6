/*
 * Keeps the image square by measuring with the width spec for both dimensions, so the height
 * follows whatever width the parent allows.
 */
package com.norletor.haowujiayi.core.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class HeightEqualWidthImageView extends AppCompatImageView {
    public HeightEqualWidthImageView(Context context) {
        super(context);
    }

    public HeightEqualWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightEqualWidthImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reusing widthMeasureSpec as the height spec means an EXACTLY 300 px width also offers an
     * EXACTLY 300 px height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * widthMeasureSpec 和 heightMeasureSpec两个参数的高2位代表测量的模式 ,低30位代表测量的大小
         * 其中测量的计算模式有三种:
         * MeasureSpec.EXACTLY ：表示已经确定好了控件的大小
         * MeasureSpec.AT_MOST ：表示控件的大小可以是0-parentSize中间的任何值，一般为WARP_CONTENT
         * MeasureSpec.UNSPECIFIED ：表示控件的大小不确定
         */
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
