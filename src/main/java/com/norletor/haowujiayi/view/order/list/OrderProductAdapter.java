/*
 * Binds each product of an order to an order_product_item row with its image, name, specification,
 * unit price and quantity. The same click listener goes to every row's holder, so a tap on any
 * product acts for the whole order.
 */
package com.norletor.haowujiayi.view.order.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.entities.response.OrderProductEntity;

import java.util.List;

public class OrderProductAdapter extends LayoutResAdapter<OrderProductEntity> {

    private View.OnClickListener itemClickListener;

    public OrderProductAdapter(RecyclerView recyclerView, List<OrderProductEntity> products, View.OnClickListener itemClickListener) {
        super(recyclerView, R.layout.order_product_item, products);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(ItemHolder holder, int position, OrderProductEntity bean) {
        ImageView ivCover = holder.findView(R.id.iv_cover);
        ImageLoader.with(holder.getContext()).setPlaceholderAndError(R.mipmap.image_loading).load(bean.getItemImage()).intoWithBackground(ivCover);


        String specification = bean.getSpecification();
        if (CollectionUtils.isEmpty(bean.getSpecification())) specification = "";

        holder.getRootView().setClickable(false);

        // tv_des is set twice in this chain and the later call wins, showing the prefixed
        // specification, or only the prefix when the value is null or the text "null";
        // getUnitPrice is divided by 100f, so 1250 prints as "¥12.5".
        holder.setText(R.id.tv_title, bean.getItemName())
                .setText(R.id.tv_des, specification)
                .setText(R.id.tv_price, "¥" + (bean.getUnitPrice() / 100f))
                .setText(R.id.tv_count, "×" + bean.getBuyNum())
                .setOnClickListener(itemClickListener)
                .setText(R.id.tv_des, "规格: " + (!"null".equals(bean.getSpecification()) && bean.getSpecification() != null ? bean.getSpecification() : ""));
    }
}
