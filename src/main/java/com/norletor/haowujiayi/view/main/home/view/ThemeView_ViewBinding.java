package com.norletor.haowujiayi.view.main.home.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

/**
 * Binds llSpecil, the container that ThemeView.setData fills with rows. A second unbind throws.
 */
public class ThemeView_ViewBinding implements Unbinder {
  private ThemeView target;

  public ThemeView_ViewBinding(ThemeView target, View source) {
    this.target = target;

    target.llSpecil = Utils.findRequiredViewAsType(source, R.id.ll_specil, "field 'llSpecil'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ThemeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSpecil = null;
  }
}
