/*
 * Finds TimeLayout's nine text views by id and stores them in its fields: the four digit views,
 * the four Info views shown and hidden with them, and the start-info line. unbind sets all nine
 * back to null.
 */
package com.norletor.haowujiayi.view.main.home.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

public class TimeLayout_ViewBinding implements Unbinder {
  private TimeLayout target;

  public TimeLayout_ViewBinding(TimeLayout target, View source) {
    this.target = target;

    // Binding throws at the first id that is missing or has the wrong type, so the layout
    // TimeLayout inflates must contain all nine.
    target.tvH = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tvH'", TextView.class);
    target.tvM = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tvM'", TextView.class);
    target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
    target.tvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'tvD'", TextView.class);
    target.tvStartInfo = Utils.findRequiredViewAsType(source, R.id.tv_start_info, "field 'tvStartInfo'", TextView.class);
    target.tvDInfo = Utils.findRequiredViewAsType(source, R.id.tv_d_info, "field 'tvDInfo'", TextView.class);
    target.tvHInfo = Utils.findRequiredViewAsType(source, R.id.tv_h_info, "field 'tvHInfo'", TextView.class);
    target.tvMInfo = Utils.findRequiredViewAsType(source, R.id.tv_m_info, "field 'tvMInfo'", TextView.class);
    target.tvSInfo = Utils.findRequiredViewAsType(source, R.id.tv_s_info, "field 'tvSInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeLayout target = this.target;
    // A second unbind throws here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, any TimeLayout method that touches these views would hit null, so unbind must
    // follow the view's last use.
    target.tvH = null;
    target.tvM = null;
    target.tvS = null;
    target.tvD = null;
    target.tvStartInfo = null;
    target.tvDInfo = null;
    target.tvHInfo = null;
    target.tvMInfo = null;
    target.tvSInfo = null;
  }
}
