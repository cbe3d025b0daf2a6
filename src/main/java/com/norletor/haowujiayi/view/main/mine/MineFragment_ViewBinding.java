/*
 * Binds the views of the mine fragment's layout to fields of a MineFragment and sends their clicks
 * back to it. The constructor looks up each view by id under the given root, casts it to the
 * declared field type and stores it on the target. For clickable views it also keeps its own
 * reference and installs a debounced listener that forwards to one of three target methods:
 * orderClick, earnClick or onViewClicked. unbind undoes both halves, so it must run once, after
 * the constructor, and never again, because a second call throws.
 */
package com.norletor.haowujiayi.view.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.widget.DualTextView;
import com.norletor.haowujiayi.core.widget.ImageTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared by unbind, which treats a
   * null value here as a sign of a repeated call.
   */
  private MineFragment target;

  /**
   * Each viewXxx field holds a clickable view only so that unbind can detach its listener later.
   * ll_earn_candraw has no field on the target at all, so for it these references are the only way
   * to reach the listener.
   */
  private View viewIvCover;

  private View viewItvAllOrder;

  private View viewItvWaitingPay;

  private View viewItvWaitingSend;

  private View viewItvWaitingTake;

  private View viewItvService;

  private View viewTvDrawmoney;

  private View viewTvWithdrawal;

  private View viewItvDrawmoneyEarn;

  private View viewItvDrawmoneyCommission;

  private View viewItvDrawmoneyAward;

  private View viewItvInviteCode;

  private View viewItvInvitePeople;

  private View viewItvInviteMoney;

  private View viewItvTeacher;

  private View viewItvAbout;

  private View viewLlEarnAll;

  private View viewItvWeichatGroupManager;

  private View viewIvMineInvite;

  private View viewLlEarnCandraw;

  /**
   * All lookups run eagerly in one pass, so the layout under source must contain every id used
   * here. The first missing id or wrong type stops binding with an exception whose text names the
   * field or method from the quoted description, and the target is left partly bound.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The view is found once, then both cast into the field and given a listener, which is why the
    // description names the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    viewIvCover = view;
    // DebouncingOnClickListener drops any click that arrives before its re-enable step, posted to
    // the main thread after the previous click, has run. doClick passes the clicked view on, so a
    // shared handler can tell its sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are fetched and cast in one call and need no viewXxx field,
    // since unbind only has to null the target field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // This entry and the next four order entries all call orderClick, so that method gets the same
    // call for all five and can tell them apart only through the view passed in.
    view = Utils.findRequiredView(source, R.id.itv_all_order, "field 'itvAllOrder' and method 'orderClick'");
    target.itvAllOrder = Utils.castView(view, R.id.itv_all_order, "field 'itvAllOrder'", ImageTextView.class);
    viewItvAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_waiting_pay, "field 'itvWaitingPay' and method 'orderClick'");
    target.itvWaitingPay = Utils.castView(view, R.id.itv_waiting_pay, "field 'itvWaitingPay'", ImageTextView.class);
    viewItvWaitingPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_waiting_send, "field 'itvWaitingSend' and method 'orderClick'");
    target.itvWaitingSend = Utils.castView(view, R.id.itv_waiting_send, "field 'itvWaitingSend'", ImageTextView.class);
    viewItvWaitingSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_waiting_take, "field 'itvWaitingTake' and method 'orderClick'");
    target.itvWaitingTake = Utils.castView(view, R.id.itv_waiting_take, "field 'itvWaitingTake'", ImageTextView.class);
    viewItvWaitingTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_service, "field 'itvService' and method 'orderClick'");
    target.itvService = Utils.castView(view, R.id.itv_service, "field 'itvService'", ImageTextView.class);
    viewItvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderClick(v);
      }
    });
    // onViewClicked is the shared handler for the cover, draw-money, withdrawal, invite, teacher,
    // about, earn-all, group-manager and invite-image views, and for ll_earn_candraw. Any change
    // to it affects all of them.
    view = Utils.findRequiredView(source, R.id.tv_drawmoney, "field 'tvDrawmoney' and method 'onViewClicked'");
    target.tvDrawmoney = Utils.castView(view, R.id.tv_drawmoney, "field 'tvDrawmoney'", TextView.class);
    viewTvDrawmoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDrawmoneyIcon = Utils.findRequiredViewAsType(source, R.id.iv_drawmoney_icon, "field 'ivDrawmoneyIcon'", ImageView.class);
    target.itvDrawmoneyCount = Utils.findRequiredViewAsType(source, R.id.itv_drawmoney_count, "field 'itvDrawmoneyCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'tvWithdrawal' and method 'onViewClicked'");
    // tv_withdrawal is cast to ImageView here, so the layout element with that id must be an
    // ImageView or a subclass, or castView throws.
    target.tvWithdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'tvWithdrawal'", ImageView.class);
    viewTvWithdrawal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlDrawmoney = Utils.findRequiredViewAsType(source, R.id.rl_drawmoney, "field 'rlDrawmoney'", RelativeLayout.class);
    // Plain View fields such as this divider skip the cast, so any view type in the layout is
    // accepted.
    target.viewLineDrawmoney = Utils.findRequiredView(source, R.id.view_line_drawmoney, "field 'viewLineDrawmoney'");
    // The earn, commission and award entries share earnClick, in the same way the order entries
    // share orderClick.
    view = Utils.findRequiredView(source, R.id.itv_drawmoney_earn, "field 'itvDrawmoneyEarn' and method 'earnClick'");
    target.itvDrawmoneyEarn = Utils.castView(view, R.id.itv_drawmoney_earn, "field 'itvDrawmoneyEarn'", DualTextView.class);
    viewItvDrawmoneyEarn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.earnClick(v);
      }
    });
    target.viewLineDrawmoney1 = Utils.findRequiredView(source, R.id.view_line_drawmoney_1, "field 'viewLineDrawmoney1'");
    view = Utils.findRequiredView(source, R.id.itv_drawmoney_commission, "field 'itvDrawmoneyCommission' and method 'earnClick'");
    target.itvDrawmoneyCommission = Utils.castView(view, R.id.itv_drawmoney_commission, "field 'itvDrawmoneyCommission'", DualTextView.class);
    viewItvDrawmoneyCommission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.earnClick(v);
      }
    });
    target.viewLineDrawmoney2 = Utils.findRequiredView(source, R.id.view_line_drawmoney_2, "field 'viewLineDrawmoney2'");
    view = Utils.findRequiredView(source, R.id.itv_drawmoney_award, "field 'itvDrawmoneyAward' and method 'earnClick'");
    target.itvDrawmoneyAward = Utils.castView(view, R.id.itv_drawmoney_award, "field 'itvDrawmoneyAward'", DualTextView.class);
    viewItvDrawmoneyAward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.earnClick(v);
      }
    });
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itv_invite_code, "field 'itvInviteCode' and method 'onViewClicked'");
    // itv_invite_code is cast to TextView, while other itv_ views here are ImageTextView or
    // DualTextView. The field type, not the id prefix, decides the required class.
    target.itvInviteCode = Utils.castView(view, R.id.itv_invite_code, "field 'itvInviteCode'", TextView.class);
    viewItvInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.itv_invite_people, "field 'itvInvitePeople' and method 'onViewClicked'");
    target.itvInvitePeople = Utils.castView(view, R.id.itv_invite_people, "field 'itvInvitePeople'", DualTextView.class);
    viewItvInvitePeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_invite_money, "field 'itvInviteMoney' and method 'onViewClicked'");
    target.itvInviteMoney = Utils.castView(view, R.id.itv_invite_money, "field 'itvInviteMoney'", DualTextView.class);
    viewItvInviteMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.viewLineMore = Utils.findRequiredView(source, R.id.view_line_more, "field 'viewLineMore'");
    view = Utils.findRequiredView(source, R.id.itv_teacher, "field 'itvTeacher' and method 'onViewClicked'");
    target.itvTeacher = Utils.castView(view, R.id.itv_teacher, "field 'itvTeacher'", ImageTextView.class);
    viewItvTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_about, "field 'itvAbout' and method 'onViewClicked'");
    target.itvAbout = Utils.castView(view, R.id.itv_about, "field 'itvAbout'", ImageTextView.class);
    viewItvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from refresh through itvEarnAllCount are display-only, so they get fields but no
    // listener.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llProfitMultiplier = Utils.findRequiredViewAsType(source, R.id.ll_profit_multiplier, "field 'llProfitMultiplier'", LinearLayout.class);
    target.tvProfitMultiplier = Utils.findRequiredViewAsType(source, R.id.tv_profit_multiplier, "field 'tvProfitMultiplier'", TextView.class);
    target.llHeaderInfo = Utils.findRequiredViewAsType(source, R.id.ll_header_info, "field 'llHeaderInfo'", LinearLayout.class);
    target.tvEarnAll = Utils.findRequiredViewAsType(source, R.id.tv_earn_all, "field 'tvEarnAll'", TextView.class);
    target.itvEarnAllCount = Utils.findRequiredViewAsType(source, R.id.itv_earn_all_count, "field 'itvEarnAllCount'", TextView.class);
    // ll_earn_all gets both a field and a listener, unlike tv_earn_all and itv_earn_all_count just
    // above it, which only get fields.
    view = Utils.findRequiredView(source, R.id.ll_earn_all, "field 'llEarnAll' and method 'onViewClicked'");
    target.llEarnAll = Utils.castView(view, R.id.ll_earn_all, "field 'llEarnAll'", LinearLayout.class);
    viewLlEarnAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    view = Utils.findRequiredView(source, R.id.itv_weichat_group_manager, "field 'itvWeichatGroupManager' and method 'onViewClicked'");
    target.itvWeichatGroupManager = Utils.castView(view, R.id.itv_weichat_group_manager, "field 'itvWeichatGroupManager'", ImageTextView.class);
    viewItvWeichatGroupManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_invite, "field 'ivMineInvite' and method 'onViewClicked'");
    target.ivMineInvite = Utils.castView(view, R.id.iv_mine_invite, "field 'ivMineInvite'", ImageView.class);
    viewIvMineInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_earn_candraw is bound for its click only. Nothing is written to the target, and unbind
    // only detaches this listener.
    view = Utils.findRequiredView(source, R.id.ll_earn_candraw, "method 'onViewClicked'");
    viewLlEarnCandraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set, so the fragment keeps no view references and no view
   * keeps a listener that captures the fragment.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target already null and throws, before it can reach setOnClickListener
    // on the viewXxx fields, which were set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest of the work so the binding reads as unbound from here
    // on. The local copy is still used to null the fields.
    this.target = null;

    // Every field the constructor assigned on the target is reset, including the plain View
    // divider lines. ll_earn_candraw has no field to reset.
    target.ivCover = null;
    target.tvName = null;
    target.itvAllOrder = null;
    target.itvWaitingPay = null;
    target.itvWaitingSend = null;
    target.itvWaitingTake = null;
    target.itvService = null;
    target.tvDrawmoney = null;
    target.ivDrawmoneyIcon = null;
    target.itvDrawmoneyCount = null;
    target.tvWithdrawal = null;
    target.rlDrawmoney = null;
    target.viewLineDrawmoney = null;
    target.itvDrawmoneyEarn = null;
    target.viewLineDrawmoney1 = null;
    target.itvDrawmoneyCommission = null;
    target.viewLineDrawmoney2 = null;
    target.itvDrawmoneyAward = null;
    target.tvInvite = null;
    target.itvInviteCode = null;
    target.viewLine = null;
    target.itvInvitePeople = null;
    target.itvInviteMoney = null;
    target.tvMore = null;
    target.viewLineMore = null;
    target.itvTeacher = null;
    target.itvAbout = null;
    target.refresh = null;
    target.llProfitMultiplier = null;
    target.tvProfitMultiplier = null;
    target.llHeaderInfo = null;
    target.tvEarnAll = null;
    target.itvEarnAllCount = null;
    target.llEarnAll = null;
    target.viewDivider = null;
    target.itvWeichatGroupManager = null;
    target.ivMineInvite = null;

    // Listeners are removed with null so the anonymous classes, which capture target, can no
    // longer be reached from the views.
    viewIvCover.setOnClickListener(null);
    viewIvCover = null;
    viewItvAllOrder.setOnClickListener(null);
    viewItvAllOrder = null;
    viewItvWaitingPay.setOnClickListener(null);
    viewItvWaitingPay = null;
    viewItvWaitingSend.setOnClickListener(null);
    viewItvWaitingSend = null;
    viewItvWaitingTake.setOnClickListener(null);
    viewItvWaitingTake = null;
    viewItvService.setOnClickListener(null);
    viewItvService = null;
    viewTvDrawmoney.setOnClickListener(null);
    viewTvDrawmoney = null;
    viewTvWithdrawal.setOnClickListener(null);
    viewTvWithdrawal = null;
    viewItvDrawmoneyEarn.setOnClickListener(null);
    viewItvDrawmoneyEarn = null;
    viewItvDrawmoneyCommission.setOnClickListener(null);
    viewItvDrawmoneyCommission = null;
    viewItvDrawmoneyAward.setOnClickListener(null);
    viewItvDrawmoneyAward = null;
    viewItvInviteCode.setOnClickListener(null);
    viewItvInviteCode = null;
    viewItvInvitePeople.setOnClickListener(null);
    viewItvInvitePeople = null;
    viewItvInviteMoney.setOnClickListener(null);
    viewItvInviteMoney = null;
    viewItvTeacher.setOnClickListener(null);
    viewItvTeacher = null;
    viewItvAbout.setOnClickListener(null);
    viewItvAbout = null;
    viewLlEarnAll.setOnClickListener(null);
    viewLlEarnAll = null;
    viewItvWeichatGroupManager.setOnClickListener(null);
    viewItvWeichatGroupManager = null;
    viewIvMineInvite.setOnClickListener(null);
    viewIvMineInvite = null;
    // The last listener cleared belongs to the ll_earn_candraw view, which has no field on the
    // target. Clearing it stops that view from keeping the captured target reachable.
    viewLlEarnCandraw.setOnClickListener(null);
    viewLlEarnCandraw = null;
  }
}
