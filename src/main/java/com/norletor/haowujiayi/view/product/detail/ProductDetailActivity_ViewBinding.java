/*
 * Wires a ProductDetailActivity to its inflated layout. The constructor looks up each view the
 * activity uses by resource ID, casts it to the type of the matching field and stores it on the
 * activity. It also hooks three buttons to the activity's single onViewClicked handler. unbind
 * reverses all of this: it clears the activity's view fields and detaches the click listeners, and
 * it may be called only once per instance. The constructor needs the views to already exist under
 * source, since every lookup is required.
 */
package com.norletor.haowujiayi.view.product.detail;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.widget.HWJYTextView;
import com.norletor.haowujiayi.core.widget.ImageTextView;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.norletor.haowujiayi.view.product.detail.widget.ViewPriceGroup;
import com.norletor.haowujiayi.view.product.detail.widget.ViewPriceNormal;
import com.norletor.haowujiayi.view.product.detail.widget.ViewPriceSeckill;
import com.norletor.haowujiayi.view.product.detail.widget.ViewStartGroup;
import com.norletor.haowujiayi.view.product.detail.widget.ViewStartSeckill;
import com.norletor.haowujiayi.view.product.detail.widget.ViewUnStartGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; a null value marks an instance that has
   * already been unbound.
   */
  private ProductDetailActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener even after the activity's own field
   * has been nulled; the two fields below play the same role for the other buttons.
   */
  private View itvViewIncomeView;

  private View btnShareView;

  private View btnGroupProgressView;

  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception whose message names the field when the ID is absent
    // from source or the view has another type, so a layout missing any of these views cannot be
    // bound at all.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.viewStart = Utils.findRequiredViewAsType(source, R.id.view_start, "field 'viewStart'", ViewStartGroup.class);
    target.viewUnstart = Utils.findRequiredViewAsType(source, R.id.view_unstart, "field 'viewUnstart'", ViewUnStartGroup.class);
    target.tvProductDetailName = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_name, "field 'tvProductDetailName'", HWJYTextView.class);
    target.itvCity = Utils.findRequiredViewAsType(source, R.id.itv_city, "field 'itvCity'", ImageTextView.class);
    target.llProductName = Utils.findRequiredViewAsType(source, R.id.ll_product_name, "field 'llProductName'", LinearLayout.class);
    target.viewPriceNormal = Utils.findRequiredViewAsType(source, R.id.view_price_normal, "field 'viewPriceNormal'", ViewPriceNormal.class);
    target.viewPriceGroup = Utils.findRequiredViewAsType(source, R.id.view_price_group, "field 'viewPriceGroup'", ViewPriceGroup.class);
    // Clickable views are fetched untyped first, so the same View object can be cast for the
    // field, cached for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.itv_view_income, "field 'itvViewIncome' and method 'onViewClicked'");
    target.itvViewIncome = Utils.castView(view, R.id.itv_view_income, "field 'itvViewIncome'", ImageTextView.class);
    itvViewIncomeView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then passes the clicked view on; all three buttons share onViewClicked and differ
    // only in the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'tvEarn'", TextView.class);
    target.tvEarnDes = Utils.findRequiredViewAsType(source, R.id.tv_earn_des, "field 'tvEarnDes'", TextView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    target.rvAttr = Utils.findRequiredViewAsType(source, R.id.rv_attr, "field 'rvAttr'", RecyclerView.class);
    target.tvImages = Utils.findRequiredViewAsType(source, R.id.tv_images, "field 'tvImages'", TextView.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_group_progress, "field 'btnGroupProgress' and method 'onViewClicked'");
    target.btnGroupProgress = Utils.castView(view, R.id.btn_group_progress, "field 'btnGroupProgress'", Button.class);
    btnGroupProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.viewSeckillStart = Utils.findRequiredViewAsType(source, R.id.view_seckill_start, "field 'viewSeckillStart'", ViewStartSeckill.class);
    target.viewPriceSeckill = Utils.findRequiredViewAsType(source, R.id.view_price_seckill, "field 'viewPriceSeckill'", ViewPriceSeckill.class);
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding stops holding the activity even though
    // the local copy is still used below.
    this.target = null;

    target.toolbar = null;
    target.ivCover = null;
    target.viewStart = null;
    target.viewUnstart = null;
    target.tvProductDetailName = null;
    target.itvCity = null;
    target.llProductName = null;
    target.viewPriceNormal = null;
    target.viewPriceGroup = null;
    target.itvViewIncome = null;
    target.tvEarn = null;
    target.tvEarnDes = null;
    target.ivQuestion = null;
    target.rvAttr = null;
    target.tvImages = null;
    target.rvImages = null;
    target.svContent = null;
    target.refresh = null;
    target.btnShare = null;
    target.btnGroupProgress = null;
    target.llBottom = null;
    target.viewSeckillStart = null;
    target.viewPriceSeckill = null;

    // Listeners are removed through the cached views, because the activity's fields are already
    // null at this point. This drops each listener's captured reference to the activity.
    itvViewIncomeView.setOnClickListener(null);
    itvViewIncomeView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnGroupProgressView.setOnClickListener(null);
    btnGroupProgressView = null;
  }
}
