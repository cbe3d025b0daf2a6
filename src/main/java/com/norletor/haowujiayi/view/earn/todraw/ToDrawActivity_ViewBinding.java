/*
 * Butter Knife binding for ToDrawActivity: the constructor finds the required views and assigns
 * them to the activity's fields. It routes clicks on btn_draw and tv_setting through debouncing
 * listeners to the single onViewClicked(View), which branches on the view id. unbind clears the
 * fields and both listeners, and may run only once.
 */
package com.norletor.haowujiayi.view.earn.todraw;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class ToDrawActivity_ViewBinding implements Unbinder {
  private ToDrawActivity target;

  private View btnDrawView;

  private View tvSettingView;

  public ToDrawActivity_ViewBinding(ToDrawActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvEarnCount = Utils.findRequiredViewAsType(source, R.id.tv_earn_count, "field 'tvEarnCount'", TextView.class);
    View view;
    // The view is found once as a plain View, cast into the Button field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_draw, "field 'btnDraw' and method 'onViewClicked'");
    target.btnDraw = Utils.castView(view, R.id.btn_draw, "field 'btnDraw'", Button.class);
    btnDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view lets onViewClicked tell the two buttons apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    // Same pattern as btn_draw, with a TextView cast.
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ToDrawActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvMoney = null;
    target.tvEarnCount = null;
    target.btnDraw = null;
    target.tvSetting = null;

    // Clearing both listeners drops their references to the activity.
    btnDrawView.setOnClickListener(null);
    btnDrawView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
  }
}
