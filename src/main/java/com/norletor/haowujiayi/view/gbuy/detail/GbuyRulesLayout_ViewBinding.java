/*
 * Fills GbuyRulesLayout's price and member text views from a source view and clears them on
 * unbind; a missing or mistyped view throws at construction.
 */
package com.norletor.haowujiayi.view.gbuy.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

public class GbuyRulesLayout_ViewBinding implements Unbinder {
  private GbuyRulesLayout target;

  public GbuyRulesLayout_ViewBinding(GbuyRulesLayout target, View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
  }

  @Override
  public void unbind() {
    GbuyRulesLayout target = this.target;
    // Throws on a second unbind, since target was cleared by the first; the fields are nulled only
    // after this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvMember = null;
  }
}
