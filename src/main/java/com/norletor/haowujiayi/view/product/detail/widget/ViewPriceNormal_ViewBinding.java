/*
 * Connects the selling, original and offer text fields of a ViewPriceNormal to views by id, and
 * nulls all three on unbind.
 */
package com.norletor.haowujiayi.view.product.detail.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

public class ViewPriceNormal_ViewBinding implements Unbinder {
  private ViewPriceNormal target;

  /**
   * Each lookup throws when its id is missing or the view is not a TextView, naming the field in
   * the message.
   */
  public ViewPriceNormal_ViewBinding(ViewPriceNormal target, View source) {
    this.target = target;

    target.tvSelling = Utils.findRequiredViewAsType(source, R.id.tv_selling, "field 'tvSelling'", TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tvOffer'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewPriceNormal target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelling = null;
    target.tvOriginal = null;
    target.tvOffer = null;
  }
}
