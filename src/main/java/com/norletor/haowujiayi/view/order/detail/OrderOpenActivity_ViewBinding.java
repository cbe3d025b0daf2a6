/*
 * Wires OrderOpenActivity's eleven view fields to views found by id under a source view, and
 * clears them all again in unbind. Each lookup must find a view of the declared type, so the
 * activity's layout has to contain every id listed. The binding keeps the activity only until
 * unbind, which can run once.
 */
package com.norletor.haowujiayi.view.order.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class OrderOpenActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private OrderOpenActivity target;

  public OrderOpenActivity_ViewBinding(OrderOpenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStatistics = Utils.findRequiredViewAsType(source, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvTrans = Utils.findRequiredViewAsType(source, R.id.tv_trans, "field 'tvTrans'", TextView.class);
    target.tvReal = Utils.findRequiredViewAsType(source, R.id.tv_real, "field 'tvReal'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderOpenActivity target = this.target;
    // Unbinding twice throws; target is read into a local first so the fields can still be nulled
    // after the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvStatistics = null;
    target.tvCount = null;
    target.tvFree = null;
    target.tvTrans = null;
    target.tvReal = null;
    target.tvDate = null;
    target.tvState = null;
  }
}
