/*
 * A row that inflates its own layout and shows one shop-info record as an order card: creation
 * time, a pay-status label, the item's image, name and price, and a count-and-total line fixed at
 * one item. OrderContentFragment adds it as the list header; a click opens the recharge order
 * detail once setData has supplied a record.
 */
package com.norletor.haowujiayi.view.order.list;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.util.DateUtils;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.entities.response.OrderInfoByshopEntity;

import java.util.Locale;

public class OrderPayItem extends LinearLayout {
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_statistics)
    TextView tvStatistics;
    @BindView(R.id.ll_all)
    LinearLayout llAll;

    private OrderInfoByshopEntity orderInfo;

    public OrderPayItem(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.order_open_item, this);
        // bind must follow inflate, because the bound fields are looked up inside the views that
        // inflate just added.
        ButterKnife.bind(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before setData runs, orderInfo is null and a click does nothing.
                if (orderInfo != null) {
                    Navigator.openRechargeOrderDetail(getContext(), orderInfo);
                }
            }
        });
    }

    public void setData(OrderInfoByshopEntity orderInfo){
        this.orderInfo = orderInfo;
        // tvCode shows the creation time, formatted with the given pattern.
        tvCode.setText(DateUtils.formatTimestamp(orderInfo.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        // Only payStatus 3 gets the success label; every other value gets the failure label.
        if (orderInfo.getPayStatus() == 3){
            tvStatus.setText("交易成功");
        } else {
            tvStatus.setText("交易失败");
        }
        ImageLoader.with(getContext()).setPlaceholderAndError(R.mipmap.image_loading).load(orderInfo.getRechargeItemImg()).intoWithBackground(ivCover);
        tvTitle.setText(orderInfo.getRechargeItemName());
        // The price label and the total below format the same getOrderFee value through different
        // MoneyFormatter methods.
        tvPrice.setText(MoneyFormatter.formatYuan(orderInfo.getOrderFee() + ""));


        tvCount.setText("×" + 1);
        final String statisticsTemplate = "共%d个商品     合计: ¥%s";
        String statistics = String.format(Locale.CHINA, statisticsTemplate, 1, MoneyFormatter.formatMoney(orderInfo.getOrderFee() + ""));
        SpannableString spannableString = SpannableString.valueOf(statistics);
        // As in the order rows, the red span covers everything after the last ':'.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.red)),
                statistics.lastIndexOf(":") + 1,
                statistics.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvStatistics.setText(spannableString);
    }
}
