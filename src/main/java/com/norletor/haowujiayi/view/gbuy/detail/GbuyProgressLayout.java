/*
 * Section view that inflates view_gbuy_progress into itself and binds a count text and a group
 * list. All three constructors run the same setup, and the class itself sets no content on either
 * view.
 */
package com.norletor.haowujiayi.view.gbuy.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletor.haowujiayi.R;

@Deprecated
public class GbuyProgressLayout extends LinearLayout {

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;

    public GbuyProgressLayout(Context context) {
        super(context);
        initView();
    }

    public GbuyProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GbuyProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_gbuy_progress, this);
        // Must follow the inflate call, since the ids being bound exist only once the layout has
        // been added.
        ButterKnife.bind(this);
    }
}
