/*
 * Assigns BindWxActivity's eight annotated view fields from a root view by id. Each lookup throws
 * when the id is absent or the view is not the expected type. unbind nulls the same eight fields.
 */
package com.norletor.haowujiayi.view.shop.bind;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.ToolbarNormal;

/**
 * Only fields are bound here. btn_open gets its click listener in BindWxActivity.initView, so
 * there are no listeners to clear in unbind().
 */
public class BindWxActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind call is detected.
     */
    private BindWxActivity target;

    public BindWxActivity_ViewBinding(BindWxActivity target, View view) {
        this.target = target;
        // The description string appears in the exception thrown when the id is missing or the
        // view has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
        target.tvVipDes = Utils.findRequiredViewAsType(view, R.id.tv_vip_des, "field 'tvVipDes'", TextView.class);
        target.tvVipComplete = Utils.findRequiredViewAsType(view, R.id.tv_vip_complete, "field 'tvVipComplete'", TextView.class);
        target.tvVipCong = Utils.findRequiredViewAsType(view, R.id.tv_vip_cong, "field 'tvVipCong'", TextView.class);
        target.ivHeader = Utils.findRequiredViewAsType(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvOpenDes = Utils.findRequiredViewAsType(view, R.id.tv_open_des, "field 'tvOpenDes'", TextView.class);
        target.btnOpen = Utils.findRequiredViewAsType(view, R.id.btn_open, "field 'btnOpen'", Button.class);
        target.tvProName = Utils.findRequiredViewAsType(view, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    }

    @Override
    public void unbind() {
        BindWxActivity target = this.target;

        // A second call to unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the fields are nulled, so any later call sees the bindings as
        // already gone.
        this.target = null;

        target.toolbar = null;
        target.tvVipDes = null;
        target.tvVipComplete = null;
        target.tvVipCong = null;
        target.ivHeader = null;
        target.tvOpenDes = null;
        target.btnOpen = null;
        target.tvProName = null;
    }
}
