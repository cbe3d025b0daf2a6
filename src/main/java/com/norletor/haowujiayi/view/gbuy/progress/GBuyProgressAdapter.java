/*
 * Binds each group entity to a row of item_gbuy_progress: its name, first promotion time, joined
 * count and state. The progressId given at construction goes to Navigator together with the row's
 * group id when a row is tapped.
 */
package com.norletor.haowujiayi.view.gbuy.progress;

import android.support.v7.widget.RecyclerView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.util.DateUtils;
import com.norletor.haowujiayi.entities.response.GgpoWxchatgroupEntity;
import com.norletor.haowujiayi.navigation.Navigator;

/**
 * 群团购进度 - the WeChat groups promoting one group buy; a row opens that group's analysis.
 */
public class GBuyProgressAdapter extends LayoutResAdapter<GgpoWxchatgroupEntity> {

    private String progressId;

    public GBuyProgressAdapter(RecyclerView rv, String progressId) {
        super(rv, R.layout.item_gbuy_progress);
        this.progressId = progressId;
    }

    @Override
    protected void convert(ItemHolder holder, int i, GgpoWxchatgroupEntity item) {
        holder.setText(R.id.tv_name, item.getName());
        // The timestamp is shown to the minute, in the yyyy-MM-dd HH:mm pattern.
        holder.setText(R.id.tv_date, "首次推广时间：" + DateUtils.formatTimestamp(item.getFirstGroupBuyingTime(), "yyyy-MM-dd HH:mm"));
        holder.setText(R.id.tv_count, "已参团 " + item.getCollageGroupBuyingAccount() + " 人");
        // The label and its colour are both set on every bind, so a recycled row never keeps the
        // other state's text or colour.
        holder.setText(R.id.tv_state, item.getScuccess() ? "拼团成功" : "拼团中");
        holder.setTextColorRes(R.id.tv_state, item.getScuccess() ? R.color.yellow_light : R.color.gbuy_grey);
        // The listener is replaced on every bind, so a tap opens the analysis of the item now in
        // the row.
        holder.setOnClickListener(v -> Navigator.openGroupAnalyze(holder.getContext(), progressId, item.getOpenGidx()));
    }
}
