/*
 * Builds the home feed for one AdCodeEntity read from the fragment arguments: a header with
 * category, banner, koubei and theme sections above a list of hot products, with pull to refresh
 * and load more. initData creates the presenter and fires five requests through loadAllData, all
 * keyed by the entity's name, and results come back through the show callbacks. A loading counter,
 * raised in onLoadStart and lowered in onLoadEnd, is checked in checkLoadingComplete, so the
 * loading state and the refresh spinner end only at zero. Hot product results also trigger a
 * lookup of coupon, seckill and group activities for the listed product ids.
 */
package com.norletor.haowujiayi.view.main.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.LazyFragment;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.DensityUtil;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.util.ResourceUtils;
import com.norletor.haowujiayi.core.widget.decoration.DividerItemDecoration;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.entities.response.ProductActivityEntity;
import com.norletor.haowujiayi.entities.response.ProductEntity;
import com.norletor.haowujiayi.presenter.home.HomeCategoryContract;
import com.norletor.haowujiayi.presenter.home.HomeCategoryPresenter;
import com.norletor.haowujiayi.view.main.home.view.HomeContentHeaderview;
import com.norletor.haowujiayi.view.ProductAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页主页面碎片
 */

public class HomeContentFragment extends LazyFragment implements HomeCategoryView {
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.sr_home_refresh)
    SmartRefreshLayout refreshLayout;

    private ProductAdapter adapter;
    private HomeContentHeaderview headerView;
    private HomeCategoryContract presenter;
    /**
     * loadAllData and the load-more listener dereference it, so the arguments must carry it under
     * "adCodeEntity".
     */
    private AdCodeEntity adCodeEntity;

    @Override
    protected Object getLayoutId() {
        return R.layout.main_home_content_fragment;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        adCodeEntity = (AdCodeEntity) bundle.getSerializable("adCodeEntity");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rvHot.setLayoutManager(new LinearLayoutManager(activity));
        rvHot.getLayoutManager().setAutoMeasureEnabled(true);
        rvHot.setHasFixedSize(false);
        rvHot.setNestedScrollingEnabled(false);
        rvHot.addItemDecoration(new DividerItemDecoration(DensityUtil.dp2px(activity, 0.5f),
                ResourceUtils.getColorRes(activity, R.color.divider), 1,
                DensityUtil.dp2px(activity, 20f), 0));

        adapter = new ProductAdapter(rvHot);
        headerView = new HomeContentHeaderview(activity);
        // Full width, with height following the content.
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.addHeaderView(headerView);
        rvHot.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        // A pull to refresh first clears the no-more-data flag, so load more works again after the
        // list is replaced, and then reloads every section.
        refreshLayout.setOnRefreshListener(layout -> {
            refreshLayout.resetNoMoreData();
            loadAllData();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Asks for the next page of hot products for the same name as the first load.
            presenter.loadMoreHotProducts(adCodeEntity.getName());
        });

    }

    /**
     * Fires all five requests together; initData uses it for the first load and the refresh
     * listener for every later one.
     */
    private void loadAllData() {
        presenter.loadCategory(adCodeEntity.getName());
        presenter.loadBanner(adCodeEntity.getName());
        presenter.loadKoubei(adCodeEntity.getName());
        presenter.loadThemes(adCodeEntity.getName());
        presenter.refreshHotProducts(adCodeEntity.getName());
    }

    @Override
    public void showHotProducts(List<AdCodeEntity> products) {
        // Flattens the product lists of all returned entries and skips entries whose list is null.
        // For example, two entries holding null and three products give a list of three.
        List<ProductEntity> productEntities = new ArrayList<>();
        for (AdCodeEntity it : products) {
            if (it.getItemBasicExtXcxes() != null) {
                productEntities.addAll(it.getItemBasicExtXcxes());
            }
        }
        // An empty result flags the header with setNoMoreData(true) and stops load more; otherwise
        // the list is replaced.
        if (CollectionUtils.isEmpty(productEntities)) {
            headerView.setNoMoreData(true);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore(0);
            List<Long> ids = new ArrayList<>();
            for (ProductEntity item : productEntities) {
                item.setMinibuykerStock("1");
                try {
                    // Ids that fail to parse, such as a non-numeric or null value, are skipped, so
                    // the activity lookup can cover fewer products than the list shows; "12"
                    // becomes 12L.
                    ids.add(Long.parseLong(item.getItemOfficialIdx()));
                } catch (Exception ignored) {
                }
            }
            adapter.setData(productEntities);
            headerView.setNoMoreData(false);
            presenter.loadActivities(ids.toArray(new Long[0]));
        }

        // Called on both paths, so an empty result can still end the loading state.
        checkLoadingComplete();
    }

    @Override
    public void showMoreHotProducts(List<AdCodeEntity> products) {
        List<ProductEntity> productEntities = new ArrayList<>();
        for (AdCodeEntity it : products) {
            if (it.getItemBasicExtXcxes() != null) {
                productEntities.addAll(it.getItemBasicExtXcxes());
            }
        }

        // Unlike showHotProducts, an empty page leaves the header and the loading state untouched
        // and only ends load more.
        if (CollectionUtils.isEmpty(productEntities)) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore(0);
            List<Long> ids = new ArrayList<>();
            for (ProductEntity item : productEntities) {
                item.setMinibuykerStock("1");
                try {
                    ids.add(Long.parseLong(item.getItemOfficialIdx()));
                } catch (Exception ignored) {
                }
            }
            // Appends to the list. showHotProducts replaces it through setData instead.
            adapter.addAll(productEntities);

            presenter.loadActivities(ids.toArray(new Long[0]));
        }
    }

    @Override
    public void showNoMoreData() {
        headerView.setNoMoreData(true);
        refreshLayout.finishLoadMoreWithNoMoreData();

        checkLoadingComplete();
    }

    @Override
    public void showActivityData(ProductActivityEntity entity) {
        if (!CollectionUtils.isEmpty(entity)) {
            adapter.loadActivities(entity.getCoupon(), entity.getSeckill(), entity.getGroup());
        }
    }

    @Override
    public void showCategories(List<AdCodeEntity> categories) {
        headerView.setType(categories);
        checkLoadingComplete();
    }

    @Override
    public void showBanners(List<AdCodeEntity> banners) {
        // An empty banner list leaves the banner as it was, and checkLoadingComplete still runs.
        if (!CollectionUtils.isEmpty(banners)) {
            headerView.getBanner().setImages(banners);
            headerView.getBanner().start();
        }
        checkLoadingComplete();
    }

    @Override
    public void showKoubei(List<AdCodeEntity> koubei) {
        // Unlike categories and banners, koubei and theme results do not call
        // checkLoadingComplete.
        headerView.setKoubei(koubei);
    }

    @Override
    public void showThemes(List<AdCodeEntity> themes) {
        headerView.setTheme(themes);
    }

    @Override
    protected void initData() {
        // Loading is shown before the presenter exists and before any request starts.
        showLoading(null);
        presenter = new HomeCategoryPresenter(this);
        loadAllData();
    }

    @Override
    public void showBannerError() {
        headerView.reset();

        checkLoadingComplete();
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore(0);
    }

    /** Hides the loading state once no request is pending anymore. */
    private void checkLoadingComplete() {
        // Zero means no request is counted as in flight. onLoadStart and onLoadEnd only change the
        // counter, while onLoadComplete only checks it.
        if (loadingCount.get() == 0) {
            hideLoading();
            refreshLayout.finishRefresh(0);
        }
    }

    @Override
    public void onLoadStart() {
        loadingCount.getAndIncrement();
    }

    @Override
    public void onLoadComplete() {
        checkLoadingComplete();
    }

    @Override
    public void onLoadEnd() {
        loadingCount.getAndDecrement();
    }

    @Override
    public void onDestroy() {
        // release is wrapped, so a failure there only logs its message and the presenter is still
        // detached.
        try {
            headerView.release();
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }
        // presenter is set only in initData, so it is checked before detach.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner autoplay runs only between onStart and onStop, so it is stopped while the
        // fragment is not visible.
        headerView.getBanner().startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        headerView.getBanner().stopAutoPlay();
    }

    @Override
    public void showHeaderLoading() {
        headerView.showLoading();
    }

    @Override
    public void hideHeaderLoading() {
        headerView.hideLoading();
    }
}
