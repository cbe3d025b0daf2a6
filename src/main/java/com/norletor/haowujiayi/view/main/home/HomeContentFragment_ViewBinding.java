/*
 * Binds HomeContentFragment's refresh layout and hot product list from a source view and clears
 * both on unbind. Each lookup throws if the id is missing or the view is of another type, and a
 * second unbind throws because target is already null.
 */
package com.norletor.haowujiayi.view.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeContentFragment_ViewBinding implements Unbinder {
  private HomeContentFragment target;

  public HomeContentFragment_ViewBinding(HomeContentFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_home_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvHot = null;
  }
}
