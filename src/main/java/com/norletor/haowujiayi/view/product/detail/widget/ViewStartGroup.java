/*
 * Shows an active group-buying offer: the group price, the amount saved, and a countdown to the
 * end of the activity in the TimeLayout. bindGroup sets all three in one call.
 */
package com.norletor.haowujiayi.view.product.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.view.product.detail.TimeLayout;

import java.util.Locale;

public class ViewStartGroup extends LinearLayout {
    @BindView(R.id.tv_group_price)
    TextView tvGroupPrice;

    @BindView(R.id.tv_group_price_unit)
    TextView tvGroupPriceUnit;

    @BindView(R.id.tv_group_off)
    TextView tvGroupOff;

    @BindView(R.id.tl_end)
    TimeLayout tlEnd;

    public ViewStartGroup(Context context) {
        super(context);
        initView();
    }

    public ViewStartGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewStartGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_pro_detail_group_start, this);
        ButterKnife.bind(this);
    }

    public void bindGroup(String price, String discount, Long currentTime, Long endTime) {
        // A null price becomes the text "null" through the concatenation before it is formatted.
        tvGroupPrice.setText(MoneyFormatter.formatMoney(price + ""));
        // An empty discount shows as 0 without going through formatMoney; any other value is
        // formatted like the price.
        tvGroupOff.setText(String.format(Locale.CHINA, "立省%s元", CollectionUtils.isEmpty(discount) ? "0" : MoneyFormatter.formatMoney(discount)));
        // Both times are passed on unchanged, together with the fixed label text.
        tlEnd.startCountDown("距活动结束", currentTime, endTime);
    }
}
