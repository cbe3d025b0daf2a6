/*
 * Animates the text through integer values with a ValueAnimator. The range and duration must be
 * set before start, which reads them when it builds the animator.
 */
package com.norletor.haowujiayi.core.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Shows a whole number counting up from the start to the end of its range over the duration,
 * once start() is called.
 */
public class RiseNumberTextView extends AppCompatTextView {
    /**
     * Both default to 0, so calling start without setNumberRange just shows 0.
     */
    private int from;
    private int to;
    private long duration = 1000L;

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberRange(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void start() {
        // A new animator is made on each call. A range set from high to low counts down instead.
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        // ofInt gives Integer values, so the text is a plain whole number with no separators.
        animator.addUpdateListener(animation -> setText(String.valueOf(animation.getAnimatedValue())));
        animator.start();
    }
}
