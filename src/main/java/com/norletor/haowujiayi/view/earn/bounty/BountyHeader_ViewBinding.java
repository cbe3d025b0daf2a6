/*
 * Assigns BountyHeader's tvAlready, dtvToday and dtvTotal fields from views under a root view, and
 * nulls them on unbind. Each lookup goes through Utils.findRequiredViewAsType, so a missing id or
 * a view of another class fails at bind time.
 */
package com.norletor.haowujiayi.view.earn.bounty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.widget.DualTextView;

public class BountyHeader_ViewBinding implements Unbinder {
  private BountyHeader target;

  public BountyHeader_ViewBinding(BountyHeader target, View source) {
    this.target = target;

    target.tvAlready = Utils.findRequiredViewAsType(source, R.id.tv_already, "field 'tvAlready'", TextView.class);
    target.dtvToday = Utils.findRequiredViewAsType(source, R.id.dtv_today, "field 'dtvToday'", DualTextView.class);
    target.dtvTotal = Utils.findRequiredViewAsType(source, R.id.dtv_total, "field 'dtvTotal'", DualTextView.class);
  }

  @Override
  public void unbind() {
    BountyHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any later unbind call throws IllegalStateException.
    this.target = null;

    target.tvAlready = null;
    target.dtvToday = null;
    target.dtvTotal = null;
  }
}
