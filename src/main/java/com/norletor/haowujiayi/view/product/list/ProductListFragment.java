/*
 * A lazily loaded fragment that lists products in a two-column grid, with pull to refresh, load
 * more and three sort buttons. Arguments supply a category id and a keyword. initData creates the
 * SearchPresenter and starts a refresh, and the refresh listener then asks for the first page.
 * Results come back through showProducts and appendProducts. Each of these asks the presenter for
 * the activities of the listed item ids, which arrive in showActivity and go to the adapter. The
 * sort state lives in earnOrder and priceOrder, and the click handler keeps at most one of them
 * non-null at a time.
 */
package com.norletor.haowujiayi.view.product.list;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.LazyFragment;
import com.norletor.haowujiayi.presenter.category.search.SearchPresenter;
import com.norletor.haowujiayi.presenter.category.search.SearchPresenterContract;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.DensityUtil;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.util.ResourceUtils;
import com.norletor.haowujiayi.core.widget.decoration.GridSpaceDecoration;
import com.norletor.haowujiayi.entities.response.ProductActivityEntity;
import com.norletor.haowujiayi.entities.response.ProductEntity;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.ProductAdapter;
import com.norletor.haowujiayi.view.category.ProductListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProductListFragment extends LazyFragment implements ProductListView, OnRefreshLoadMoreListener {
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price_up)
    ImageView ivPriceUp;
    @BindView(R.id.iv_price_down)
    ImageView ivPriceDown;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_earn)
    TextView tvEarn;
    @BindView(R.id.iv_earn_up)
    ImageView ivEarnUp;
    @BindView(R.id.iv_earn_down)
    ImageView ivEarnDown;
    @BindView(R.id.ll_earn)
    LinearLayout llEarn;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;

    /**
     * Stays null until initData runs.
     */
    private SearchPresenterContract presenter;
    private ProductAdapter adapter;
    private String keyWords;
    private String categoryId;
    /**
     * null 默认，"1" 或 "-1" 为排序方向
     */
    String earnOrder = null;
    /**
     * null 默认，"1" 或 "-1" 为排序方向
     */
    String priceOrder = null;

    /**
     * Returns the distinct item ids of the given products in no particular order. A HashSet
     * collapses duplicates. Entries whose id fails to parse, including a null id, are logged and
     * skipped. For example, ids "12", "12" and "x" give an array holding just 12.
     */
    private Long[] toItemIds(List<ProductEntity> entityList) {
        Set<Long> longSet = new HashSet<>();
        for (ProductEntity p : entityList) {
            try {
                longSet.add(Long.parseLong(p.getItemOfficialIdx()));
            } catch (Exception e) {
                Logger.logError(e.getMessage());
            }
        }
        return longSet.toArray(new Long[longSet.size()]);
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public void showActivity(ProductActivityEntity activity) {
        // activity must not be null. Its coupon, flash sale and group parts go to the adapter
        // together.
        adapter.loadActivities(activity.getCoupon(), activity.getSeckill(), activity.getGroup());
    }

    @OnClick({R.id.tv_all, R.id.ll_price, R.id.ll_earn})
    public void onViewClicked(View view) {
        // id keeps 0 only on the default branch, and that branch returns before id is used.
        long id = 0;

        switch (view.getId()) {
            case R.id.tv_all:
                earnOrder = null;
                priceOrder = null;
                id = R.id.tv_all;
                tvAll.setTextColor(ResourceUtils.getColorRes(context, R.color.yellow_normal));
                tvPrice.setTextColor(ResourceUtils.getColorRes(context, R.color.mine_text_main));
                tvEarn.setTextColor(ResourceUtils.getColorRes(context, R.color.mine_text_main));
                break;
            case R.id.ll_price:
                id = R.id.ll_price;
                earnOrder = null;
                tvAll.setTextColor(ResourceUtils.getColorRes(context, R.color.mine_text_main));
                tvPrice.setTextColor(ResourceUtils.getColorRes(context, R.color.yellow_normal));
                tvEarn.setTextColor(ResourceUtils.getColorRes(context, R.color.mine_text_main));
                // Each press toggles the price order. null or "1" becomes "-1" (down arrow), and
                // "-1" becomes "1" (up arrow), so the first press sorts with the down arrow and
                // the next one flips it.
                priceOrder = priceOrder == null || !"-1".equals(priceOrder) ? "-1" : "1";
                break;

            case R.id.ll_earn:
                id = R.id.ll_earn;
                priceOrder = null;
                tvAll.setTextColor(ResourceUtils.getColorRes(context, R.color.mine_text_main));
                tvPrice.setTextColor(ResourceUtils.getColorRes(context, R.color.mine_text_main));
                tvEarn.setTextColor(ResourceUtils.getColorRes(context, R.color.yellow_normal));
                // The same toggle as the price case: null or "1" gives "-1", and "-1" gives "1".
                earnOrder = earnOrder == null || !"-1".equals(earnOrder) ? "-1" : "1";
                break;
            default:
                return;
        }
        // For tv_all the id is not ll_earn, so priceOrder is passed, and it is null. That takes
        // updateSortIcons to its last branch, which resets all four arrows.
        updateSortIcons(id, id == R.id.ll_earn ? earnOrder : priceOrder);
        // Runs after the sort state is set, so the new order is in place. This is the same call
        // initData makes.
        refresh.autoRefresh();
    }

    /**
     * @param order null 默认，"1" 选中向上箭头，"-1" 选中向下箭头
     */
    public void updateSortIcons(long viewId, String order) {
        // Highlights one arrow for the button given by viewId and resets the other button's
        // arrows. Any other viewId, or a null or unknown order, resets all four arrows.
        if (viewId == R.id.ll_earn && "1".equals(order)) {
            ivEarnDown.setImageResource(R.mipmap.down_no_select);
            ivEarnUp.setImageResource(R.mipmap.up_select);

            ivPriceDown.setImageResource(R.mipmap.down_no_select);
            ivPriceUp.setImageResource(R.mipmap.up_no_select);
        } else if (viewId == R.id.ll_earn && "-1".equals(order)) {
            ivEarnDown.setImageResource(R.mipmap.down_select);
            ivEarnUp.setImageResource(R.mipmap.up_no_select);

            ivPriceDown.setImageResource(R.mipmap.down_no_select);
            ivPriceUp.setImageResource(R.mipmap.up_no_select);
        } else if (viewId == R.id.ll_price && "1".equals(order)) {
            ivPriceDown.setImageResource(R.mipmap.down_no_select);
            ivPriceUp.setImageResource(R.mipmap.up_select);

            ivEarnDown.setImageResource(R.mipmap.down_no_select);
            ivEarnUp.setImageResource(R.mipmap.up_no_select);
        } else if (viewId == R.id.ll_price && "-1".equals(order)) {
            ivPriceDown.setImageResource(R.mipmap.down_select);
            ivPriceUp.setImageResource(R.mipmap.up_no_select);

            ivEarnDown.setImageResource(R.mipmap.down_no_select);
            ivEarnUp.setImageResource(R.mipmap.up_no_select);
        } else {
            ivPriceDown.setImageResource(R.mipmap.down_no_select);
            ivPriceUp.setImageResource(R.mipmap.up_no_select);

            ivEarnDown.setImageResource(R.mipmap.down_no_select);
            ivEarnUp.setImageResource(R.mipmap.up_no_select);
        }
    }

    @Override
    protected void readArguments(Bundle arguments) {
        // arguments must not be null. A missing key leaves categoryId or keyWords null.
        categoryId = arguments.getString("id");
        keyWords = arguments.getString("keyWords");
    }

    @Override
    protected void initView(Bundle instanceState) {
        rvProduct.setNestedScrollingEnabled(false);
        rvProduct.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        // The 6dp gap is converted to pixels and drawn in a transparent color between the grid
        // cells.
        rvProduct.addItemDecoration(new GridSpaceDecoration(DensityUtil.dp2px(context, 6.0F),
                ContextCompat.getColor(context, R.color.transparent), true));
        adapter = new ProductAdapter(rvProduct);
        rvProduct.setAdapter(adapter);

        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);

        // Passes this fragment, which implements OnRefreshLoadMoreListener with the onLoadMore() and onRefresh() below.
        refresh.setOnRefreshLoadMoreListener(this);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Reached when the user pulls up for more, through the listener set in initView.
        presenter.loadNextPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refresh.resetNoMoreData();
        // refresh.resetNoMoreData() is called before the first page is requested.
        presenter.searchFirstPage();
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.product_list_fragment;
    }

    @Override
    protected void initData() {
        Logger.logError("载入数据");
        // presenter stays null until initData runs. The code that calls it assumes this has
        // happened, and onDestroy checks for null.
        presenter = new SearchPresenter(this);
        // autoRefresh triggers onRefresh through the listener that initView set. presenter is
        // assigned first, so onRefresh finds it non-null.
        refresh.autoRefresh();
    }


    @Override
    public void showRefreshError() {
        Logger.logError("refresh error");
        // In SmartRefreshLayout the arguments are a delay in milliseconds and a success flag, so
        // the refresh header closes at once.
        refresh.finishRefresh(0, true);
        viewEmpty.setVisibility(View.VISIBLE);
        // The retry action hides the empty view and requests the first page again.
        viewEmpty.setState(3, () -> {
            viewEmpty.setVisibility(View.GONE);
            presenter.searchFirstPage();
        });
    }

    @Override
    public void showProducts(boolean hasNext, List<ProductEntity> firstList) {
        // An empty first page ends the refresh and shows the empty view with no action. It returns
        // before the adapter or the activity request is reached.
        if (CollectionUtils.isEmpty(firstList)) {
            refresh.finishRefresh(0, true);
            viewEmpty.setVisibility(View.VISIBLE);
            viewEmpty.setState(1, null);
            return;
        }
        viewEmpty.setVisibility(View.GONE);
        adapter.setData(firstList);
        // The refresh header closes after a 300 ms delay.
        refresh.finishRefresh(300, true);
        // Activities are requested only for the ids of this page.
        presenter.loadActivities(toItemIds(firstList));
        if (!hasNext) {
            refresh.finishLoadMore(0, true);
        }
    }

    @Override
    public void appendProducts(boolean hasNext, List<ProductEntity> nextList) {
        // An empty next page still finishes the load-more below, according to hasNext.
        if (!CollectionUtils.isEmpty(nextList)) {
            adapter.addAll(nextList);
            presenter.loadActivities(toItemIds(nextList));
        }
        if (!hasNext) {
            // Marks the footer as having no more data. onRefresh clears this mark again with
            // resetNoMoreData.
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore(0, true);
        }
    }

    @Override
    public void showLoadMoreError() {
        Logger.logError("more error");
        // Only ends the load-more animation, so the user can pull up again to retry.
        refresh.finishLoadMore(0, true);
    }


    @Override
    public String getEarnOrder() {
        return earnOrder;
    }

    @Override
    public Long getItemIdx() {
        // Always null, because this list is not tied to a single item.
        return null;
    }

    @Override
    public String getKeyword() {
        return keyWords;
    }

    @Override
    public String getPriceOrder() {
        return priceOrder;
    }

    @Override
    public void onRetry() {
        // Unlike the refresh-error action, this retry requests the first page without hiding
        // viewEmpty.
        viewEmpty.setState(4, () -> presenter.searchFirstPage());
    }

    @Override
    public void onDestroy() {
        // presenter is null when the fragment is destroyed before initData ran.
        if (null != presenter) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
