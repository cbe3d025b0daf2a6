/*
 * Connects PayActivity's annotated fields to views in the inflated layout and sends clicks on
 * ll_ali and tv_pay to onViewClicked through debouncing listeners. The constructor looks up each
 * view by id and fails when a view is missing or of the wrong type. unbind undoes this by nulling
 * the fields and listeners, and it may run only once.
 */
package com.norletor.haowujiayi.view.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.widget.DualTextView;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it to detect a second call.
   */
  private PayActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners.
   */
  private View viewLlAli;

  private View viewTvPay;

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view cannot be cast; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", DualTextView.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    target.tvAli = Utils.findRequiredViewAsType(source, R.id.tv_ali, "field 'tvAli'", TextView.class);
    // Looked up once as a plain View, cast for the field, and kept so its listener can be cleared
    // later.
    view = Utils.findRequiredView(source, R.id.ll_ali, "field 'llAli' and method 'onViewClicked'");
    target.llAli = Utils.castView(view, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    viewLlAli = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so the activity's
    // handler sees one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    // llBank and llWechat are only looked up; no listener is attached to them.
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.tvMoneyBottom = Utils.findRequiredViewAsType(source, R.id.tv_money_bottom, "field 'tvMoneyBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivBanner = null;
    target.tvMoney = null;
    target.ivAli = null;
    target.tvAli = null;
    target.llAli = null;
    target.tvBank = null;
    target.ivBank = null;
    target.llBank = null;
    target.tvWechat = null;
    target.ivWechat = null;
    target.llWechat = null;
    target.tvMoneyBottom = null;
    target.tvPay = null;
    target.viewContent = null;

    // Removing the listeners lets the views drop the anonymous listeners, which hold the target.
    viewLlAli.setOnClickListener(null);
    viewLlAli = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}
