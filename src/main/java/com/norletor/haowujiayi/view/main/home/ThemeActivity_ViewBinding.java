/*
 * Assigns the five views of ThemeActivity by id from the inflated view: the grid, the toolbar, the
 * refresh layout, the empty layout and the header image. Each lookup requires the view to exist
 * and to have the declared type. unbind clears all five fields, so any later callback in
 * ThemeActivity would see null views.
 */
package com.norletor.haowujiayi.view.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThemeActivity_ViewBinding implements Unbinder {
  private ThemeActivity target;

  public ThemeActivity_ViewBinding(ThemeActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThemeActivity target = this.target;
    // The target is cleared right after this check, so a second unbind call throws
    // IllegalStateException rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.toolbar = null;
    target.refresh = null;
    target.viewEmpty = null;
    target.ivHeader = null;
  }
}
