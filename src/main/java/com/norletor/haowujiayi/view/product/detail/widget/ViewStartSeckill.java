/*
 * A LinearLayout that shows a running flash sale: its price, how much the buyer saves and a
 * countdown to the end. Every constructor inflates the same layout into the view and binds its
 * children, so instances built in code or from XML behave alike. Callers then pass the sale data
 * to showSeckillInfo, which fills the texts and starts the countdown. tvGroupPriceUnit is bound
 * but never written here, so it keeps the text the layout gives it.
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

/**
 * 开始的秒杀
 */
public class ViewStartSeckill extends LinearLayout {
    @BindView(R.id.tv_group_price_unit)
    TextView tvGroupPriceUnit;
    @BindView(R.id.tv_group_price)
    TextView tvGroupPrice;
    @BindView(R.id.tv_group_off)
    TextView tvGroupOff;
    @BindView(R.id.tl_end)
    TimeLayout tlEnd;

    public ViewStartSeckill(Context context) {
        super(context);
        initView();
    }

    public ViewStartSeckill(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewStartSeckill(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout's children to this view. ButterKnife.bind
        // must come after this step, because it looks the ids up among those children.
        inflate(getContext(), R.layout.view_pro_detail_seckill_start, this);
        ButterKnife.bind(this);
    }

    public void showSeckillInfo(String seckillPrice, String saveMoney, Long now, Long endTime) {
        tvGroupPrice.setText(MoneyFormatter.formatMoney(seckillPrice));
        // An empty saveMoney shows 0 in the saving text instead of being formatted.
        tvGroupOff.setText(String.format(Locale.CHINA, "立省%s元",
                CollectionUtils.isEmpty(saveMoney) ? "0" : MoneyFormatter.formatMoney(saveMoney)));

        // The countdown runs from now to endTime under the given label. Both values are handed to
        // TimeLayout unchanged.
        tlEnd.startCountDown("倒计时仅剩", now, endTime);
    }

}
