/*
 * Attaches OrderContentFragment's list, refresh layout and empty layout fields to views found by
 * id, and nulls them on unbind; showList relies on refresh becoming null to detect a torn-down
 * view.
 */
package com.norletor.haowujiayi.view.order.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderContentFragment_ViewBinding implements Unbinder {
  private OrderContentFragment target;

  public OrderContentFragment_ViewBinding(OrderContentFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    OrderContentFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.refresh = null;
    target.viewEmpty = null;
  }
}
