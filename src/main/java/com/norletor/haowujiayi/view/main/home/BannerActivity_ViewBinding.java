/*
 * Fills BannerActivity's five view fields from a source view by id and type, and empties them
 * again on unbind. The binding holds the activity in target only between those two calls, so
 * unbind can run only once.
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

public class BannerActivity_ViewBinding implements Unbinder {
  private BannerActivity target;

  /**
   * Every lookup is required: a missing id or a view of another class throws, with the field named
   * in the message.
   */
  public BannerActivity_ViewBinding(BannerActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
  }

  @Override
  public void unbind() {
    BannerActivity target = this.target;
    // target doubles as the bound flag; it is null after the first unbind, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.toolbar = null;
    target.refresh = null;
    target.viewEmpty = null;
    target.ivHeader = null;
  }
}
