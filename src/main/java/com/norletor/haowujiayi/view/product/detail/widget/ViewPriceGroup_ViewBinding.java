/*
 * Connects the count and postage text fields of a ViewPriceGroup to views by id, and nulls both on
 * unbind.
 */
package com.norletor.haowujiayi.view.product.detail.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

public class ViewPriceGroup_ViewBinding implements Unbinder {
  private ViewPriceGroup target;

  public ViewPriceGroup_ViewBinding(ViewPriceGroup target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view is not a TextView.
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewPriceGroup target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupNum = null;
    target.tvExpress = null;
  }
}
