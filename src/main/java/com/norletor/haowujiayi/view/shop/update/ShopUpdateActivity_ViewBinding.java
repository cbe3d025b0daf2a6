/*
 * Connects ShopUpdateActivity's view fields to the views in its inflated layout, and routes clicks
 * on the header image and the commit button to onViewClicked. The constructor looks each view up
 * by id, and Butter Knife's Utils throws if a required view is missing or has the wrong type. The
 * two clickable views are kept so that unbind can later remove their listeners. unbind nulls every
 * bound field and stored view, and it can run only once.
 */
package com.norletor.haowujiayi.view.shop.update;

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

public class ShopUpdateActivity_ViewBinding implements Unbinder {
    private ShopUpdateActivity activity;
    /**
     * These two fields are kept only so that unbind can clear the listeners set on them.
     */
    private View headerClickView;
    private View commitClickView;

    public ShopUpdateActivity_ViewBinding(final ShopUpdateActivity activity, View view) {
        this.activity = activity;

        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the field and the click handler, which is why the error text
        // names both.
        View headerView = Utils.findRequiredView(view, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
        activity.ivHeader = Utils.castView(headerView, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        headerClickView = headerView;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open
        // two pickers or start two commits.
        headerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        activity.tvHeaderDes = Utils.findRequiredViewAsType(view, R.id.tv_header_des, "field 'tvHeaderDes'", TextView.class);
        activity.etShopname = Utils.findRequiredViewAsType(view, R.id.et_shopname, "field 'etShopname'", EditText.class);
        activity.ivShoptick = Utils.findRequiredViewAsType(view, R.id.iv_shoptick, "field 'ivShoptick'", ImageView.class);

        View commitView = Utils.findRequiredView(view, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        activity.btnCommit = Utils.castView(commitView, R.id.btn_commit, "field 'btnCommit'", Button.class);
        commitClickView = commitView;
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ShopUpdateActivity activity = this.activity;
        // A second unbind throws instead of silently doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared first, so this binder no longer holds the activity once
        // unbinding starts.
        this.activity = null;

        activity.toolbar = null;
        activity.tvTitle = null;
        activity.ivHeader = null;
        activity.tvHeaderDes = null;
        activity.etShopname = null;
        activity.ivShoptick = null;
        activity.btnCommit = null;

        headerClickView.setOnClickListener(null);
        headerClickView = null;
        commitClickView.setOnClickListener(null);
        commitClickView = null;
    }
}
