/*
 * Shows how many items a group-buying product has sold, plus its postage line. bindPrice derives
 * the count from the product's group begin time and counts, then places the postage into the
 * product_post string resource.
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
import com.norletor.haowujiayi.core.util.ResourceUtils;
import com.norletor.haowujiayi.entities.response.ProductEntity;

import java.util.Locale;

public class ViewPriceGroup extends LinearLayout {
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;

    @BindView(R.id.tv_express)
    TextView tvExpress;

    public ViewPriceGroup(Context context) {
        super(context);
        initView();
    }

    public ViewPriceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewPriceGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_pro_group_price, this);
        ButterKnife.bind(this);
    }

    /**
     * Once the cutoff has passed, the count adds the group buying count to the item number. For
     * example, counts of 30 and 12 give 42 after the cutoff and 12 before it. Any exception in
     * this block, such as a null begin time failing to unbox, shows 0.
     */
    public void bindPrice(ProductEntity productEntity, String postage) {
        int currentGroup;
        try {
            Long start = productEntity.getGroupBeginTime();
            // the group buying count is added once 8 hours (28800000 ms) past the begin time
            if (System.currentTimeMillis() >= start + 28800000) {
                currentGroup = productEntity.getItemGroupBuyingCount() + productEntity.getGroupItemNum();
            } else {
                currentGroup = productEntity.getGroupItemNum();
            }
        } catch (Exception e) {
            currentGroup = 0;
        }
        tvGroupNum.setText(String.format(Locale.CHINA, "已团 %s 件", currentGroup));
        // An empty postage is replaced by the free-shipping text before it goes into the
        // resource's format string.
        tvExpress.setText(String.format(Locale.CHINA, ResourceUtils.getString(getContext(), R.string.product_post), CollectionUtils.isEmpty(postage) ? "免邮" : postage));
    }
}
