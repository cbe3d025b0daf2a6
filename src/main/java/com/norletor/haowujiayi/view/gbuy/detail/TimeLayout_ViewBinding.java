/*
 * Fills TimeLayout's day view and its six digit views from a source view, and on unbind clears
 * target and all seven fields.
 */
package com.norletor.haowujiayi.view.gbuy.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

public class TimeLayout_ViewBinding implements Unbinder {
  private TimeLayout target;

  public TimeLayout_ViewBinding(TimeLayout target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, throws
    // IllegalStateException naming the field, so a layout lacking any digit view fails here.
    target.tvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'tvD'", TextView.class);
    target.tvHTens = Utils.findRequiredViewAsType(source, R.id.tv_h_tens, "field 'tvHTens'", TextView.class);
    target.tvHUnits = Utils.findRequiredViewAsType(source, R.id.tv_h_units, "field 'tvHUnits'", TextView.class);
    target.tvMTens = Utils.findRequiredViewAsType(source, R.id.tv_m_tens, "field 'tvMTens'", TextView.class);
    target.tvMUnits = Utils.findRequiredViewAsType(source, R.id.tv_m_units, "field 'tvMUnits'", TextView.class);
    target.tvSTens = Utils.findRequiredViewAsType(source, R.id.tv_s_tens, "field 'tvSTens'", TextView.class);
    target.tvSUnits = Utils.findRequiredViewAsType(source, R.id.tv_s_units, "field 'tvSUnits'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeLayout target = this.target;
    // Unbinding twice throws, because the first call clears target before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the layout's references to its child views.
    target.tvD = null;
    target.tvHTens = null;
    target.tvHUnits = null;
    target.tvMTens = null;
    target.tvMUnits = null;
    target.tvSTens = null;
    target.tvSUnits = null;
  }
}
