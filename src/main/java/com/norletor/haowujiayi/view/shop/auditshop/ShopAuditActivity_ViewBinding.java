/*
 * Binds ShopAuditActivity's eight annotated view fields from a root view by id and routes clicks
 * on iv_header and btn_open to onViewClicked. Each required lookup throws if the id is missing or
 * the view has the wrong type. unbind nulls the same fields and removes the two click listeners.
 * The two clickable views are kept in fields so that unbind can reach them.
 */
package com.norletor.haowujiayi.view.shop.auditshop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class ShopAuditActivity_ViewBinding implements Unbinder {
    private ShopAuditActivity target;

    /**
     * Held only so unbind can remove the click listeners set in the constructor.
     */
    private View headerView;
    private View openButtonView;

    public ShopAuditActivity_ViewBinding(ShopAuditActivity target, View view) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(view, R.id.tv_des, "field 'tvDes'", TextView.class);

        // The view is looked up first and cast afterwards because it serves as both a bound field
        // and a click source. The description names both in case of error.
        View ivHeaderView = Utils.findRequiredView(view, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
        target.ivHeader = Utils.castView(ivHeaderView, R.id.iv_header, "field 'ivHeader'", ImageView.class);

        this.headerView = ivHeaderView;

        // DebouncingOnClickListener drops a click that arrives while a previous one is still
        // pending. It passes the clicked view, and onViewClicked switches on that view's id.
        ivHeaderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.tvHeaderDes = Utils.findRequiredViewAsType(view, R.id.tv_header_des, "field 'tvHeaderDes'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'etName'", EditText.class);
        target.ivTick = Utils.findRequiredViewAsType(view, R.id.iv_tick, "field 'ivTick'", ImageView.class);

        // This local variable shadows the field of the same name, so the assignment below needs
        // this.
        View openButtonView = Utils.findRequiredView(view, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
        target.btnOpen = Utils.castView(openButtonView, R.id.btn_open, "field 'btnOpen'", Button.class);

        this.openButtonView = openButtonView;

        openButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    }

    @Override
    public void unbind() {
        ShopAuditActivity target = this.target;

        // Calling unbind a second time throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTitle = null;
        target.tvDes = null;
        target.ivHeader = null;
        target.tvHeaderDes = null;
        target.etName = null;
        target.ivTick = null;
        target.btnOpen = null;
        target.toolbar = null;

        // Removing the listeners stops the views from calling into the activity after unbind.
        headerView.setOnClickListener(null);
        headerView = null;

        openButtonView.setOnClickListener(null);
        openButtonView = null;
    }
}
