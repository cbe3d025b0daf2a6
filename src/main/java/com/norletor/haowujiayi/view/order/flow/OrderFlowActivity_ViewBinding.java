/*
 * Wires OrderFlowActivity's seven view fields to views found by id under a source view, and clears
 * them again in unbind. Every id must exist in the layout with the declared type, or binding
 * throws. After unbind the activity's view fields are null, and a second unbind throws.
 */
package com.norletor.haowujiayi.view.order.flow;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFlowActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private OrderFlowActivity target;

  public OrderFlowActivity_ViewBinding(OrderFlowActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.rvFlow = Utils.findRequiredViewAsType(source, R.id.rv_flow, "field 'rvFlow'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
    target.tvCodeSub = Utils.findRequiredViewAsType(source, R.id.tv_code_sub, "field 'tvCodeSub'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The refresh layout must be bound before initView, which sets its listener.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderFlowActivity target = this.target;
    // The field is cleared before the views, so an unbind that throws part way still leaves the
    // binding marked cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvCode = null;
    target.rvFlow = null;
    target.viewEmpty = null;
    target.tvCodeSub = null;
    target.scrollView = null;
    target.refresh = null;
  }
}
