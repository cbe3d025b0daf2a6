/*
 * Shows the tracking timeline for one package of an order. initData creates the presenter and
 * starts an automatic refresh whose listener calls loadFlow; the presenter reads the package and
 * order numbers through getExpressNo and getOrderNo and answers with showFlow, showEmpty,
 * showError or onRetry, each of which first ends the refresh. For data, the timeline is built from
 * the order detail, by the status or payment builder according to the group-buying flag, sorted
 * newest first, and shown by the inner LogisticsAdapter, whose first row is highlighted.
 */
package com.norletor.haowujiayi.view.order.flow;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.util.DensityUtil;
import com.norletor.haowujiayi.core.util.ResourceUtils;
import com.norletor.haowujiayi.core.widget.decoration.DividerItemDecoration;
import com.norletor.haowujiayi.entities.response.OrderDetailEntity;
import com.norletor.haowujiayi.entities.response.OrderFlowEntity;
import com.norletor.haowujiayi.entities.response.OrderLosisticsEntity;
import com.norletor.haowujiayi.presenter.orderflow.OrderFlowContract;
import com.norletor.haowujiayi.presenter.orderflow.OrderFlowPresenter;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.norletor.haowujiayi.view.order.OrderTimeline;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrderFlowActivity extends BaseActivity implements OrderFlowView {

  /**
   * Filled by the view binding, so these are usable only after the layout is bound.
   */
  @BindView(R.id.toolbar) ToolbarNormal toolbar;
  @BindView(R.id.tv_code) TextView tvCode;
  @BindView(R.id.rv_flow) RecyclerView rvFlow;
  @BindView(R.id.view_empty) EmptyLayout viewEmpty;
  @BindView(R.id.tv_code_sub) TextView tvCodeSub;
  @BindView(R.id.scroll_view) NestedScrollView scrollView;
  @BindView(R.id.refresh) SmartRefreshLayout refresh;
  /**
   * Package number, shown on screen and handed to the presenter as the express number.
   */
  private String subNo;
  private String orderNo;
  private OrderDetailEntity orderDetail;
  /**
   * Null until initData runs.
   */
  private OrderFlowContract presenter;

  /**
   * The extra keys must match the ones read in readIntent.
   */
  public static Intent newIntent(Context context, OrderDetailEntity orderDetail, String subNo,
      String orderNo) {
    Intent intent = new Intent(context, OrderFlowActivity.class);
    intent.putExtra("subNo", subNo);
    intent.putExtra("orderNo", orderNo);
    intent.putExtra("entity", orderDetail);
    return intent;
  }

  @Override
  protected void readIntent(Intent intent) {
    subNo = intent.getStringExtra("subNo");
    orderNo = intent.getStringExtra("orderNo");
    // showFlow and showEmpty use orderDetail without a null check, so callers must always
    // supply the entity.
    orderDetail = (OrderDetailEntity) intent.getSerializableExtra("entity");
  }

  @Override
  protected void onDestroy() {
    // presenter is only created in initData, so it can still be null here.
    if (presenter != null) {
      presenter.detach();
    }
    super.onDestroy();
  }

  @Override
  protected Object getLayoutId() {
    return R.layout.order_flow_activity;
  }

  @Override
  protected void initView() {
    refresh.setEnableLoadMore(false);
    refresh.setEnableRefresh(true);
    // The listener calls the presenter unchecked, so no refresh may fire before initData has set
    // it.
    refresh.setOnRefreshListener(refreshLayout -> presenter.loadFlow());
    tvCode.setText("订单编号：" + orderNo);
    tvCodeSub.setText("包裹编号：" + subNo);
    rvFlow.setNestedScrollingEnabled(false);
    rvFlow.setLayoutManager(new LinearLayoutManager(context));
    // The divider is 0.5dp thick, converted to pixels for this device.
    rvFlow.addItemDecoration(new DividerItemDecoration(DensityUtil.dp2px(context, 0.5f),
        ResourceUtils.getColorRes(context, R.color.divider), 1));
  }

  @Override
  protected void initToolbar() {
    toolbar.setTitle("物流跟踪");
  }

  @Override
  protected void initData() {
    presenter = new OrderFlowPresenter(this);
    // Starts the first load through the refresh listener instead of calling loadFlow directly.
    refresh.autoRefresh();
  }

  @Override
  public String getExpressNo() {
    return subNo;
  }

  @Override
  public void showFlow(OrderFlowEntity data) {
    // A delay of 0 ends the refresh animation at once.
    refresh.finishRefresh(0);
    List<OrderLosisticsEntity> sorted;
    // The null check keeps a missing group-buying flag from unboxing into a NullPointerException;
    // null is treated like false.
    if (orderDetail.getGroupBuying() != null && orderDetail.getGroupBuying()) {
      sorted = OrderTimeline.buildStatusTimeline(orderDetail, data.getSyncOrderLosisticsDatas());
    } else {
      sorted = OrderTimeline.buildPaymentTimeline(orderDetail, data.getSyncOrderLosisticsDatas());
    }

    // Newest entries first
    Collections.sort(sorted, new Comparator<OrderLosisticsEntity>() {
      @Override
      public int compare(OrderLosisticsEntity o1, OrderLosisticsEntity o2) {
        // Arguments are swapped to sort descending; each entry needs a non-null date time or the
        // comparison throws.
        return o2.getDateTime().compareTo(o1.getDateTime());
      }
    });
    rvFlow.setAdapter(new LogisticsAdapter(rvFlow, sorted));
  }

  @Override
  public String getOrderNo() {
    return orderNo;
  }

  @Override
  public void showError(String msg) {
    refresh.finishRefresh(0);
    // The retry action reloads through the presenter; the refresh is closed first so a new refresh
    // can start.
    viewEmpty.setState(3, msg, () -> presenter.loadFlow());
  }

  @Override
  public void showEmpty() {
    // No logistics data is passed, so the timeline holds only what OrderTimeline builds from the
    // order detail itself.
    refresh.finishRefresh(0);
    List<OrderLosisticsEntity> sorted;
    if (orderDetail.getGroupBuying() != null && orderDetail.getGroupBuying()) {
      sorted = OrderTimeline.buildStatusTimeline(orderDetail, null);
    } else {
      sorted = OrderTimeline.buildPaymentTimeline(orderDetail, null);
    }
    // Newest entries first
    Collections.sort(sorted, new Comparator<OrderLosisticsEntity>() {
      @Override
      public int compare(OrderLosisticsEntity o1, OrderLosisticsEntity o2) {
        return o2.getDateTime().compareTo(o1.getDateTime());
      }
    });
    rvFlow.setAdapter(new LogisticsAdapter(rvFlow, sorted));
  }

  @Override
  public void onRetry() {
    refresh.finishRefresh(0);
    // State 4 carries only a retry action, which reloads through the presenter.
    viewEmpty.setState(4, () -> presenter.loadFlow());
  }

  /**
   * Inner class, so each adapter keeps a reference to the activity.
   */
  private class LogisticsAdapter extends LayoutResAdapter<OrderLosisticsEntity> {

    public LogisticsAdapter(RecyclerView rvContainer,
        List<OrderLosisticsEntity> data) {
      super(rvContainer, R.layout.order_flow_item, data);
    }

    @Override
    protected void convert(ItemHolder holder, int position, OrderLosisticsEntity item) {
      holder.setText(R.id.tv_title, item.getRemark());
      // Concatenating with an empty string shows the date time in its string form.
      holder.setText(R.id.tv_date, "" + item.getDateTime());
      // After the newest-first sort, position 0 is the latest event, so only it gets the main text
      // color and every other row gets the hint color.
      holder.setTextColorRes(R.id.tv_title, position == 0 ? R.color.mine_text_main : R.color.text_hint);
    }
  }
}
