/*
 * Binds the product rows of a horizontal theme list. Each row gets an image, a name, a price and,
 * depending on mode, a seckill button, a group-buy button or an activity badge. setActivities adds
 * ids and entries from three activity lists to lookup tables and rebinds the rows. convert then
 * parses each product's id and looks it up in those tables to choose the price and badge. The
 * tables only grow: every call adds entries, and nothing removes them.
 */
package com.norletor.haowujiayi.view.main.home.view;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.entities.response.ProductActivityDetailEntity;
import com.norletor.haowujiayi.entities.response.ProductEntity;
import com.norletor.haowujiayi.entities.response.ProductImageEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 专题商品适配器
 * mode: 0 秒杀, 1 拼团, 其他 按活动显示角标
 */
public class ThemeProductAdapter extends LayoutResAdapter<ProductEntity> {
    /**
     * Starts at -1, but the constructor always replaces it with the mode it is given.
     */
    int mode= -1;
    /**
     * Holds the id of each coupon entry whose type is not 1.
     */
    private List<Long> couponIds = new ArrayList<>();
    /**
     * Filled together with seckillById in setActivities, so an id found here also has a map entry.
     */
    private List<Long> seckillIds = new ArrayList<>();
    private List<Long> groupIds = new ArrayList<>();
    /**
     * Later lists overwrite earlier ones for the same id, so a product that appears in several
     * lists maps to its group entry; its seckill entry is kept in seckillById.
     */
    private HashMap<Long,ProductActivityDetailEntity> detailsById = new HashMap<>();
    private HashMap<Long,ProductActivityDetailEntity> seckillById = new HashMap<>();
    public ThemeProductAdapter(RecyclerView recyclerView, int mode) {
        super(recyclerView, R.layout.home_ad_pro_adapter);
        this.mode = mode;
    }

    @Override
    protected void convert(ItemHolder holder, int position, ProductEntity product) {
        ImageView icon = holder.findView(R.id.iv_icon);
        if (!TextUtils.isEmpty(product.getWhiteBackground())) {
            // The white-background field holds JSON, and its medium image is loaded. Malformed
            // JSON makes Gson throw during binding.
            ProductImageEntity imageEntity = new Gson().fromJson(product.getWhiteBackground(), ProductImageEntity.class);
            ImageLoader.with(holder.getContext())
                    .setPlaceholder(R.mipmap.image_loading)
                    .setError(R.mipmap.image_loading)
                    .load(imageEntity.getMedium())
                    .intoWithBackground(icon);
        } else {
            // No address: the loading image replaces the row's previous picture.
            ImageLoader.with(holder.getContext()).load(null).intoWithBackground(icon);
        }

        ImageView ivMark = holder.findView(R.id.tv_mark);

        // Stays -1 when the id is null or not numeric; it then matches no activity unless some
        // entry has id -1.
        long productId = -1;
        try {
            productId = Long.parseLong(product.getItemOfficialIdx());
        } catch (Exception ex) {
            Logger.logError(ex.getMessage());
        }
        /**
         * 加载价格
         */
        ProductActivityDetailEntity detail = detailsById.get(productId);
        // The retail price (empty without one) is set first; the activity branches below may
        // overwrite it.
        if (product.getItemPriceGgpo()!=null) {
            // The retail price is turned into a string before formatting, e.g. 99 is passed as
            // "99".
            holder.setText(R.id.tv_price, MoneyFormatter.formatYuan(""+product.getItemPriceGgpo().getRetailPrice()));
        } else {
            holder.setText(R.id.tv_price, "");
        }
        holder.setText(R.id.tv_name,product.getCnName());

        if (mode==0) {
            holder.setVisibility(R.id.btn_seckill,View.VISIBLE).setVisibility(R.id.btn_gbuy,View.GONE);
            ivMark.setVisibility(View.GONE);
            if (seckillIds.contains(productId)) {
                // The seckill price comes from seckillById, because detailsById may hold this
                // product's group entry instead.
                holder.setText(R.id.tv_price, MoneyFormatter.formatMoney(seckillById.get(productId).getSeckillItemPrice()+""));
            }
        } else if (mode==1) {
            holder.setVisibility(R.id.btn_seckill,View.GONE).setVisibility(R.id.btn_gbuy,View.VISIBLE);
            ivMark.setVisibility(View.GONE);
            if (groupIds.contains(productId)) {
                // A groupIds match means detailsById has this id's group entry, because group
                // entries are written last in setActivities.
                holder.setText(R.id.tv_price, MoneyFormatter.formatMoney(detail.getGroupItemPrice()+""));
            }
        } else {
            // In badge mode both action buttons are hidden.
            holder.setVisibility(R.id.btn_seckill,View.GONE).setVisibility(R.id.btn_gbuy,View.GONE).setVisibility(R.id.btn_seckill,View.GONE);

            /**
             * 商品视图
             */
            if (product.getGroupBuying()
                    && !CollectionUtils.isEmpty(product.getGroupBeginTime()) && !CollectionUtils.isEmpty(product.getGroupEndTime())
                    && product.getGroupBeginTime()<=System.currentTimeMillis() && product.getGroupEndTime()>=System.currentTimeMillis()) {
                // Group buying comes before seckill. The product's own flag and a window that
                // contains the current time (e.g. begin 1000 ≤ now 1500 ≤ end 2000) show the group
                // badge and the product's own group price.
                ivMark.setVisibility(View.VISIBLE);
                ivMark.setImageResource(R.mipmap.gbuy);
                holder.setText(R.id.tv_price, MoneyFormatter.formatMoney(product.getGroupBuyingPrice()+""));
            } else if (seckillIds.contains(productId)) {
                ivMark.setImageResource(R.mipmap.seckill);
                ivMark.setVisibility(View.VISIBLE);

                holder.setText(R.id.tv_price, MoneyFormatter.formatMoney(seckillById.get(productId).getSeckillItemPrice()+""));
            } else {
                // With no current activity, the badge is hidden and the retail price set above
                // stays.
                ivMark.setVisibility(View.GONE);
            }
        }

        /**
         * 商品点击
         */
        holder.setOnClickListener(v->Navigator.openProduct(v.getContext(),product))
                .setOnClickListener(R.id.btn_seckill,v->Navigator.openProduct(v.getContext(),product))
                .setOnClickListener(R.id.btn_gbuy,v->Navigator.openProduct(v.getContext(),product));
    }

    /**
     * Each list must be non-null or its loop throws. Entries are added to what earlier calls left;
     * a repeated id adds a duplicate to the id list and replaces the earlier map entry. The id of
     * each entry is used directly as a long key, matching the value convert parses from the
     * product.
     */
    public void setActivities(List<ProductActivityDetailEntity> couponEntities, List<ProductActivityDetailEntity> seckillEntities, List<ProductActivityDetailEntity> groupEntities) {
        /**
         * 商品活动集合
         */
        for (ProductActivityDetailEntity item : couponEntities) {
            // Coupon entries of type 1 are left out of both couponIds and detailsById.
            if (item.getType()!=1) {
                couponIds.add(item.getItemXcxIdx());
                detailsById.put(item.getItemXcxIdx(),item);
            }
        }
        for (ProductActivityDetailEntity item : seckillEntities) {
            seckillIds.add(item.getItemXcxIdx());
            detailsById.put(item.getItemXcxIdx(),item);
            seckillById.put(item.getItemXcxIdx(),item);
        }
        for (ProductActivityDetailEntity item : groupEntities) {
            groupIds.add(item.getItemXcxIdx());
            detailsById.put(item.getItemXcxIdx(),item);
        }
        // Rebinds all rows so that prices and badges use the updated tables.
        notifyDataSetChanged();
    }
}
