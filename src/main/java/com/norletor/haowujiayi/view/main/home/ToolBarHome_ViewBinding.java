/*
 * Binds ToolBarHome's itvSearch and llSearch fields and attaches debouncing click listeners to
 * ll_search and itv_type. Both listeners forward to onViewClicked, which branches on the view id.
 * unbind clears the fields, removes both listeners and drops the held views, and it throws if it
 * is called twice.
 */
package com.norletor.haowujiayi.view.main.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

public class ToolBarHome_ViewBinding implements Unbinder {
  private ToolBarHome target;

  /**
   * Both views are kept only so that unbind can remove their click listeners later.
   */
  private View searchView;

  private View typeView;

  public ToolBarHome_ViewBinding(final ToolBarHome target, View source) {
    this.target = target;

    View view;
    target.itvSearch = Utils.findRequiredViewAsType(source, R.id.itv_search, "field 'itvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    searchView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not open
    // the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // itv_type has no field in ToolBarHome, so the view is looked up only to attach the listener
    // and is held in typeView.
    view = Utils.findRequiredView(source, R.id.itv_type, "method 'onViewClicked'");
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToolBarHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itvSearch = null;
    target.llSearch = null;

    // Removing the listeners drops their references to the toolbar, so the views no longer call
    // into it after unbind.
    searchView.setOnClickListener(null);
    searchView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
