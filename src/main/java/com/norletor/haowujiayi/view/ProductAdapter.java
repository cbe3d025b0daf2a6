/*
 * Binds product rows in a RecyclerView: convert fills in the title, cover image, profit
 * percentage, price, a sold-out overlay and an optional activity mark for each ProductEntity.
 * Activity data arrives separately through loadActivities, which files each detail's item id into
 * lists and a lookup map and then rebinds all rows. During binding, the item's official idx is
 * parsed into an id and matched against those lists. Group buying is checked first, then full
 * reduction, then seckill, so a row shows at most one mark style.
 */
package com.norletor.haowujiayi.view;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.entities.response.ProductActivityDetailEntity;
import com.norletor.haowujiayi.entities.response.ProductEntity;
import com.norletor.haowujiayi.entities.response.ProductImageEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ProductAdapter extends LayoutResAdapter<ProductEntity>{

    /**
     * Ids only accumulate: loadActivities appends to these lists on every call and nothing removes
     * entries, so repeated loads leave duplicates.
     */
    private List<Long> fullReduceIds = new ArrayList<>();
    private List<Long> seckillIds = new ArrayList<>();
    private List<Long> otherActivityIds = new ArrayList<>();
    /**
     * Every id in the three lists also has an entry here. An id loaded in several lists keeps the
     * detail from the first loop that saw it, the one whose branch wins when binding.
     */
    private HashMap<Long, ProductActivityDetailEntity> activityDetails = new HashMap<>();

    public ProductAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.product_item);
    }

    @Override
    protected void convert(ItemHolder helper, int position, ProductEntity item) {
        // 产品标题
        helper.setText(R.id.tv_name, item.getCnName());

        // 白底图
        final ImageView ivCover = helper.findView(R.id.iv_cover);
        // whiteBackground holds JSON, which is parsed into ProductImageEntity. Its medium image is
        // loaded with the loading image as both placeholder and error image. Without one the
        // loading image replaces what a recycled row showed.
        if (!TextUtils.isEmpty(item.getWhiteBackground())) {
            final ProductImageEntity productImage = new Gson().fromJson(item.getWhiteBackground(), ProductImageEntity.class);
            ImageLoader.with(helper.getContext())
                    .setPlaceholder(R.mipmap.image_loading)
                    .setError(R.mipmap.image_loading)
                    .load(productImage.getMedium())
                    .intoWithBackground(ivCover);
        } else {
            ImageLoader.with(helper.getContext()).load(null).intoWithBackground(ivCover);
        }

        // 收益
        String profit = "0";
        // The rate is scaled and truncated toward zero, so 0.155 becomes 15.5 and then 15; any
        // exception while reading it leaves the value at 0.
        if(!CollectionUtils.isEmpty(item.getItemPriceGgpo())){
            try {
                profit = String.valueOf((int) (item.getItemPriceGgpo().getUserProfitRate() * 100.0));
            } catch (Exception ignore) {
            }
        }
        helper.setText(R.id.tv_earn, "收益" + profit + "%");

        // 市场价
        if(item.getItemPriceGgpo() !=  null ){
            String price = item.getItemPriceGgpo().getRetailPrice() + "";
            helper.setText(R.id.tv_price, MoneyFormatter.formatMoney(price));
        }

        // 设置点击事件
        helper.setOnClickListener(v -> Navigator.openProduct(helper.getContext(), item));

        //设置库存状态
        try {
            // Stock is a numeric string: 5 hides the overlay, 0 or an empty value shows it with
            // the sold-out image, and a non-numeric value such as abc throws and is handled in the
            // catch below.
            if (!CollectionUtils.isEmpty(item.getMinibuykerStock()) && Integer.parseInt(item.getMinibuykerStock()) != 0) {
                helper.setVisibility(R.id.rl_saleout, View.GONE);
            } else {
                helper.setVisibility(R.id.rl_saleout, View.VISIBLE);
                helper.setImageResource(R.id.iv_salout, R.mipmap.soldout);
            }
        } catch (Exception ex) {
            Logger.logError(ex.getMessage());

            // For unparseable stock the overlay is shown without setting the sold-out image, and
            // tv_coupon is colored white.
            helper.setVisibility(R.id.rl_saleout, View.VISIBLE);
            helper.setTextColorRes(R.id.tv_coupon, R.color.white);
        }

        // 活动
        long activityId;
        // A missing or non-numeric idx maps to -1, which matches no list entry unless an activity
        // was loaded with that id.
        try {
            activityId = Long.parseLong(item.getItemOfficialIdx());
        } catch (Exception ex) {
            activityId = -1;
            Logger.logError(ex.getMessage());
        }
        final ProductActivityDetailEntity activityDetail = activityDetails.get(activityId);

        // Group buying counts only before its end time in epoch milliseconds; at or after
        // getGroupEndTime the row falls through to the activity checks.
        final boolean isGroupBuying = item.getGroupBuying() && System.currentTimeMillis() < item.getGroupEndTime();
        if (isGroupBuying) { // 拼团
            helper.setVisibility(R.id.tv_mark,View.GONE)
                    .setVisibility(R.id.tv_off,View.VISIBLE)
                    .setVisibility(R.id.iv_mark,View.VISIBLE)
                    .setText(R.id.tv_off, String.format(Locale.CHINA, "省\n%s元", MoneyFormatter.formatMoney(item.getEconomizeNumber())));
            String price = item.getGroupBuyingPrice() + "";
            helper.setText(R.id.tv_price, MoneyFormatter.formatMoney(price));
        } else if (fullReduceIds.contains(activityId)) { // 满减
            helper.setText(R.id.tv_mark, String.format(Locale.CHINA, "满%s减%s",
                    MoneyFormatter.toTrimmedString(activityDetail.getAmount() / 100.0),
                    MoneyFormatter.toTrimmedString(activityDetail.getDiscount() / 100.0)))
                    .setVisibility(R.id.tv_mark, View.VISIBLE)
                    .setVisibility(R.id.tv_off, View.GONE)
                    .setVisibility(R.id.iv_mark,View.GONE)
                    .setVisibility(R.id.tv_mark,View.VISIBLE);
        } else if (seckillIds.contains(activityId)) { // 秒杀
            helper.setText(R.id.tv_mark, "秒杀")
                    .setVisibility(R.id.tv_mark, View.VISIBLE)
                    .setVisibility(R.id.tv_off, View.GONE)
                    .setVisibility(R.id.tv_mark,View.VISIBLE)
                    .setVisibility(R.id.iv_mark,View.GONE);
            // The seckill price replaces the retail price set above.
            String price = activityDetail.getSeckillItemPrice() + "";
            helper.setText(R.id.tv_price, MoneyFormatter.formatMoney(price));
        } else {
            // Rows with no active mark hide all three mark views, so a recycled row does not keep
            // an earlier mark.
            helper.setVisibility(R.id.tv_mark, View.GONE)
                    .setVisibility(R.id.iv_mark,View.GONE)
                    .setVisibility(R.id.tv_off, View.GONE)
                    .setVisibility(R.id.tv_mark,View.GONE);
        }
    }

    /**
     * Full-reduce details whose type is 1 are skipped entirely. Full-reduce entries overwrite any
     * map entry for the same id, while seckill and other entries only fill ids not yet present, so
     * loading order decides which detail a shared id keeps.
     */
    public void loadActivities(List<ProductActivityDetailEntity> fullReduce,
                               List<ProductActivityDetailEntity> seckill,
                               List<ProductActivityDetailEntity> other) {
        for (ProductActivityDetailEntity it : fullReduce) {
            if (it.getType() != 1) {
                fullReduceIds.add(it.getItemXcxIdx());
                activityDetails.put(it.getItemXcxIdx(), it);
            }
        }
        for (ProductActivityDetailEntity it : seckill) {
            seckillIds.add(it.getItemXcxIdx());
            if (!activityDetails.containsKey(it.getItemXcxIdx())) activityDetails.put(it.getItemXcxIdx(), it);
        }
        for (ProductActivityDetailEntity it : other) {
            otherActivityIds.add(it.getItemXcxIdx());
            if (!activityDetails.containsKey(it.getItemXcxIdx())) activityDetails.put(it.getItemXcxIdx(), it);
        }
        // Rebinds every row so existing items pick up the new marks and prices.
        notifyDataSetChanged();
    }
}
