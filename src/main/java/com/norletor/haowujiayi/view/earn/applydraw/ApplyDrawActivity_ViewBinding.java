/*
 * Wires ApplyDrawActivity's seven bound fields from the layout and routes clicks on rl_bank,
 * rl_add and btn_draw to onViewClicked. The three clickable views are also kept in their own
 * fields, so unbind can remove their listeners after clearing the activity's references. Lookups
 * fail if an id is missing or has the wrong type, and unbind throws on a second call because
 * target is nulled first.
 */
package com.norletor.haowujiayi.view.earn.applydraw;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class ApplyDrawActivity_ViewBinding implements Unbinder {

    private ApplyDrawActivity target;
    /**
     * These are kept apart from target's fields because unbind nulls those first and still needs
     * these views to remove listeners.
     */
    private View rlBankView;
    private View rlAddView;
    private View btnDrawView;

    public ApplyDrawActivity_ViewBinding(final ApplyDrawActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);

        // findRequiredView followed by castView lets the same raw View both receive the listener
        // and be stored, typed, in the activity.
        View rlBank = Utils.findRequiredView(source, R.id.rl_bank, "field 'rlBank' and method 'onViewClicked'");
        target.rlBank = Utils.castView(rlBank, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
        rlBankView = rlBank;
        // DebouncingOnClickListener ignores further clicks until its re-enable runs on the next
        // main-thread pass, so a quick double tap reaches onViewClicked only once.
        rlBank.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View rlAdd = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
        target.rlAdd = Utils.castView(rlAdd, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
        rlAddView = rlAdd;
        rlAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);

        View btnDraw = Utils.findRequiredView(source, R.id.btn_draw, "field 'btnDraw' and method 'onViewClicked'");
        target.btnDraw = Utils.castView(btnDraw, R.id.btn_draw, "field 'btnDraw'", Button.class);
        btnDrawView = btnDraw;
        // The same debouncing covers the submit button, so rapid repeat taps within that window
        // produce a single applyWithdraw call.
        btnDraw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyDrawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvName = null;
        target.tvBank = null;
        target.rlBank = null;
        target.rlAdd = null;
        target.tvMoney = null;
        target.btnDraw = null;

        // Removing the listeners drops the views' references to the activity held through the
        // anonymous listeners.
        rlBankView.setOnClickListener(null);
        rlBankView = null;
        rlAddView.setOnClickListener(null);
        rlAddView = null;
        btnDrawView.setOnClickListener(null);
        btnDrawView = null;
    }
}
