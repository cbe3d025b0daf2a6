/*
 * Looks up the activity's four bound views by id in the given source view and assigns them to its
 * fields; unbind clears them again.
 */
package com.norletor.haowujiayi.view.gbuy.analyze;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GBuyAnalyzeActivity_ViewBinding implements Unbinder {
  private GBuyAnalyzeActivity target;

  public GBuyAnalyzeActivity_ViewBinding(GBuyAnalyzeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, and names the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    GBuyAnalyzeActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvAll = null;
    target.refresh = null;
    target.viewEmpty = null;
  }
}
