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
import com.norletor.haowujiayi.presenter.home.IndexThemeContract;
import com.norletor.haowujiayi.presenter.home.IndexThemePresenter;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.ProductAdapter;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Shows one ad entity's header image above a two-column product list loaded for its banner or
 * theme id.
 */
public class BannerActivity extends BaseActivity implements HomeIndexView {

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

    private ProductAdapter productAdapter;

    private IndexThemeContract presenter;
    private AdCodeEntity adCodeEntity;

    /**
     * The entity travels as a Serializable extra under "entity", the same key readIntent reads
     * back.
     */
    public static Intent newIntent(Context pContext, AdCodeEntity adCodeEntity) {
        return new Intent(pContext, BannerActivity.class).putExtra("entity", adCodeEntity);
    }

    @Override
    protected void readIntent(Intent intent) {
        // Null when the activity is started without the extra. initData then returns early and
        // presenter stays null.
        adCodeEntity = (AdCodeEntity) intent.getSerializableExtra("entity");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // presenter is null when no entity was passed, so it is checked before detach.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.activity_banner;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new GridSpaceDecoration(DensityUtil.dp2px(activity, 6f), ContextCompat.getColor(activity, R.color.transparent), true));
        rv.getLayoutManager().setAutoMeasureEnabled(true);
        rv.setHasFixedSize(false);
        rv.setNestedScrollingEnabled(false);
        productAdapter = new ProductAdapter(rv);
        rv.setAdapter(productAdapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both callbacks need the presenter from initData; without adCodeEntity there is
                // none and initData switches both pulls off.
                presenter.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh.resetNoMoreData();
                presenter.refresh();
            }
        });
    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle("活动详情");
    }

    @Override
    protected void initData() {
        // Without an entity there is no header image, no presenter and no first load, so pulling
        // to refresh or to load more is switched off.
        if (adCodeEntity == null) {
            refresh.setEnableRefresh(false);
            refresh.setEnableLoadMore(false);
            return;
        }

        ImageLoader.with(activity)
                .load(adCodeEntity.getImage()).into(ivHeader);

        // The presenter is created before refresh.autoRefresh() so the listener registered in
        // initView finds it if it fires.
        presenter = new IndexThemePresenter(this);

        refresh.autoRefresh();
    }

    @Override
    public String getThemeKey() {
        // Called from the presenter. adCodeEntity is non-null here because the presenter only
        // exists after initData passed its null check.
        return adCodeEntity.getThemeOrBannerIdx();
    }

    @Override
    public void showRefreshError() {
        refresh.finishRefresh(0);
        // Retry in the empty view calls refresh.autoRefresh(), the same call initData uses for the first
        // load.
        viewEmpty.setState(3, () -> refresh.autoRefresh());
    }

    @Override
    public void finishLoadMore() {
        refresh.finishLoadMore(0);
    }

    @Override
    public void showNoMoreData() {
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
        viewEmpty.setState(4, () -> refresh.autoRefresh());
    }

    @Override
    public void finishRefresh() {
        refresh.finishRefresh(0);
    }

    @Override
    public void showActivity(ProductActivityEntity activities) {
        productAdapter.loadActivities(activities.getCoupon(), activities.getSeckill(), activities.getGroup());
    }

    @Override
    public void showProducts(List<ProductEntity> productEntities) {
        refresh.finishRefresh(0);
        // A fresh load replaces the list with setData. appendProducts appends with addAll.
        productAdapter.setData(productEntities);
    }

    @Override
    public void appendProducts(List<ProductEntity> productEntities) {
        refresh.finishLoadMore(0);
        productAdapter.addAll(productEntities);
    }
}
