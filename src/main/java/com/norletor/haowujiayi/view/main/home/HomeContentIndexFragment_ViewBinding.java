/*
 * Looks up the two views that HomeContentIndexFragment needs, rv_hot and sr_home_refresh, in the
 * inflated view and assigns them to its fields. Each lookup requires the view to exist and to have
 * the given type. unbind sets both fields back to null.
 */
package com.norletor.haowujiayi.view.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeContentIndexFragment_ViewBinding implements Unbinder {
  private HomeContentIndexFragment target;

  public HomeContentIndexFragment_ViewBinding(HomeContentIndexFragment target, View source) {
    this.target = target;

    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.srHomeRefresh = Utils.findRequiredViewAsType(source, R.id.sr_home_refresh, "field 'srHomeRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeContentIndexFragment target = this.target;
    // target is cleared right after this check, so a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHot = null;
    target.srHomeRefresh = null;
  }
}
