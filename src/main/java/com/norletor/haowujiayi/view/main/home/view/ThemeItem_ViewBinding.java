/*
 * Finds ThemeItem's three views by id and sends taps on the background image to onViewClicked
 * through ButterKnife's debouncing listener, which drops rapid repeat taps. unbind sets the fields
 * to null and removes that listener.
 */
package com.norletor.haowujiayi.view.main.home.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

public class ThemeItem_ViewBinding implements Unbinder {
  private ThemeItem target;

  private View clickedView;

  public ThemeItem_ViewBinding(ThemeItem target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onViewClicked'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // Kept so that unbind can detach the listener, which holds a reference to target.
    clickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.rvSpecial = Utils.findRequiredViewAsType(source, R.id.rv_special, "field 'rvSpecial'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ThemeItem target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivArrow = null;
    target.rvSpecial = null;

    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
