/*
 * Renders each EarnDetailsRecordsEntity as an earn_details_item row: a circular shop image and the
 * shop name, then the order number, creation date, paid amount and group profit taken from the
 * record's order sub. A long press on rl_shop_msg copies the order number to the clipboard. The
 * nested EarnDetailsProList lists the order's items.
 */
package com.norletor.haowujiayi.view.earn.details;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.DateUtils;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.entities.response.EarnDetailRecordsEntity;

import java.util.Collections;

public class EarnDetailsAdapter extends LayoutResAdapter<EarnDetailRecordsEntity> {
    public EarnDetailsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.earn_details_item);
    }

    @Override
    protected void convert(ItemHolder holder, int position, EarnDetailRecordsEntity item) {
        // When CollectionUtils.isEmpty reports the order sub empty, convert returns before any
        // view in the row is set.
        if (CollectionUtils.isEmpty(item.getOrderSub()))
            return;
        ImageView ivCover = holder.findView(R.id.iv_cover);
        // shop_ico4 serves as placeholder and error image, and the circle crop shapes the loaded
        // shop image.
        ImageLoader.with(holder.getContext())
                .setCircleCrop()
                .load(item.getShopImage())
                .setPlaceholderAndError(R.mipmap.shop_ico4)
                .intoWithBackground(ivCover);

        // Amounts are turned into strings by concatenation with an empty string before
        // MoneyFormatter.formatYuan formats them.
        holder.setText(R.id.tv_name, item.getShopName())
                .setText(R.id.tv_code, item.getOrderSub().getOrderNo())
                .setText(R.id.tv_date, DateUtils.formatTimestamp(item.getOrderSub().getCreateTime()))
                .setText(R.id.tv_total, MoneyFormatter.formatYuan("" + item.getOrderSub().getOrderRealFee()))
                .setText(R.id.tv_earn, MoneyFormatter.formatYuan("" + item.getOrderSub().getGroupProfitMoney()));
        holder.setOnLongClickListener(R.id.rl_shop_msg, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Any exception from the clipboard lookup or copy becomes a failure toast;
                // returning true in both cases marks the long press as consumed.
                try {

                    ClipboardManager myClipboard;
                    myClipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData myClip;

                    String text = item.getOrderSub().getOrderNo();
                    myClip = ClipData.newPlainText(null, text);
                    myClipboard.setPrimaryClip(myClip);
                    ToastUtil.show("复制成功");
                } catch (Exception e) {
                    ToastUtil.show("复制失败");
                }
                return true;
            }
        });
        // The ll_product view in earn_details_item must be an EarnDetailsProList for this cast to
        // hold.
        EarnDetailsProList proList = holder.findView(R.id.ll_product);
        // An order without items clears the rows a recycled view may still hold.
        if (CollectionUtils.isEmpty(item.getOrderSub().getOrderItemList())) {
            proList.setData(Collections.emptyList());
            return;
        }

        proList.setData(item.getOrderSub().getOrderItemList());
    }

}
