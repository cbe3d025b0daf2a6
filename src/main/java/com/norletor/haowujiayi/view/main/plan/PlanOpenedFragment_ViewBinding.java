/*
 * Binds PlanOpenedFragment's view fields by id under a source view. It also routes taps on the
 * four growth-value items to the fragment's gotoGrowthValueInfo, passing the tapped view. The four
 * items are looked up only for their click listeners and are never stored in the fragment. Each
 * lookup is required, so a missing id or a wrong type fails in the constructor. unbind can run
 * once: it clears the target, nulls every bound field and removes all four listeners.
 */
package com.norletor.haowujiayi.view.main.plan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class PlanOpenedFragment_ViewBinding implements Unbinder {
  private PlanOpenedFragment target;

  /**
   * These four fields keep the clickable views only so that unbind can remove their listeners.
   */
  private View oilSaleView;

  private View oilInviteView;

  private View oilGroupView;

  private View oilPointView;

  public PlanOpenedFragment_ViewBinding(final PlanOpenedFragment target, View source) {
    this.target = target;

    target.tvUnlockedInfo = Utils.findRequiredViewAsType(source, R.id.tv_unlocked_info, "field 'tvUnlockedInfo'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.layoutOpened = Utils.findRequiredViewAsType(source, R.id.layout_opened, "field 'layoutOpened'", OpenedLayout.class);
    target.layoutNotOpen = Utils.findRequiredViewAsType(source, R.id.layout_not_open, "field 'layoutNotOpen'", NotOpenLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.vpAd = Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'vpAd'", DiscreteScrollView.class);
    target.llCircle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    View view;
    // The item is looked up only to attach the listener; its description names the method, not a
    // field.
    view = Utils.findRequiredView(source, R.id.oil_sale, "method 'gotoGrowthValueInfo'");
    oilSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets gotoGrowthValueInfo tell the four items apart by id. All
        // four listeners share this same path.
        target.gotoGrowthValueInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oil_invite, "method 'gotoGrowthValueInfo'");
    oilInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoGrowthValueInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oil_group, "method 'gotoGrowthValueInfo'");
    oilGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoGrowthValueInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oil_point, "method 'gotoGrowthValueInfo'");
    oilPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoGrowthValueInfo(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlanOpenedFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnlockedInfo = null;
    target.refresh = null;
    target.layoutOpened = null;
    target.layoutNotOpen = null;
    target.viewEmpty = null;
    target.llNotice = null;
    target.vpAd = null;
    target.llCircle = null;
    target.llContent = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the fragment.
    oilSaleView.setOnClickListener(null);
    oilSaleView = null;
    oilInviteView.setOnClickListener(null);
    oilInviteView = null;
    oilGroupView.setOnClickListener(null);
    oilGroupView = null;
    oilPointView.setOnClickListener(null);
    oilPointView = null;
  }
}
