/*
 * Binds product rows for a recycler list: name, selling point, a cover parsed from JSON, a
 * sold-out overlay, the prices and an activity mark. setActivityData fills three id lists and one
 * detail map, then refreshes. convert parses each row's item id and checks it against those lists
 * to choose full-reduction, seckill or regular pricing. Group buying is checked first and comes
 * only from the entity's own flag and time window. The lists and map are private and only ever
 * added to, so repeated setActivityData calls accumulate entries.
 */
package com.norletor.haowujiayi.view.main.home.view;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.entities.response.ProductActivityDetailEntity;
import com.norletor.haowujiayi.entities.response.ProductEntity;
import com.norletor.haowujiayi.entities.response.ProductImageEntity;
import com.norletor.haowujiayi.navigation.Navigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ProductAdapter extends LayoutResAdapter<ProductEntity> {

  /**
   * Ids of full-reduction details whose type is not 1; convert checks this list right after the
   * group-buying test.
   */
  private List<Long> fullReductionIds = new ArrayList<Long>();
  private List<Long> seckillIds = new ArrayList<Long>();
  private List<Long> otherActivityIds = new ArrayList<Long>();
  /**
   * One map for all three activity kinds, keyed by item id. An id in several lists keeps the
   * detail of the first, the one whose branch wins when binding; the id lists keep every entry.
   */
  private HashMap<Long, ProductActivityDetailEntity> activityDetailsById = new HashMap<Long, ProductActivityDetailEntity>();

  public ProductAdapter(RecyclerView recyclerView) {
    super(recyclerView, R.layout.index_pro_item);
  }

  /**
   * The price, mark and sold-out views are set on every path, so a recycled row never keeps the
   * previous item's values there.
   */
  @Override protected void convert(ItemHolder holder, int position, ProductEntity entity) {
    holder.setText(R.id.tv_name, entity.getCnName());

    holder.setText(R.id.tv_des, entity.getSellingPoint());

    ImageView cover = holder.findView(R.id.iv_cover);

    // With no white-background JSON, the cover shows the loading image (the fallback for no
    // address) instead of the row's previous picture.
    if (!TextUtils.isEmpty(entity.getWhiteBackground())) {
      // A new Gson is built on each bind; its medium image is shown, with the loading image used
      // while loading and on error.
      ProductImageEntity image =
          new Gson().fromJson(entity.getWhiteBackground(), ProductImageEntity.class);
      ImageLoader.with(holder.getContext()).setPlaceholder(R.mipmap.image_loading)
          .setError(R.mipmap.image_loading)
          .load(image.getMedium())
          .into(cover);
    } else {
      ImageLoader.with(holder.getContext()).load(null).into(cover);
    }

    holder.setOnClickListener(view -> Navigator.openProduct(holder.getContext(), entity));
    try {

      // An empty stock string or a stock of 0 shows the overlay, e.g. "0" shows it and "12" hides
      // it; a non-numeric value makes parseInt throw into the catch below.
      if (CollectionUtils.isEmpty(entity.getMinibuykerStock())
          || Integer.parseInt(entity.getMinibuykerStock()) == 0) {//售罄
        holder.setVisibility(R.id.rl_saleout, View.VISIBLE);
      } else {
        holder.setVisibility(R.id.rl_saleout, View.GONE);
      }
    } catch (Exception e) {
      Logger.logError(e.getMessage());
      // A stock that can't be read is treated as sold out, and the coupon text is also turned
      // white.
      holder.setVisibility(R.id.rl_saleout, View.VISIBLE);
      holder.setTextColorRes(R.id.tv_coupon, R.color.white);
    }

    // Stays -1 when the item id is missing or not a number, so the row normally falls through to
    // regular pricing.
    long activityId = -1L;
    try {
      activityId = Long.parseLong(entity.getItemOfficialIdx());
    } catch (Exception e) {
      Logger.logError(e.getMessage());
    }

    // Null for ids with no detail. The full-reduction and seckill branches run only when their
    // list holds the id, and setActivityData adds a map entry whenever it adds to those lists, so
    // detail is set there. Full reduction divides amount and discount by 100.0, e.g. 10000 and
    // 1500 become 100.0 and 15.0.
    ProductActivityDetailEntity detail = activityDetailsById.get(activityId);

    // Both times are compared as epoch milliseconds and both ends count, e.g. begin 1000, end 2000
    // and now 2000 still show group buying.
    if (entity.getGroupBuying()
        && !CollectionUtils.isEmpty(entity.getGroupBeginTime())
        && !CollectionUtils.isEmpty(entity.getGroupEndTime())
        && entity.getGroupBeginTime() <= System.currentTimeMillis()
        && entity.getGroupEndTime() >= System.currentTimeMillis()) {
      //团购
      holder.setText(R.id.view_mark, "团购").setVisibility(R.id.view_mark, View.VISIBLE);
      holder.setText(R.id.tv_price,MoneyFormatter.formatYuan(""+entity.getGroupBuyingPrice())).setText(R.id.tv_ori, "");
    } else if (fullReductionIds.contains(activityId)) {
      //满减

      holder.setText(R.id.view_mark,
          String.format(Locale.CHINA, "满%s减%s",
              MoneyFormatter.toTrimmedString(detail.getAmount() /100.0),
              MoneyFormatter.toTrimmedString(detail.getDiscount() /100.0)))
          .setVisibility(R.id.view_mark, View.VISIBLE);
      // Prices are written only when the Ggpo price exists. Otherwise tv_price and tv_ori are
      // emptied.
      if (entity.getItemPriceGgpo() != null) {
        holder.setText(R.id.tv_price, entity.getItemPriceGgpo() != null ?
            MoneyFormatter.formatYuan("" + entity.getItemPriceGgpo().getRetailPrice()) : "");
        holder.setText(R.id.tv_ori, entity.getItemPriceXcx() == null ? ""
            : MoneyFormatter.formatYuan("" + entity.getItemPriceXcx().getMarketPrice()));
      } else {
        holder.setText(R.id.tv_price, "").setText(R.id.tv_ori, "");
      }
    } else if (seckillIds.contains(activityId)) {
      //秒杀
      holder.setText(R.id.view_mark, "秒杀").setVisibility(R.id.view_mark, View.VISIBLE);
      // The seckill price comes from the activity detail rather than from the entity's price
      // objects.
      holder.setText(R.id.tv_price,MoneyFormatter.formatMoney( ""+detail.getSeckillItemPrice()));
      holder.setText(R.id.tv_ori, entity.getItemPriceXcx() == null ? ""
          : MoneyFormatter.formatYuan("" + entity.getItemPriceXcx().getMarketPrice()));
    } else {
      //原价
      holder.setVisibility(R.id.view_mark, View.GONE);
      if (entity.getItemPriceGgpo() != null) {
        holder.setText(R.id.tv_price, entity.getItemPriceGgpo() != null ?
            MoneyFormatter.formatYuan("" + entity.getItemPriceGgpo().getRetailPrice()) : "");
        holder.setText(R.id.tv_ori, entity.getItemPriceXcx() == null ? ""
            : MoneyFormatter.formatYuan("" + entity.getItemPriceXcx().getMarketPrice()));
      } else {
        holder.setText(R.id.tv_price, "").setText(R.id.tv_ori, "");
      }
    }
    TextView ori = holder.findView(R.id.tv_ori);
    // OR-ing keeps the other paint flags, and repeating it on a recycled view changes nothing
    // further.
    ori.setPaintFlags(ori.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
  }

  public void setActivityData(List<ProductActivityDetailEntity> fullReductionDetails,
      List<ProductActivityDetailEntity> seckillDetails,
      List<ProductActivityDetailEntity> otherDetails) {
    for (ProductActivityDetailEntity fullReduction : fullReductionDetails) {
      // Type 1 details are skipped, so those items can only match the seckill list or fall through
      // to regular pricing.
      if (fullReduction.getType() != 1) {
        fullReductionIds.add(fullReduction.getItemXcxIdx());
        activityDetailsById.put(fullReduction.getItemXcxIdx(), fullReduction);
      }
    }
    for (ProductActivityDetailEntity seckillDetail : seckillDetails) {
      seckillIds.add(seckillDetail.getItemXcxIdx());
      // containsKey keeps a full-reduction detail already in the map; put in the first loop
      // overwrites unconditionally, even entries from an earlier call.
      if (!activityDetailsById.containsKey(seckillDetail.getItemXcxIdx())) activityDetailsById.put(seckillDetail.getItemXcxIdx(), seckillDetail);
    }
    for (ProductActivityDetailEntity otherDetail : otherDetails) {
      otherActivityIds.add(otherDetail.getItemXcxIdx());
      if (!activityDetailsById.containsKey(otherDetail.getItemXcxIdx())) activityDetailsById.put(otherDetail.getItemXcxIdx(), otherDetail);
    }
    notifyDataSetChanged();
  }
}
