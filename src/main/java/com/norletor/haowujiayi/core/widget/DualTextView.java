/*
 * Builds a two-part label from XML attributes. readAttributes reads the two texts, their colors
 * and pixel sizes, a spacing value and a position value, then calls inflateLayout. inflateLayout
 * inflates one of two child layouts into this LinearLayout and copies those values onto its
 * tv_main and tv_sub views. The setters write straight to those inflated views, so they depend on
 * readAttributes having run first; the two constructors that take an AttributeSet call it.
 */
package com.norletor.haowujiayi.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norletor.haowujiayi.core.R;
import com.norletor.haowujiayi.core.util.DensityUtil;

public class DualTextView extends LinearLayout {
    private String mainText;
    private String subText;
    private int mainTextColor;
    private int subTextColor;
    private int mainTextSize;
    private int subTextSize;
    private int position;
    private TextView mainTextView;
    private TextView subTextView;
    private int padding;

    /**
     * Position 2 uses index 1; every other position value uses index 0.
     */
    private int[] layoutIds = new int[]{R.layout.view_dual_text_top, R.layout.view_dual_text_right};


    public DualTextView(Context context) {
        super(context);
    }

    public DualTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public DualTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * 组装子布局
     */
    private void inflateLayout() {
        if (position == 2) {
            inflate(getContext(), layoutIds[1], this);
        } else {
            inflate(getContext(), layoutIds[0], this);
        }
        mainTextView = findViewById(R.id.tv_main);
        mainTextView.setTextColor(mainTextColor);
        mainTextView.setText(mainText);
        // getDimensionPixelSize gives pixels, but setTextSize(float) reads its argument as sp, so
        // the size passes through DensityUtil.px2sp first.
        mainTextView.setTextSize(DensityUtil.px2sp(getContext(), mainTextSize));
        subTextView = findViewById(R.id.tv_sub);
        subTextView.setTextColor(subTextColor);
        subTextView.setText(subText);
        subTextView.setTextSize(DensityUtil.px2sp(getContext(), subTextSize));
        // The cast to LinearLayout.LayoutParams requires tv_main's direct parent in the inflated
        // layout to be a LinearLayout. Otherwise a ClassCastException is thrown here.
        LayoutParams layoutParams = (LayoutParams) mainTextView.getLayoutParams();
        // The spacing goes on the side of the main text that faces the sub text: a left margin for
        // position 2, a bottom margin otherwise.
        if (position == 2) {
            layoutParams.leftMargin = padding;
        } else {
            layoutParams.bottomMargin = padding;
        }
    }

    /**
     * 读取属性
     *
     * @param context 上下文
     * @param attrs   属性组
     */
    public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DualTextView);
        // Defaults: black for both colors, a spacing of 0, position 1 (the first layout), and 14
        // for both sizes. The size default is returned as-is, so it means 14 px, not 14 sp.
        mainTextColor = a.getColor(R.styleable.DualTextView_dtvMainTextColor, Color.BLACK);
        mainText = a.getString(R.styleable.DualTextView_dtvMainText);
        mainTextSize = a.getDimensionPixelSize(R.styleable.DualTextView_dtvMainTextSize, 14);
        padding = a.getDimensionPixelSize(R.styleable.DualTextView_dtvPadding, 0);
        subTextColor = a.getColor(R.styleable.DualTextView_dtvSubTextColor, Color.BLACK);
        subText = a.getString(R.styleable.DualTextView_dtvSubText);
        position = a.getInt(R.styleable.DualTextView_dtvPosition, 1);
        subTextSize = a.getDimensionPixelSize(R.styleable.DualTextView_dtvSubTextSize, 14);
        // The TypedArray is recycled only after the last read and before inflation, which uses the
        // copied fields rather than the array.
        a.recycle();
        inflateLayout();
    }

    /**
     * Only the view changes; the mainText field keeps the value read from XML.
     */
    public void setMainText(String mainText) {
        mainTextView.setText(mainText);
    }

    public void setSubText(String subText) {
        subTextView.setText(subText);
    }


}
