/*
 * Shows one page of orders filtered by the status code passed to newInstance, with pull-to-refresh
 * and load-more forwarded to an OrderListPresenter that answers through the OrderContentView
 * callbacks. On a tab other than the all tab, the first page goes straight into the adapter. On
 * the all tab (status -1), a refresh starts two requests, one for orders and one for shop info,
 * and each reply stores its result and calls updateView. A shared counter lets only the last reply
 * rebuild the list, with the shop info as a header above the orders.
 */
package com.norletor.haowujiayi.view.order.list;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.LazyFragment;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.DensityUtil;
import com.norletor.haowujiayi.core.widget.decoration.DividerItemDecoration;
import com.norletor.haowujiayi.entities.response.OrderContentEntity;
import com.norletor.haowujiayi.entities.response.OrderInfoByshopEntity;
import com.norletor.haowujiayi.presenter.orderlist.OrderListContract;
import com.norletor.haowujiayi.presenter.orderlist.OrderListPresenter;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class OrderContentFragment extends LazyFragment implements OrderContentView, OnRefreshLoadMoreListener {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;

    private OrderListAdapter adapter;

    private OrderListContract presenter;

    private int status;
    private OrderInfoByshopEntity shopInfo;
    private List<OrderContentEntity> orders;
    private boolean loading = false;
    private boolean loadFailed = false;

    // counts the requests (orders and shop info) still outstanding on the "all" tab
    private AtomicInteger pendingCount;

    public static OrderContentFragment newInstance(int status) {
        OrderContentFragment fragment = new OrderContentFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        this.status = arguments.getInt("status");
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.order_content_fragment;
    }

    @Override
    protected void initData() {
        // autoRefresh fires onRefresh through the listener set in initView, and onRefresh uses
        // presenter, so presenter is created first.
        presenter = new OrderListPresenter(this);
        refresh.autoRefresh();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rvContent.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Separates order cards with a divider 10dp high in the divider colour.
        rvContent.addItemDecoration(new DividerItemDecoration(DensityUtil.dp2px(context, 10.0F), ContextCompat.getColor(context, R.color.divider), 1, 1));
        adapter = new OrderListAdapter(rvContent);
        rvContent.setAdapter(adapter);

        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only the all tab fetches shop info; the counter is reset to 2 before either request
        // starts, so updateView waits for both replies.
        if (getStatus() == -1){
            pendingCount = new AtomicInteger(2);
            presenter.loadOrderInfo();
        }
        presenter.loadFirstPage();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadNextPage();
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void showList(boolean hasNext, List<OrderContentEntity> content) {
        // refresh is nulled when the view bindings are cleared, so a reply that arrives after the
        // view is gone is dropped here.
        if (refresh == null) return;
        loading = false;
        // On the all tab the orders are only stored and updateView decides what to render: if the
        // shop info has already arrived, the counter goes from 1 to 0 and the list is rebuilt now;
        // otherwise it goes from 2 to 1 and waits.
        if (getStatus() == -1){
            orders = content;
            updateView();
        } else {
            if (CollectionUtils.isEmpty(content)) {
                viewEmpty.setState(1, null);
            } else {
                viewEmpty.setState(0, null);
                adapter.setData(content);
            }
        }
        refresh.finishRefresh(0);
        // With no further page, the footer switches to its no-more-data state and load-more stops
        // firing.
        if (!hasNext) refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void appendList(boolean hasNext, List<OrderContentEntity> content) {
        adapter.addAll(content);
        if (!hasNext) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore(0);
        }
    }


    @Override
    public void showNoNetwork() {
        refresh.finishRefresh(0);
        // The retry action re-runs the full refresh through autoRefresh, which calls onRefresh
        // again.
        viewEmpty.setState(4, () -> refresh.autoRefresh());
    }

    @Override
    public void showShopInfo(OrderInfoByshopEntity content) {
        shopInfo = content;
        // loadFailed records whether the last shop-info request failed; updateView reads it.
        loadFailed = false;
        updateView();
    }

    @Override
    public void showNoShopInfo() {
        shopInfo = null;
        loadFailed = true;
        updateView();
    }

    @Override
    public void showServerError() {
        // Unlike showNoNetwork, the retry here calls loadFirstPage directly instead of going
        // through onRefresh.
        viewEmpty.setState(3, () -> presenter.loadFirstPage());
        refresh.finishLoadMore(0);
        refresh.finishRefresh(0);
    }

    @Override
    public void finishLoadMore() {
        refresh.finishLoadMore(0);
    }

    private void updateView(){
        // Each of the two replies decrements the counter once; a result still above zero means the
        // other reply is pending, so rendering waits.
        if (pendingCount.decrementAndGet() > 0) return;
        if (loadFailed && loading) {
            viewEmpty.setState(3, () -> refresh.autoRefresh());
            return;
        }
        // When both the orders and the shop info count as empty under CollectionUtils.isEmpty, the
        // empty state is shown instead of a list.
        if (CollectionUtils.isEmpty(orders) && CollectionUtils.isEmpty(shopInfo)) {
            viewEmpty.setState(1, null);
            return;
        }
        viewEmpty.setState(0, null);
        // Headers and rows are cleared first so that a repeated refresh does not stack a second
        // header or duplicate the orders.
        adapter.clearHeaders();
        adapter.clearData();
        if (!CollectionUtils.isEmpty(shopInfo)){
            OrderPayItem item = new OrderPayItem(context);
            item.setBackgroundResource(R.color.red);
            item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            item.setData(shopInfo);
            adapter.addHeaderView(item);
        }
        if (!CollectionUtils.isEmpty(orders)) adapter.addAll(orders);
    }

    @Override
    public void onDestroy() {
        // presenter is still null if the fragment is destroyed before initData has run.
        if (presenter != null) presenter.detach();
        super.onDestroy();
    }
}
