/*
 * Fills GbuyProgressLayout's count text and group list from a source view and clears both on
 * unbind, which may be called only once.
 */
package com.norletor.haowujiayi.view.gbuy.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

public class GbuyProgressLayout_ViewBinding implements Unbinder {
  private GbuyProgressLayout target;

  public GbuyProgressLayout_ViewBinding(GbuyProgressLayout target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent or the view is of another
    // class.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GbuyProgressLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.rvGroup = null;
  }
}
