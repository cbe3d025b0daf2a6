/*
 * Connects OrderDetailActivity's annotated fields to views in its layout and wires the group
 * panel's click to onViewClicked. The constructor looks up every view by id under the given root
 * and assigns it straight into the activity's fields. unbind reverses this by nulling each field
 * and removing the click listener. Binding must come before unbind, and unbind works only once.
 */
package com.norletor.haowujiayi.view.order.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which clears it to mark the bindings as released.
     */
    private OrderDetailActivity target;

    /**
     * Kept apart from the activity's field so unbind can still detach the listener after that
     * field is nulled.
     */
    private View llGbuyClickView;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        this.target = target;

        // Each lookup is required. A missing id or a wrong view type throws, with the quoted field
        // name in the message, rather than leaving a null field.
        target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
        target.tvLinker = Utils.findRequiredViewAsType(source, R.id.tv_linker, "field 'tvLinker'", TextView.class);
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        target.tvCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_count_title, "field 'tvCountTitle'", TextView.class);
        target.tvCountValue = Utils.findRequiredViewAsType(source, R.id.tv_count_value, "field 'tvCountValue'", TextView.class);
        target.tvOffTitle = Utils.findRequiredViewAsType(source, R.id.tv_off_title, "field 'tvOffTitle'", TextView.class);
        target.tvOffValue = Utils.findRequiredViewAsType(source, R.id.tv_off_value, "field 'tvOffValue'", TextView.class);
        target.tvTransTitle = Utils.findRequiredViewAsType(source, R.id.tv_trans_title, "field 'tvTransTitle'", TextView.class);
        target.tvTransValue = Utils.findRequiredViewAsType(source, R.id.tv_trans_value, "field 'tvTransValue'", TextView.class);
        target.tvPayCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_count_title, "field 'tvPayCountTitle'", TextView.class);
        target.tvPayCountValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_count_value, "field 'tvPayCountValue'", TextView.class);
        target.tvIncomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_title, "field 'tvIncomeTitle'", TextView.class);
        target.tvIncomeValue = Utils.findRequiredViewAsType(source, R.id.tv_income_value, "field 'tvIncomeValue'", TextView.class);
        target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'tvCodeTitle'", TextView.class);
        target.tvCodeValue = Utils.findRequiredViewAsType(source, R.id.tv_code_value, "field 'tvCodeValue'", TextView.class);
        target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
        target.tvTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_time_value, "field 'tvTimeValue'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // The panel is fetched once as a plain View and then cast for the field, so one instance
        // carries both the field and the listener.
        view = Utils.findRequiredView(source, R.id.ll_gbuy, "field 'llGbuy' and method 'onViewClicked'");
        target.llGbuy = Utils.castView(view, R.id.ll_gbuy, "field 'llGbuy'", LinearLayout.class);
        llGbuyClickView = view;
        // The debouncing listener ignores taps that arrive in quick succession, so a double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the activity drop its references to the views once the layout
        // is gone.
        target.tvReceive = null;
        target.tvLinker = null;
        target.rvProduct = null;
        target.tvCountTitle = null;
        target.tvCountValue = null;
        target.tvOffTitle = null;
        target.tvOffValue = null;
        target.tvTransTitle = null;
        target.tvTransValue = null;
        target.tvPayCountTitle = null;
        target.tvPayCountValue = null;
        target.tvIncomeTitle = null;
        target.tvIncomeValue = null;
        target.tvCodeTitle = null;
        target.tvCodeValue = null;
        target.tvTimeTitle = null;
        target.tvTimeValue = null;
        target.toolbar = null;
        target.tvDate = null;
        target.tvTitle = null;
        target.llGbuy = null;

        // Removes the listener so the view no longer holds a callback into the activity.
        llGbuyClickView.setOnClickListener(null);
        llGbuyClickView = null;
    }
}
