/*
 * A ProgressBar whose constructors all lead to the three-argument one, so code and XML inflation
 * both get the horizontal style.
 */
package com.norletor.haowujiayi.core.widget.dialog.update;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar (0 to 100 unless the layout sets android:max); setProgress(int) moves it.
 */
public class MyProgressBar extends ProgressBar {

    public MyProgressBar(Context context) {
        this(context, null);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        // Without this default style attribute the bar would be the platform's spinning indicator.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
