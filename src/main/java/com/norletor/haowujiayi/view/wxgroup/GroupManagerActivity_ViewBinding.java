/*
 * Fills the activity's nine view fields from the inflated layout and clears them again. The
 * constructor looks each id up with findRequiredViewAsType, which throws if the view is missing or
 * of another type, so the layout must contain all nine. unbind nulls every field and may run once;
 * the activity reference is dropped first, so a second call throws.
 */
package com.norletor.haowujiayi.view.wxgroup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupManagerActivity_ViewBinding implements Unbinder {

    private GroupManagerActivity activity;

    public GroupManagerActivity_ViewBinding(GroupManagerActivity target, View source) {
        // Kept so unbind knows which activity's fields to clear.
        this.activity = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        GroupManagerActivity activity = this.activity;
        // A second unbind throws instead of silently clearing fields that are already null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropped before the fields are cleared, so any later call sees null and throws.
        this.activity = null;
        activity.toolbar = null;
        activity.ivCover = null;
        activity.tvNickname = null;
        activity.tvLevel = null;
        activity.tvSize = null;
        activity.tvAdd = null;
        activity.rvGroup = null;
        activity.refresh = null;
        activity.viewEmpty = null;
    }
}
