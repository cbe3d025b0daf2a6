/*
 * Extends ProgressBar with only the two-argument constructor, so it can be inflated from XML but
 * not built in code from a context alone.
 */
package com.norletor.haowujiayi.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A spinning wheel shown while a result is awaited.
 */
public class ProgressWheel extends ProgressBar {

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
