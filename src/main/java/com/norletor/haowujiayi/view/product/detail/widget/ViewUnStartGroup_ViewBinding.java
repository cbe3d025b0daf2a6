/*
 * Binds four child TextViews of a ViewUnStartGroup into its fields and clears them on unbind. Each
 * lookup checks the id and the TextView type and throws if either fails, so the unstarted-group
 * layout must hold all four ids.
 */
package com.norletor.haowujiayi.view.product.detail.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

public class ViewUnStartGroup_ViewBinding implements Unbinder {
    private ViewUnStartGroup target;

    public ViewUnStartGroup_ViewBinding(ViewUnStartGroup target, View source) {
        this.target = target;

        target.tvGroupPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_group_price_unit, "field 'tvGroupPriceUnit'", TextView.class);
        target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'", TextView.class);
        target.tvGroupOff = Utils.findRequiredViewAsType(source, R.id.tv_group_off, "field 'tvGroupOff'", TextView.class);
        target.tvGroupDate = Utils.findRequiredViewAsType(source, R.id.tv_group_date, "field 'tvGroupDate'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewUnStartGroup target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is set to null before the fields are cleared, so a repeated unbind throws instead
        // of running twice.
        this.target = null;

        target.tvGroupPriceUnit = null;
        target.tvGroupPrice = null;
        target.tvGroupOff = null;
        target.tvGroupDate = null;
    }
}
