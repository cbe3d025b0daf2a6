/*
 * Binds each order to an order_item row: a text label chosen from the numeric order status, a
 * count-and-total line with the total in red, and a nested list of the order's products. Tapping
 * the row or any product in it opens the order detail for that order.
 */
package com.norletor.haowujiayi.view.order.list;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.core.widget.ImageTextView;
import com.norletor.haowujiayi.core.widget.decoration.DividerItemDecoration;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.entities.response.OrderContentEntity;

import java.util.Locale;

public class OrderListAdapter extends LayoutResAdapter<OrderContentEntity> {

    public OrderListAdapter(RecyclerView rvContent) {
        super(rvContent, R.layout.order_item);
    }

    @Override
    protected void convert(ItemHolder holder, int position, OrderContentEntity bean) {
        String status;
        // Codes 10 to 60 in steps of ten each have their own label; any other code shows the
        // fallback label.
        switch (bean.getOrderStatus()) {
            case 10:
                status = "待付款";
                break;
            case 20:
                status = "待发货";
                break;
            case 30:
                status = "待收货";
                break;
            case 40:
                status = "已签收";
                break;
            case 50:
                status = "退货/退款";
                break;
            case 60:
                status = "交易关闭";
                break;
            default:
                status = "未知";
        }

        final String statisticsTemplate = "共%d个商品     合计: ¥%s";
        // getOrderRealFee is turned into a string and passed to MoneyFormatter, and Locale.CHINA
        // fixes how %d is printed.
        String statistics = String.format(Locale.CHINA, statisticsTemplate, bean.getTotalNum(), MoneyFormatter.formatMoney(bean.getOrderRealFee() + ""));
        SpannableString spannableString = SpannableString.valueOf(statistics);
        // The span starts just past the last ':', so only the part after it, the currency sign and
        // the amount, turns red; SPAN_EXCLUSIVE_INCLUSIVE would also colour any text inserted
        // later at the end.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.getContext(), R.color.red)),
                statistics.lastIndexOf(":") + 1,
                statistics.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ((ImageTextView) holder.findView(R.id.itv_code)).setText(bean.getOrderNo());
        holder.setText(R.id.tv_status, status)
                .setSpannableText(R.id.tv_statistics, spannableString);

        RecyclerView rvProduct = holder.findView(R.id.rv_product);
        // Nested scrolling is off so the inner product list does not scroll on its own inside the
        // outer list.
        rvProduct.setNestedScrollingEnabled(false);
        // A recycled row already holds its divider.
        if (rvProduct.getItemDecorationCount() == 0) rvProduct.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getColor(holder.getContext(), R.color.transparent), 1, holder.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_normal), 0));
        // A fresh layout manager and adapter are set on every bind, so a recycled row always shows
        // the current order's products.
        rvProduct.setLayoutManager(new LinearLayoutManager(holder.getContext(), LinearLayoutManager.VERTICAL, false));
        OrderProductAdapter adapter = new OrderProductAdapter(rvProduct, bean.getOrderItems(), v -> Navigator.openOrderDetail(holder.getContext(), bean));
        rvProduct.setAdapter(adapter);

        holder.setOnClickListener(v -> Navigator.openOrderDetail(v.getContext(), bean));
    }
}
