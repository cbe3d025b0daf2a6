/*
 * Fills GbuyMemberLayout's three count views and its list from a source view, and clears them
 * again on unbind.
 */
package com.norletor.haowujiayi.view.gbuy.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.widget.DualTextView;

public class GbuyMemberLayout_ViewBinding implements Unbinder {
  private GbuyMemberLayout target;

  public GbuyMemberLayout_ViewBinding(GbuyMemberLayout target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another class.
    target.dtvWatchCount = Utils.findRequiredViewAsType(source, R.id.dtv_watch_count, "field 'dtvWatchCount'", DualTextView.class);
    target.dtvJoinCount = Utils.findRequiredViewAsType(source, R.id.dtv_join_count, "field 'dtvJoinCount'", DualTextView.class);
    target.dtvShareCount = Utils.findRequiredViewAsType(source, R.id.dtv_share_count, "field 'dtvShareCount'", DualTextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GbuyMemberLayout target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the layout's child views be released while the layout object itself
    // lives on.
    target.dtvWatchCount = null;
    target.dtvJoinCount = null;
    target.dtvShareCount = null;
    target.rvList = null;
  }
}
