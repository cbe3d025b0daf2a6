/*
 * Section view that inflates view_gbuy_rules into itself and binds a price text and a member text;
 * all three constructors run the same setup.
 */
package com.norletor.haowujiayi.view.gbuy.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletor.haowujiayi.R;

@Deprecated
public class GbuyRulesLayout extends LinearLayout {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_member)
    TextView tvMember;

    public GbuyRulesLayout(Context context) {
        super(context);
        initView();
    }

    public GbuyRulesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GbuyRulesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_gbuy_rules, this);
        // Binds against this view after inflation, so tvPrice and tvMember stay null until this
        // line runs.
        ButterKnife.bind(this);
    }
}
