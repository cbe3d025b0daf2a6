/*
 * Binds four child views of a ViewStartGroup, found under the given source view, into that group's
 * fields, and clears them again on unbind. The constructor looks up each id and casts the view to
 * its declared type. A missing view or a wrong type makes findRequiredViewAsType throw, so the
 * layout must contain all four ids.
 */
package com.norletor.haowujiayi.view.product.detail.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.product.detail.TimeLayout;

public class ViewStartGroup_ViewBinding implements Unbinder {
    private ViewStartGroup target;

    public ViewStartGroup_ViewBinding(ViewStartGroup target, View source) {
        this.target = target;

        target.tvGroupPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_group_price_unit, "field 'tvGroupPriceUnit'", TextView.class);
        target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'", TextView.class);
        target.tvGroupOff = Utils.findRequiredViewAsType(source, R.id.tv_group_off, "field 'tvGroupOff'", TextView.class);
        target.tlEnd = Utils.findRequiredViewAsType(source, R.id.tl_end, "field 'tlEnd'", TimeLayout.class);
    }

    @Override
    public void unbind() {
        ViewStartGroup target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are, so a second unbind hits the null check above
        // and throws instead of running twice.
        this.target = null;

        target.tvGroupPriceUnit = null;
        target.tvGroupPrice = null;
        target.tvGroupOff = null;
        target.tlEnd = null;
    }
}
