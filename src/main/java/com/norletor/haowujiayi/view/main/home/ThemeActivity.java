/*
 * Shows the products of one theme in a two-column grid below a header image, with pull-to-refresh
 * and load-more. newIntent stores the theme under the extra "entity" and readIntent reads it back.
 * initData loads the header image, creates the ThemePresenterImpl and calls autoRefresh, which
 * reaches presenter.refresh through the listener set in initView. The HomeIndexView methods below
 * place the results: showProducts replaces the grid, appendProducts extends it, and showActivity
 * hands coupon, seckill and group data to the adapter. The other methods end the refresh or
 * load-more indicator and may switch viewEmpty to an empty or error state.
 */
package com.norletor.haowujiayi.view.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.core.util.DensityUtil;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.widget.decoration.GridSpaceDecoration;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.entities.response.ProductActivityEntity;
import com.norletor.haowujiayi.entities.response.ProductEntity;
import com.norletor.haowujiayi.presenter.home.PagedListContract;
import com.norletor.haowujiayi.presenter.home.ThemePresenterImpl;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.ProductAdapter;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ThemeActivity extends BaseActivity implements HomeIndexView {

    private ProductAdapter adapter;
    private AdCodeEntity themeEntity;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    private PagedListContract presenter;

    /**
     * The extra key must match the one readIntent uses.
     */
    public static Intent newIntent(Context context, AdCodeEntity themeEntity) {
        Intent intent = new Intent(context, ThemeActivity.class);
        intent.putExtra("entity", themeEntity);
        return intent;
    }

    @Override
    protected void readIntent(Intent intent) {
        themeEntity = (AdCodeEntity) intent.getSerializableExtra("entity");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.activity_theme;
    }

    @Override
    protected void initView() {
        // Two columns with 6 dp spacing drawn in a transparent colour, so the gaps show the
        // background.
        rv.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new GridSpaceDecoration(DensityUtil.dp2px(context, 6.0f), ContextCompat.getColor(context, R.color.transparent),true));
        rv.getLayoutManager().setAutoMeasureEnabled(true);
        rv.setHasFixedSize(false);
        rv.setNestedScrollingEnabled(false);
        adapter = new ProductAdapter(rv);
        rv.setAdapter(adapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh is skipped while the activity is finishing, so no new request starts
                // during teardown.
                if (!isFinishing()) {
                    // Clears the end-of-list flag set by showNoMoreData, so load-more works again
                    // after a refresh.
                    ThemeActivity.this.refresh.resetNoMoreData();
                    presenter.refresh();
                }
            }
        });
    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle("活动详情");
    }

    @Override
    protected void initData() {
        // Without an entity, no image loads and no presenter is created, which is why onDestroy
        // checks the presenter for null and both pulls are switched off.
        if (themeEntity == null) {
            refresh.setEnableRefresh(false);
            refresh.setEnableLoadMore(false);
            return;
        }
        ImageLoader
                .with(context)
                .load(themeEntity.getImage())
                .intoWithBackground(ivHeader);
        // The refresh listener set in initView calls this presenter, so it is created before the
        // refresh call that follows.
        presenter = new ThemePresenterImpl(this);
        refresh.autoRefresh();
    }

    @Override
    public void showActivity(ProductActivityEntity activities) {
        adapter.loadActivities(activities.getCoupon(), activities.getSeckill(), activities.getGroup());

    }

    @Override
    public void finishRefresh() {
        refresh.finishRefresh(0);
    }

    @Override
    public void showProducts(List<ProductEntity> products) {
        // Ends the refresh indicator at once, then replaces the whole grid with the first page.
        refresh.finishRefresh(0);
        adapter.setData(products);
    }

    @Override
    public void appendProducts(List<ProductEntity> products) {
        refresh.finishLoadMore(0);
        adapter.addAll(products);
    }

    @Override
    public String getThemeKey() {
        // This only works with a theme present; initData creates the presenter only when
        // themeEntity is not null.
        return themeEntity.getThemeOrBannerIdx();
    }

    @Override
    public void showRefreshError() {
        refresh.finishRefresh(0);
        // The retry action calls autoRefresh, which runs through the same onRefresh listener as a
        // manual pull.
        viewEmpty.setState(3, () -> refresh.autoRefresh());
    }

    @Override
    public void finishLoadMore() {
        refresh.finishLoadMore(0);

    }

    @Override
    public void showNoMoreData() {
        // The flag set here stays until the next refresh clears it in onRefresh.
        refresh.finishLoadMoreWithNoMoreData();

    }

    @Override
    public void showEmpty() {
        refresh.finishRefresh(0);
        viewEmpty.setState(1, () -> refresh.autoRefresh());
    }

    @Override
    public void showLoadMoreError() {
        refresh.finishLoadMore(0);
        // A failed load-more closes the footer and also shows viewEmpty, whose action starts a
        // full refresh, not another page.
        viewEmpty.setState(4, () -> refresh.autoRefresh());
    }
}
