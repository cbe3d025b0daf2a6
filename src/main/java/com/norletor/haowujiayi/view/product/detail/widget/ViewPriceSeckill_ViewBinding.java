/*
 * Connects the single limit text field of a ViewPriceSeckill to its view by id, and clears it on
 * unbind. Calling unbind twice throws.
 */
package com.norletor.haowujiayi.view.product.detail.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

public class ViewPriceSeckill_ViewBinding implements Unbinder {
  private ViewPriceSeckill target;

  public ViewPriceSeckill_ViewBinding(ViewPriceSeckill target, View source) {
    this.target = target;

    // Throws when tv_limit is missing or is not a TextView.
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewPriceSeckill target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLimit = null;
  }
}
