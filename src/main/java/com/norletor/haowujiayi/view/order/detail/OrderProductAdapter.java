/*
 * Binds one order product per row: its cover image, name, unit price, bought quantity and an
 * earnings line. The earnings text comes from PriceUtils.formatEarning, fed the profit and the
 * parsed supply price, and is inserted into a string resource used as the format pattern.
 */
package com.norletor.haowujiayi.view.order.detail;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.entities.response.OrderProductEntity;
import com.norletor.haowujiayi.utils.PriceUtils;

import java.util.List;
import java.util.Locale;

public class OrderProductAdapter extends LayoutResAdapter<OrderProductEntity> {

  public OrderProductAdapter(RecyclerView rvContainer, List<OrderProductEntity> data) {
    super(rvContainer, R.layout.order_detail_product_item, data);
  }

  @Override
  protected void convert(ItemHolder holder, int position, OrderProductEntity item) {
    ImageView ivCover = holder.findView(R.id.iv_cover);
    ImageLoader.with(holder.getContext()).load(item.getItemImage()).intoWithBackground(ivCover);
    String earnText = holder.getContext().getString(R.string.product_earn);
    // intValue drops any fraction of the profit, and the supply price is a string parsed as a
    // whole number, so a null or non-numeric value throws NumberFormatException during binding.
    String earnMoney = PriceUtils.formatEarning(item.getProfitMoney().intValue(),
        Integer.parseInt(item.getSupplyPrice()));
    holder.setText(R.id.tv_title, item.getItemName())
        .setText(R.id.tv_price, "¥" + (item.getUnitPrice() / 100f))
        .setText(R.id.tv_count, "×" + item.getBuyNum())
        .setText(R.id.tv_income, String.format(Locale.CHINA, earnText, earnMoney));
  }
}
