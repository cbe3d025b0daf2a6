/*
 * Binds EarnDetailsFragment's list, refresh layout and empty layout fields to views under a root
 * view, and nulls them on unbind. A missing id or wrong view class makes
 * Utils.findRequiredViewAsType fail with the field name in its message.
 */
package com.norletor.haowujiayi.view.earn.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EarnDetailsFragment_ViewBinding implements Unbinder {
  private EarnDetailsFragment target;

  public EarnDetailsFragment_ViewBinding(EarnDetailsFragment target, View source) {
    this.target = target;

    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rvDetails'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    EarnDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call throws IllegalStateException.
    this.target = null;

    target.rvDetails = null;
    target.refresh = null;
    target.viewEmpty = null;
  }
}
