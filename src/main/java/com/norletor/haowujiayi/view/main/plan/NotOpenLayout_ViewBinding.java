/*
 * Binder that ButterKnife.bind builds for NotOpenLayout. The constructor looks up each id in
 * source, casts the view, and stores it in the target's package-visible fields. It also wires
 * rl_pro and ll_open clicks to onViewClicked and openClick. unbind reverses all of this and works
 * only once.
 */
package com.norletor.haowujiayi.view.main.plan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.widget.dialog.update.MyProgressBar;

public class NotOpenLayout_ViewBinding implements Unbinder {
  private NotOpenLayout target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after the
   * target's fields have been cleared.
   */
  private View rlProView;

  private View llOpenView;

  public NotOpenLayout_ViewBinding(final NotOpenLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the inflated layout or has a
    // different type; the quoted text names the field in that error.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tlCount = Utils.findRequiredViewAsType(source, R.id.tl_count, "field 'tlCount'", TimeLayout.class);
    target.llTrial = Utils.findRequiredViewAsType(source, R.id.ll_trial, "field 'llTrial'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.pbPlan = Utils.findRequiredViewAsType(source, R.id.pb_plan, "field 'pbPlan'", MyProgressBar.class);
    // Clickable views are found and cast in separate steps so that the plain View is kept for
    // attaching the listener.
    view = Utils.findRequiredView(source, R.id.rl_pro, "field 'rlPro' and method 'onViewClicked'");
    target.rlPro = Utils.castView(view, R.id.rl_pro, "field 'rlPro'", RelativeLayout.class);
    rlProView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the current one has been
    // handled, so a fast double tap triggers one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_open, "field 'llOpen' and method 'openClick'");
    target.llOpen = Utils.castView(view, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
    llOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openClick();
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNoticePay = Utils.findRequiredViewAsType(source, R.id.tv_notice_pay, "field 'tvNoticePay'", TextView.class);
  }

  @Override
  public void unbind() {
    NotOpenLayout target = this.target;
    // this.target is nulled just below, so a second unbind call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.tvLevel = null;
    target.tlCount = null;
    target.llTrial = null;
    target.tvNotice = null;
    target.pbPlan = null;
    target.rlPro = null;
    target.tvDes = null;
    target.llOpen = null;
    target.tvMoney = null;
    target.tvNoticePay = null;

    rlProView.setOnClickListener(null);
    rlProView = null;
    llOpenView.setOnClickListener(null);
    llOpenView = null;
  }
}
