/*
 * Binds TotalStoreRevenueActivity's list, refresh layout, toolbar and shop button by id under a
 * source view, and makes a tap on the button call toMyShop. Every lookup is required, so a missing
 * view fails in the constructor. unbind clears the target once, nulls the fields and removes the
 * button's listener.
 */
package com.norletor.haowujiayi.view.main.plan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TotalStoreRevenueActivity_ViewBinding implements Unbinder {
  private TotalStoreRevenueActivity target;

  private View btnToShopView;

  public TotalStoreRevenueActivity_ViewBinding(final TotalStoreRevenueActivity target,
      View source) {
    this.target = target;

    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_to_shop, "field 'btnToShop' and method 'toMyShop'");
    target.btnToShop = Utils.castView(view, R.id.btn_to_shop, "field 'btnToShop'", Button.class);
    btnToShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyShop();
      }
    });
  }

  @Override
  public void unbind() {
    TotalStoreRevenueActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImage = null;
    target.refresh = null;
    target.toolbar = null;
    target.btnToShop = null;

    // Removes the listener so the button no longer holds a reference back to the activity.
    btnToShopView.setOnClickListener(null);
    btnToShopView = null;
  }
}
