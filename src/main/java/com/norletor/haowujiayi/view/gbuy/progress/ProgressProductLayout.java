/*
 * Shows a group product in the progress header: cover, name, group price and required head count.
 * A non-null product fills these from its fields. A null product resets them to a placeholder
 * background, a zero price, no image, an empty name and zero people.
 */
package com.norletor.haowujiayi.view.gbuy.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.entities.response.GbuyGroupGgpoEntity;
import com.norletor.haowujiayi.entities.response.ProductImageEntity;

import java.util.Locale;

public class ProgressProductLayout extends LinearLayout {

    @BindView(R.id.iv_cover) ImageView ivCover;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_price_gbuy) TextView tvPriceGbuy;
    @BindView(R.id.tv_price_ori) TextView tvPriceOri;
    @BindView(R.id.tv_people) TextView tvPeople;


    public ProgressProductLayout(Context context) {
        super(context);
        initViews();
    }

    public ProgressProductLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ProgressProductLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Called by every constructor, so creation from code and from XML both inflate the product
     * layout and bind its views.
     */
    private void initViews() {
        inflate(getContext(), R.layout.layout_progress_product, this);
        ButterKnife.bind(this);
    }

    public void setData(GbuyGroupGgpoEntity entity) {
        if (entity != null) {
            Gson gson = new Gson();
            // Gson returns null for a null or empty string, and then the cover load is skipped;
            // malformed JSON throws instead.
            ProductImageEntity imageEntity = gson.fromJson(entity.getWhiteBackground(), ProductImageEntity.class);
            if (imageEntity != null) {
                ImageLoader.with(getContext())
                        .load(imageEntity.getMedium())
                        .setPlaceholderAndError(R.color.tab_line)
                        .intoWithBackground(ivCover);
            }
            tvName.setText(entity.getItemName());
            tvPeople.setText(String.format(Locale.CHINA, "需要 %s 人参团", entity.getGroupValidityNum()));
            // Concatenating with an empty string turns the price into text for the formatter,
            // whatever its type.
            String price = "" + entity.getGroupItemPrice();
            tvPriceGbuy.setText(MoneyFormatter.formatYuan(price));
        } else {
            // The placeholder colour is set as the background because the image is cleared just
            // after.
            ivCover.setBackgroundResource(R.color.tab_line);
            tvPriceGbuy.setText(MoneyFormatter.formatYuan("0"));
            ivCover.setImageResource(0);
            tvName.setText("");
            tvPeople.setText("需要 0 人参团");
        }
    }
}
