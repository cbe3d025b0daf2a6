/*
 * Section view that only inflates view_gbuy_play into itself; it has no bound fields or behaviour
 * of its own.
 */
package com.norletor.haowujiayi.view.gbuy.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.norletor.haowujiayi.R;

@Deprecated
public class GbuyPlayLayout extends LinearLayout {
    public GbuyPlayLayout(Context context) {
        super(context);
        initView();
    }

    public GbuyPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GbuyPlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Each of the three constructors calls this, so the content is present however the view is
     * created.
     */
    void initView() {
        inflate(getContext(), R.layout.view_gbuy_play, this);
    }
}
