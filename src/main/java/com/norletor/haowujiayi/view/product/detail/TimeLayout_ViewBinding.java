/*
 * Fills TimeLayout's six text-view fields from the given view by resource ID, throwing if any is
 * missing or of the wrong type. unbind clears them again and may run only once.
 */
package com.norletor.haowujiayi.view.product.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

public class TimeLayout_ViewBinding implements Unbinder {
  private TimeLayout target;

  public TimeLayout_ViewBinding(TimeLayout target, View source) {
    this.target = target;

    target.tvH = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tvH'", TextView.class);
    target.tvM = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tvM'", TextView.class);
    target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
    target.tvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'tvD'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDInfo = Utils.findRequiredViewAsType(source, R.id.tv_d_info, "field 'tvDInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeLayout target = this.target;
    // A null target means unbind has already run on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvH = null;
    target.tvM = null;
    target.tvS = null;
    target.tvD = null;
    target.tvTitle = null;
    target.tvDInfo = null;
  }
}
