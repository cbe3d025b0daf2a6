/*
 * Inflates the seckill price layout and shows a purchase limit in its one text field.
 */
package com.norletor.haowujiayi.view.product.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletor.haowujiayi.R;

import java.util.Locale;

public class ViewPriceSeckill extends LinearLayout {

    @BindView(R.id.tv_limit)
    TextView tvLimit;

    public ViewPriceSeckill(Context context) {
        super(context);
        initView();
    }

    public ViewPriceSeckill(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewPriceSeckill(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The bind after inflating must find tv_limit among the new children, or it throws.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_pro_seckill_price, this);
        ButterKnife.bind(this);
    }

    /**
     * Fills the count into the limit text, so 2 gives "限购2件". The value is not checked, so 0 or a
     * negative number appears as given.
     */
    public void setLimitCount(int count) {
        tvLimit.setText(String.format(Locale.CHINA, "限购%s件", count));
    }
}
