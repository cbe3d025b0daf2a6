/*
 * Assigns the progress activity's toolbar, list, refresh layout and empty layout from the view
 * tree by id, and nulls them on unbind. A missing view or a wrong type makes construction fail.
 */
package com.norletor.haowujiayi.view.gbuy.progress;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GBuyProgressActivity_ViewBinding implements Unbinder {
  private GBuyProgressActivity target;

  public GBuyProgressActivity_ViewBinding(GBuyProgressActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    GBuyProgressActivity target = this.target;
    // Guards against a second unbind: the target is cleared before the fields, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields nulled, the activity no longer holds its views.
    target.toolbar = null;
    target.rvList = null;
    target.refresh = null;
    target.viewEmpty = null;
  }
}
