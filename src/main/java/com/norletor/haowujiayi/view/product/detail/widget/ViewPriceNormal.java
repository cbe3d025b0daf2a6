/*
 * Shows a selling price, a struck-through original price and an optional offer label, all set by
 * one bindPrice call.
 */
package com.norletor.haowujiayi.view.product.detail.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.MoneyFormatter;

public class ViewPriceNormal extends LinearLayout {
    @BindView(R.id.tv_selling)
    TextView tvSelling;

    @BindView(R.id.tv_original)
    TextView tvOriginal;

    @BindView(R.id.tv_offer)
    TextView tvOffer;

    public ViewPriceNormal(Context context) {
        super(context);
        initView();
    }

    public ViewPriceNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewPriceNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_pro_normal_price, this);
        ButterKnife.bind(this);
    }

    /**
     * A selling price of -1 leaves every view as it was.
     */
    public void bindPrice(int selling, int original, String offer) {
        if (selling == -1) {
            return;
        }

        // Both prices are formatted with formatYuan from their integer string form.
        tvSelling.setText(MoneyFormatter.formatYuan(selling + ""));
        tvOriginal.setText(MoneyFormatter.formatYuan(original + ""));
        tvOriginal.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The original is hidden when it equals the selling price. For example, 8800 and 8800
        // shows one price, while 8800 and 9900 shows both.
        if (selling == original) {
            tvOriginal.setVisibility(GONE);
        } else {
            tvOriginal.setVisibility(VISIBLE);
        }

        // An empty offer hides its label and returns; any other text is shown.
        if (CollectionUtils.isEmpty(offer)) {
            tvOffer.setVisibility(GONE);
            return;
        }

        tvOffer.setVisibility(VISIBLE);
        tvOffer.setText(offer);
    }
}
