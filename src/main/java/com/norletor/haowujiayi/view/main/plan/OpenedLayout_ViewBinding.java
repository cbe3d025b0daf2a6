/*
 * Binds an OpenedLayout's view fields to the views found by id under a source view, and makes a
 * tap on the level row call the layout's onViewClicked. The constructor looks up and casts every
 * required view, so a missing id or a wrong view type fails at bind time rather than at first use.
 * unbind reverses the work once: it clears the target reference, nulls every bound field and
 * removes the level row's click listener.
 */
package com.norletor.haowujiayi.view.main.plan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.widget.RiseNumberTextView;
import com.norletor.haowujiayi.core.widget.dialog.update.MyProgressBar;

public class OpenedLayout_ViewBinding implements Unbinder {
  private OpenedLayout target;

  /**
   * Holds the level row separately so unbind can still remove its listener after target.rlLevel
   * has been set to null.
   */
  private View rlLevelView;

  public OpenedLayout_ViewBinding(OpenedLayout target, View source) {
    this.target = target;

    target.tvOpenTitle = Utils.findRequiredViewAsType(source, R.id.tv_open_title, "field 'tvOpenTitle'", TextView.class);
    target.pbPlan = Utils.findRequiredViewAsType(source, R.id.pb_plan, "field 'pbPlan'", MyProgressBar.class);
    target.tvGrowthNow = Utils.findRequiredViewAsType(source, R.id.tv_growth_now, "field 'tvGrowthNow'", RiseNumberTextView.class);
    target.tvLevelTarget = Utils.findRequiredViewAsType(source, R.id.tv_level_target, "field 'tvLevelTarget'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_level, "field 'rlLevel' and method 'onViewClicked'");
    target.rlLevel = Utils.castView(view, R.id.rl_level, "field 'rlLevel'", RelativeLayout.class);
    rlLevelView = view;
    // The debouncing listener filters out rapid repeat taps before doClick reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCompletePercent = Utils.findRequiredViewAsType(source, R.id.tv_complete_percent, "field 'tvCompletePercent'", TextView.class);
    target.tvGrowthTarget = Utils.findRequiredViewAsType(source, R.id.tv_growth_target, "field 'tvGrowthTarget'", TextView.class);
    target.oilSale = Utils.findRequiredViewAsType(source, R.id.oil_sale, "field 'oilSale'", OpenItemLayout.class);
    target.oilInvite = Utils.findRequiredViewAsType(source, R.id.oil_invite, "field 'oilInvite'", OpenItemLayout.class);
    target.oilGroup = Utils.findRequiredViewAsType(source, R.id.oil_group, "field 'oilGroup'", OpenItemLayout.class);
    target.oilPoint = Utils.findRequiredViewAsType(source, R.id.oil_point, "field 'oilPoint'", OpenItemLayout.class);
    target.llTarget = Utils.findRequiredViewAsType(source, R.id.ll_target, "field 'llTarget'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OpenedLayout target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenTitle = null;
    target.pbPlan = null;
    target.tvGrowthNow = null;
    target.tvLevelTarget = null;
    target.rlLevel = null;
    target.tvCompletePercent = null;
    target.tvGrowthTarget = null;
    target.oilSale = null;
    target.oilInvite = null;
    target.oilGroup = null;
    target.oilPoint = null;
    target.llTarget = null;

    // Removing the listener drops the anonymous class's reference to the layout along with the
    // view reference.
    rlLevelView.setOnClickListener(null);
    rlLevelView = null;
  }
}
