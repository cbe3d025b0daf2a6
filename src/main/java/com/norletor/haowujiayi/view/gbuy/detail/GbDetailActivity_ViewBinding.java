/*
 * Connects GbDetailActivity's annotated fields to views inside a source view and routes clicks on
 * the ll_setting_wx row to onViewClicked. The constructor performs every lookup at once, so an id
 * missing from the layout, or bound to a view of the wrong class, fails at construction rather
 * than later. unbind reverses the work exactly once: it drops the target, nulls every field and
 * removes the click listener.
 */
package com.norletor.haowujiayi.view.gbuy.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.widget.DualTextView;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class GbDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private GbDetailActivity target;

  /**
   * Kept apart from target.llSettingWx so the listener can still be removed after the target's
   * fields have been nulled.
   */
  private View llSettingWxView;

  public GbDetailActivity_ViewBinding(final GbDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field in the message, when the id is
    // absent or the view is not of the requested class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWriting = Utils.findRequiredViewAsType(source, R.id.tv_writing, "field 'tvWriting'", TextView.class);
    target.tvCountdownDay = Utils.findRequiredViewAsType(source, R.id.tv_countdown_day, "field 'tvCountdownDay'", TextView.class);
    target.tlTime = Utils.findRequiredViewAsType(source, R.id.tl_time, "field 'tlTime'", com.norletor.haowujiayi.view.main.home.view.TimeLayout.class);
    target.ivDetailProIcon = Utils.findRequiredViewAsType(source, R.id.iv_detail_pro_icon, "field 'ivDetailProIcon'", ImageView.class);
    target.tvDetailProName = Utils.findRequiredViewAsType(source, R.id.tv_detail_pro_name, "field 'tvDetailProName'", TextView.class);
    target.dtvPriceRetail = Utils.findRequiredViewAsType(source, R.id.dtv_price_retail, "field 'dtvPriceRetail'", DualTextView.class);
    target.tvPriceOri = Utils.findRequiredViewAsType(source, R.id.tv_price_ori, "field 'tvPriceOri'", TextView.class);
    target.gbRules = Utils.findRequiredViewAsType(source, R.id.gb_rules, "field 'gbRules'", GbuyRulesLayout.class);
    target.gbProgress = Utils.findRequiredViewAsType(source, R.id.gb_progress, "field 'gbProgress'", GbuyProgressLayout.class);
    target.gbPlay = Utils.findRequiredViewAsType(source, R.id.gb_play, "field 'gbPlay'", GbuyPlayLayout.class);
    target.gbMember = Utils.findRequiredViewAsType(source, R.id.gb_member, "field 'gbMember'", GbuyMemberLayout.class);
    target.tvBottomShare = Utils.findRequiredViewAsType(source, R.id.tv_bottom_share, "field 'tvBottomShare'", TextView.class);
    // This view backs both a field and a click method, so it is found untyped first and cast
    // afterwards; the description string names both for error messages.
    view = Utils.findRequiredView(source, R.id.ll_setting_wx, "field 'llSettingWx' and method 'onViewClicked'");
    target.llSettingWx = Utils.castView(view, R.id.ll_setting_wx, "field 'llSettingWx'", LinearLayout.class);
    llSettingWxView = view;
    // The debouncing listener ignores taps that arrive before the previous one has been handled,
    // so rapid repeats do not call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GbDetailActivity target = this.target;
    // Guards against a second call, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvWriting = null;
    target.tvCountdownDay = null;
    target.tlTime = null;
    target.ivDetailProIcon = null;
    target.tvDetailProName = null;
    target.dtvPriceRetail = null;
    target.tvPriceOri = null;
    target.gbRules = null;
    target.gbProgress = null;
    target.gbPlay = null;
    target.gbMember = null;
    target.tvBottomShare = null;
    target.llSettingWx = null;

    // Removing the listener releases the anonymous class, which holds a reference to the activity.
    llSettingWxView.setOnClickListener(null);
    llSettingWxView = null;
  }
}
