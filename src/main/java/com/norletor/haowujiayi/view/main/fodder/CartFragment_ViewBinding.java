/*
 * Connects CartFragment's three view fields to views in an inflated layout and clears them again.
 * The constructor looks each one up by id and type, and unbind nulls them and the target.
 */
package com.norletor.haowujiayi.view.main.fodder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.main.home.ToolBarHome;

/**
 * 购物车
 */
public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  public CartFragment_ViewBinding(CartFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, and the quoted
    // field name goes into that message.
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
    target.toolBarHome = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBarHome'", ToolBarHome.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // A second unbind fails loudly, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewEmpty = null;
    target.toolBarHome = null;
    target.rvImage = null;
  }
}
