/*
 * Shows the product part of a note row from a note entity: cover, name, group price, required head
 * count and a struck-through market price. With a group product attached, it takes those values
 * from that product and makes the cover open a mini program. Without one, it falls back to the
 * entity's own selling price and blanks the rest. The market price line is set in both cases.
 */
package com.norletor.haowujiayi.view.gbuy.note;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.entities.response.GBuyNoteEntity;
import com.norletor.haowujiayi.entities.response.ProductImageEntity;

import java.util.Locale;

public class NoteProductLayout extends LinearLayout {

    @BindView(R.id.iv_cover) ImageView ivCover;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_price_gbuy) TextView tvPriceGbuy;
    @BindView(R.id.tv_price_ori) TextView tvPriceOri;
    @BindView(R.id.tv_people) TextView tvPeople;


    public NoteProductLayout(Context context) {
        super(context);
        initViews();
    }

    public NoteProductLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NoteProductLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor calls this, so the view is bound whether it is created in code or inflated
     * from XML. It inflates the shared product layout into this view and binds the five fields
     * from it.
     */
    private void initViews() {
        inflate(getContext(), R.layout.layout_progress_product, this);
        ButterKnife.bind(this);
    }

    public void setData(GBuyNoteEntity entity) {
        // A null entity returns at once and leaves the previous content on screen.
        if (entity == null) return;
        if (entity.getItemGroupGgpo() != null) {
            ProductImageEntity imageEntity = ProductImageEntity.parseData(entity.getItemGroupGgpo().getWhiteBackground());
            // The cover is loaded only when the white-background data parses; otherwise no load is
            // started.
            if (imageEntity != null) {
                ImageLoader.with(getContext())
                        .load(imageEntity.getMedium())
                        .setPlaceholderAndError(R.color.tab_line)
                        .intoWithBackground(ivCover);
            }
            tvName.setText(entity.getItemGroupGgpo().getItemName());
            tvPeople.setText(String.format(Locale.CHINA, "需要 %s 人参团", entity.getItemGroupGgpo().getGroupValidityNum()));
            String price = entity.getItemGroupGgpo().getGroupItemPrice();
            tvPriceGbuy.setText(MoneyFormatter.formatYuan(price));
            // The listener reads the group product again at click time, from the same entity
            // captured here.
            ivCover.setOnClickListener(v -> {
                Navigator.openMiniProgram(getContext(), entity.getItemGroupGgpo().getItemXcxIdx());
            });
        } else {
            // With no group product, the selling price is shown and the name, cover, cover click and
            // head count are reset.
            String gbuyPrice = "" + entity.getSellingPrice();
            tvPriceGbuy.setText(MoneyFormatter.formatYuan(gbuyPrice));
            ivCover.setImageResource(0);
            ivCover.setOnClickListener(null);
            tvName.setText("");
            tvPeople.setText("需要 0 人参团");
        }

        tvPriceOri.setVisibility(View.VISIBLE);
        tvPriceOri.setText(MoneyFormatter.formatYuan("" + entity.getMarketPrice()));
        // setFlags replaces the whole flag set, which drops anti-aliasing, so the next line turns
        // it back on.
        tvPriceOri.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPriceOri.getPaint().setAntiAlias(true);
    }

}
