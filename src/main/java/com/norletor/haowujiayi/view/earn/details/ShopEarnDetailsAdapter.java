/*
 * Renders each EarnDetailOrderSubEntity directly as a shop_earn_details_item row with order
 * number, creation date, paid amount and the user's profit, without a shop image or name. A long
 * press on rl_shop_msg copies the order number, and the nested EarnDetailsProList shows the
 * order's items.
 */
package com.norletor.haowujiayi.view.earn.details;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.DateUtils;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.entities.response.EarnDetailOrderSubEntity;

import java.util.Collections;

public class ShopEarnDetailsAdapter extends LayoutResAdapter<EarnDetailOrderSubEntity> {
    public ShopEarnDetailsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.shop_earn_details_item);
    }

    @Override
    protected void convert(ItemHolder holder, int position, EarnDetailOrderSubEntity item) {
        // If CollectionUtils.isEmpty reports the item empty, no view in the row is set.
        if (CollectionUtils.isEmpty(item))
            return;
        // This row shows getUserProfitMoney, where EarnDetailsAdapter shows the group profit.
        holder
                .setText(R.id.tv_code, item.getOrderNo())
                .setText(R.id.tv_date, DateUtils.formatTimestamp(item.getCreateTime()))
                .setText(R.id.tv_total, MoneyFormatter.formatYuan("" + item.getOrderRealFee()))
                .setText(R.id.tv_earn, MoneyFormatter.formatYuan("" + item.getUserProfitMoney()));

        holder.setOnLongClickListener(R.id.rl_shop_msg, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Clipboard failures surface as a toast rather than an exception, and true
                // consumes the long press in both cases.
                try {

                    ClipboardManager myClipboard;
                    myClipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData myClip;

                    String text = item.getOrderNo();
                    myClip = ClipData.newPlainText(null, text);
                    myClipboard.setPrimaryClip(myClip);
                    ToastUtil.show("复制成功");
                } catch (Exception e) {
                    ToastUtil.show("复制失败");
                }
                return true;
            }
        });
        // ll_product in shop_earn_details_item must be an EarnDetailsProList for this cast to
        // succeed.
        EarnDetailsProList proList = holder.findView(R.id.ll_product);
        // An order without items clears the rows a recycled view may still hold.
        if (CollectionUtils.isEmpty(item.getOrderItemList())) {
            proList.setData(Collections.emptyList());
            return;
        }

        proList.setData(item.getOrderItemList());


    }
}
