/*
 * Butter Knife binding for ShopEarnActivity: the constructor finds each required view in the
 * source layout and assigns it to the activity's fields. It also wires the rl_all view to
 * onViewClicked through a debouncing click listener. unbind clears the fields and that listener
 * again, and may run only once.
 */
package com.norletor.haowujiayi.view.earn.shopearn;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class ShopEarnActivity_ViewBinding implements Unbinder {
    private ShopEarnActivity target;
    private View rlAllView;

    public ShopEarnActivity_ViewBinding(ShopEarnActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has the
        // wrong type, so a layout change surfaces at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
        // viewLine is a plain View, so it is found without any type check.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvEarnExpect = Utils.findRequiredViewAsType(source, R.id.tv_earn_expect, "field 'tvEarnExpect'", TextView.class);
        target.tvEarnReal = Utils.findRequiredViewAsType(source, R.id.tv_earn_real, "field 'tvEarnReal'", TextView.class);
        target.tvEarnCount = Utils.findRequiredViewAsType(source, R.id.tv_earn_count, "field 'tvEarnCount'", TextView.class);
        target.rvEarn = Utils.findRequiredViewAsType(source, R.id.rv_earn, "field 'rvEarn'", RecyclerView.class);
        target.llEarnNote = Utils.findRequiredViewAsType(source, R.id.ll_earn_note, "field 'llEarnNote'", LinearLayout.class);
        target.tvEarnInfo = Utils.findRequiredViewAsType(source, R.id.tv_earn_info, "field 'tvEarnInfo'", TextView.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
        View view;
        // rl_all is bound only for its click, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.rl_all, "method 'onViewClicked'");
        // Kept so unbind can remove the listener; the activity has no reference to this view.
        rlAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ShopEarnActivity target = this.target;
        // A second unbind throws instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the null check above catches any later call.
        this.target = null;

        target.toolbar = null;
        target.viewLine = null;
        target.tvEarnExpect = null;
        target.tvEarnReal = null;
        target.tvEarnCount = null;
        target.rvEarn = null;
        target.llEarnNote = null;
        target.tvEarnInfo = null;
        target.viewEmpty = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        rlAllView.setOnClickListener(null);
        rlAllView = null;
    }
}
