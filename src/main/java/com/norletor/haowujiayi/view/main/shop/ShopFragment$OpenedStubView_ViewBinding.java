/*
 * Binds the views of the opened-shop layout into a ShopFragment.OpenedStubView and routes their
 * clicks to its onViewClicked(View). The constructor looks up each id in source and stores typed
 * views on the target. For each clickable id it also keeps the same view in a private field and
 * installs a debouncing listener that passes the tapped view on, so onViewClicked tells sources
 * apart by getId(). unbind may run only once: it drops the target, nulls every bound field, then
 * detaches each listener.
 */
package com.norletor.haowujiayi.view.main.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.widget.DualTextView;
import com.norletor.haowujiayi.core.widget.ImageTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopFragment$OpenedStubView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private ShopFragment.OpenedStubView target;

  /**
   * These mirror the clickable views. unbind() needs its own copies because ll_freeze_open, ll_open and
   * ll_open_wxapp have no field on the target, and the target fields are nulled before listeners
   * are removed.
   */
  private View viewItvCode;

  private View viewItvShare;

  private View viewItvManager;

  private View viewTvAnalyzeMore;

  private View viewDtvOnsale;

  private View viewDtvFlow;

  private View viewDtvPeople;

  private View viewDtvOrders;

  private View viewTvCoupon;

  private View viewItvSeckill;

  private View viewItvGroup;

  private View viewTvManagerProduct;

  private View viewTvManagerType;

  private View viewTvManagerModule;

  private View viewIvNotice;

  private View viewBgNotice;

  private View viewLlFreezeOpen;

  private View viewLlOpen;

  private View viewLlOpenWxapp;

  /**
   * target is final because every anonymous click listener below captures it; each listener calls
   * target.onViewClicked, not a method of this binding.
   */
  public ShopFragment$OpenedStubView_ViewBinding(final ShopFragment.OpenedStubView target,
      View source) {
    this.target = target;

    // Reused for each clickable lookup; its value is copied into the matching private field before
    // the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and the message names the field, so a layout change shows up at bind time rather than
    // as a later null.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_opened_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // A clickable view is looked up first and then assigned to its typed field. The same view goes
    // into the private field and gets a listener whose doClick(View) forwards to onViewClicked. The
    // blocks below repeat this pattern for every id in @OnClick.
    view = Utils.findRequiredView(source, R.id.itv_code, "field 'itvCode' and method 'onViewClicked'");
    // castView checks the view already found against ImageTextView and fails with the quoted field
    // name if it does not match. The lookup and the cast are split so the untyped view can also be
    // kept for removing the listener.
    target.itvCode = Utils.castView(view, R.id.itv_code, "field 'itvCode'", ImageTextView.class);
    viewItvCode = view;
    // DebouncingOnClickListener drops a click that comes in while an earlier one is still being
    // handled, so a fast double tap reaches onViewClicked once; doClick receives the tapped view
    // as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_share, "field 'itvShare' and method 'onViewClicked'");
    target.itvShare = Utils.castView(view, R.id.itv_share, "field 'itvShare'", ImageTextView.class);
    viewItvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_manager, "field 'itvManager' and method 'onViewClicked'");
    target.itvManager = Utils.castView(view, R.id.itv_manager, "field 'itvManager'", ImageTextView.class);
    viewItvManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivCover and tvAnalyze are bound without a listener, so taps on them never reach
    // onViewClicked.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvAnalyze = Utils.findRequiredViewAsType(source, R.id.tv_analyze, "field 'tvAnalyze'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_analyze_more, "field 'tvAnalyzeMore' and method 'onViewClicked'");
    target.tvAnalyzeMore = Utils.castView(view, R.id.tv_analyze_more, "field 'tvAnalyzeMore'", TextView.class);
    viewTvAnalyzeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewLine is declared as a plain View on the target, so no cast step follows the lookup.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.dtv_onsale, "field 'dtvOnsale' and method 'onViewClicked'");
    target.dtvOnsale = Utils.castView(view, R.id.dtv_onsale, "field 'dtvOnsale'", DualTextView.class);
    viewDtvOnsale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtv_flow, "field 'dtvFlow' and method 'onViewClicked'");
    target.dtvFlow = Utils.castView(view, R.id.dtv_flow, "field 'dtvFlow'", DualTextView.class);
    viewDtvFlow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtv_people, "field 'dtvPeople' and method 'onViewClicked'");
    target.dtvPeople = Utils.castView(view, R.id.dtv_people, "field 'dtvPeople'", DualTextView.class);
    viewDtvPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtv_orders, "field 'dtvOrders' and method 'onViewClicked'");
    target.dtvOrders = Utils.castView(view, R.id.dtv_orders, "field 'dtvOrders'", DualTextView.class);
    viewDtvOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTool and tvFinishing are plain TextViews without listeners; they sit between clickable
    // groups, but taps on them are not routed anywhere.
    target.tvTool = Utils.findRequiredViewAsType(source, R.id.tv_tool, "field 'tvTool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", ImageTextView.class);
    viewTvCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_seckill, "field 'itvSeckill' and method 'onViewClicked'");
    target.itvSeckill = Utils.castView(view, R.id.itv_seckill, "field 'itvSeckill'", ImageTextView.class);
    viewItvSeckill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_group, "field 'itvGroup' and method 'onViewClicked'");
    target.itvGroup = Utils.castView(view, R.id.itv_group, "field 'itvGroup'", ImageTextView.class);
    viewItvGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFinishing = Utils.findRequiredViewAsType(source, R.id.tv_finishing, "field 'tvFinishing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_manager_product, "field 'tvManagerProduct' and method 'onViewClicked'");
    target.tvManagerProduct = Utils.castView(view, R.id.tv_manager_product, "field 'tvManagerProduct'", ImageTextView.class);
    viewTvManagerProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager_type, "field 'tvManagerType' and method 'onViewClicked'");
    target.tvManagerType = Utils.castView(view, R.id.tv_manager_type, "field 'tvManagerType'", ImageTextView.class);
    viewTvManagerType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager_module, "field 'tvManagerModule' and method 'onViewClicked'");
    target.tvManagerModule = Utils.castView(view, R.id.tv_manager_module, "field 'tvManagerModule'", ImageTextView.class);
    viewTvManagerModule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tlTime is typed as TimeLayout, so the cast fails at bind time if the layout puts another
    // view type under tl_time.
    target.flTime = Utils.findRequiredViewAsType(source, R.id.fl_time, "field 'flTime'", FrameLayout.class);
    target.tlTime = Utils.findRequiredViewAsType(source, R.id.tl_time, "field 'tlTime'", TimeLayout.class);
    target.llTrying = Utils.findRequiredViewAsType(source, R.id.ll_trying, "field 'llTrying'", LinearLayout.class);
    target.tvOpenPrice = Utils.findRequiredViewAsType(source, R.id.tv_open_price, "field 'tvOpenPrice'", TextView.class);
    target.llFreeze = Utils.findRequiredViewAsType(source, R.id.ll_freeze, "field 'llFreeze'", LinearLayout.class);
    target.tvFreezePrice = Utils.findRequiredViewAsType(source, R.id.tv_freeze_price, "field 'tvFreezePrice'", TextView.class);
    // ivNotice and bgNotice go to the same onViewClicked case, so tapping either one hides both.
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onViewClicked'");
    target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    viewIvNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_notice, "field 'bgNotice' and method 'onViewClicked'");
    // bgNotice is a plain View field, so the found view is assigned directly without castView, yet
    // it still gets a click listener like the typed ones.
    target.bgNotice = view;
    viewBgNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGroupMark = Utils.findRequiredViewAsType(source, R.id.iv_group_mark, "field 'ivGroupMark'", ImageView.class);
    // The description names only the method because ll_freeze_open, ll_open and ll_open_wxapp are
    // bound for clicks alone; the private field of this binding is the only reference kept to each
    // of them.
    view = Utils.findRequiredView(source, R.id.ll_freeze_open, "method 'onViewClicked'");
    viewLlFreezeOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open, "method 'onViewClicked'");
    viewLlOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_wxapp, "method 'onViewClicked'");
    viewLlOpenWxapp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called once after the constructor; a second call throws. Afterwards the holder's
   * fields are null and none of the nineteen click views calls back into it.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the body still reaches the holder.
    ShopFragment.OpenedStubView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, which makes the null check above reject repeated calls.
    this.target = null;

    // Nulls each of the holder's 31 bound fields; any holder code that runs afterwards, such as a
    // callback still pending, sees null here.
    target.refreshLayout = null;
    target.tvName = null;
    target.tvStatus = null;
    target.itvCode = null;
    target.itvShare = null;
    target.itvManager = null;
    target.ivCover = null;
    target.tvAnalyze = null;
    target.tvAnalyzeMore = null;
    target.viewLine = null;
    target.dtvOnsale = null;
    target.dtvFlow = null;
    target.dtvPeople = null;
    target.dtvOrders = null;
    target.tvTool = null;
    target.tvCoupon = null;
    target.itvSeckill = null;
    target.itvGroup = null;
    target.tvFinishing = null;
    target.tvManagerProduct = null;
    target.tvManagerType = null;
    target.tvManagerModule = null;
    target.flTime = null;
    target.tlTime = null;
    target.llTrying = null;
    target.tvOpenPrice = null;
    target.llFreeze = null;
    target.tvFreezePrice = null;
    target.ivNotice = null;
    target.bgNotice = null;
    target.ivGroupMark = null;

    // Setting the listener to null removes the debouncing listener, and with it the captured
    // target, from the view; the private field is cleared next so this binding also lets go of the
    // view.
    viewItvCode.setOnClickListener(null);
    viewItvCode = null;
    viewItvShare.setOnClickListener(null);
    viewItvShare = null;
    viewItvManager.setOnClickListener(null);
    viewItvManager = null;
    viewTvAnalyzeMore.setOnClickListener(null);
    viewTvAnalyzeMore = null;
    viewDtvOnsale.setOnClickListener(null);
    viewDtvOnsale = null;
    viewDtvFlow.setOnClickListener(null);
    viewDtvFlow = null;
    viewDtvPeople.setOnClickListener(null);
    viewDtvPeople = null;
    viewDtvOrders.setOnClickListener(null);
    viewDtvOrders = null;
    viewTvCoupon.setOnClickListener(null);
    viewTvCoupon = null;
    viewItvSeckill.setOnClickListener(null);
    viewItvSeckill = null;
    viewItvGroup.setOnClickListener(null);
    viewItvGroup = null;
    viewTvManagerProduct.setOnClickListener(null);
    viewTvManagerProduct = null;
    viewTvManagerType.setOnClickListener(null);
    viewTvManagerType = null;
    viewTvManagerModule.setOnClickListener(null);
    viewTvManagerModule = null;
    viewIvNotice.setOnClickListener(null);
    viewIvNotice = null;
    viewBgNotice.setOnClickListener(null);
    viewBgNotice = null;
    viewLlFreezeOpen.setOnClickListener(null);
    viewLlFreezeOpen = null;
    viewLlOpen.setOnClickListener(null);
    viewLlOpen = null;
    viewLlOpenWxapp.setOnClickListener(null);
    viewLlOpenWxapp = null;
  }
}
