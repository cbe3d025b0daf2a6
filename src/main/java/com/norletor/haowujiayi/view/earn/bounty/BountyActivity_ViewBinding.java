/*
 * Connects BountyActivity's three annotated view fields to views under a root view, and
 * disconnects them again. The constructor resolves each id with Utils.findRequiredViewAsType,
 * which fails with a message naming the field when a view is missing or has the wrong class.
 */
package com.norletor.haowujiayi.view.earn.bounty;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BountyActivity_ViewBinding implements Unbinder {
  private BountyActivity target;

  public BountyActivity_ViewBinding(BountyActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BountyActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycler = null;
    target.refresh = null;
  }
}
