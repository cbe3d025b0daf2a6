/*
 * Shows the recommendation tab of the home screen: a header view with theme ads, banner, miaosha,
 * tuan and koubei blocks, above a list of hot products, all inside a pull-to-refresh layout.
 * initData shows the loading state, creates a HomeAdPresenter that is handed this fragment as its
 * HomeAdView, and starts eight loads through loadData. The show and hide methods below place each
 * result in headerView or in the list adapter. The product callbacks also collect item ids and
 * pass them to the presenter's activity loads. loadingCount goes up and down around requests, and
 * the loading state and the refresh indicator end only when it is back at zero.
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
import com.norletor.haowujiayi.presenter.home.HomeAdContract;
import com.norletor.haowujiayi.presenter.home.HomeAdPresenter;
import com.norletor.haowujiayi.view.main.home.view.HomeIndexHeaderView;
import com.norletor.haowujiayi.view.main.home.view.ProductAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐页
 */
public class HomeContentIndexFragment extends LazyFragment implements HomeAdView {

    /**
     * Both views are filled by HomeContentIndexFragment_ViewBinding from the inflated layout and
     * set back to null by its unbind.
     */
    @BindView(R.id.rv_hot) RecyclerView rvHot;
    @BindView(R.id.sr_home_refresh) SmartRefreshLayout srHomeRefresh;
    /** 适配器 */
    private ProductAdapter adapter;
    /**
     * Created in initView and added as the adapter's header row. Every block callback, onStart and
     * onStop dereference it, so none of them may run before initView.
     */
    private HomeIndexHeaderView headerView;
    /**
     * The tab entry that HomeFragment placed in the arguments. Its name is the key for four of the
     * loads and for load-more.
     */
    private AdCodeEntity adCodeEntity;
    /**
     * Assigned only in initData, which is why onDestroy checks it for null.
     */
    private HomeAdContract presenter;

    @Override
    protected Object getLayoutId() {
        return R.layout.main_home_content_index_fragment;
    }

    @Override
    protected void initData() {
        // The loading state opened here is closed in finishRefreshIfIdle once every counted
        // request has finished.
        showLoading(null);
        presenter = new HomeAdPresenter(this);
        loadData();
    }

    /**
     * Runs on the first load and again on each pull-to-refresh. adCodeEntity must already be set
     * by readArguments, because four of the calls read its name.
     */
    private void loadData() {
        presenter.loadMiaoshaTitle();
        presenter.loadMiaoshaProducts();
        presenter.loadTuanTitle();
        presenter.loadTuanProducts();
        presenter.loadThemeAds(adCodeEntity.getName());
        presenter.loadBanner(adCodeEntity.getName());
        presenter.loadKoubei(adCodeEntity.getName());
        presenter.refreshHotProducts(adCodeEntity.getName());
    }

    @Override
    protected void readArguments(Bundle arguments) {
        // The key must match the one HomeFragment.showTabs uses when it builds the arguments
        // Bundle.
        adCodeEntity = (AdCodeEntity) arguments.getSerializable("adCodeEntity");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rvHot.setLayoutManager(new LinearLayoutManager(context));
        rvHot.getLayoutManager().setAutoMeasureEnabled(true);
        rvHot.setHasFixedSize(false);
        rvHot.setNestedScrollingEnabled(false);
        // The divider thickness of 0.5 dp and the 20 dp value are converted to pixels with
        // DensityUtil, so they look the same across screen densities.
        rvHot.addItemDecoration(new DividerItemDecoration(DensityUtil.dp2px(context, 0.5f),
                ResourceUtils.getColorRes(context, R.color.divider), 1, DensityUtil.dp2px(context, 20f), 0));
        adapter = new ProductAdapter(rvHot);

        headerView = new HomeIndexHeaderView(context);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The header is added before setAdapter, so it sits as the first row above all hot
        // products.
        adapter.addHeaderView(headerView);

        rvHot.setAdapter(adapter);
        srHomeRefresh.setEnableRefresh(true);
        srHomeRefresh.setEnableLoadMore(true);
        srHomeRefresh.setEnableAutoLoadMore(true);
        srHomeRefresh.setOnRefreshListener(refreshLayout -> {
            // Clears the no-more-data flag that an earlier empty page set, so load-more works
            // again after the refresh.
            srHomeRefresh.resetNoMoreData();
            loadData();
        });
        // Load-more only requests the next hot-products page for this tab. The header blocks are
        // not reloaded.
        srHomeRefresh.setOnLoadMoreListener(refreshLayout -> presenter.loadMoreHotProducts(adCodeEntity.getName()));
    }

    @Override
    public void showThemeAds(List<AdCodeEntity> themesList) {
        headerView.setTheme(themesList);
    }

    @Override
    public void showBanners(List<AdCodeEntity> adList) {
        // With a null or empty list the banner is left as it was and is not restarted.
        if (!CollectionUtils.isEmpty(adList)) {
            headerView.getBanner().setImages(adList);
            headerView.getBanner().start();
        }
    }

    @Override
    public void showMiaoshaTitle(List<AdCodeEntity> adPositionList) {
        headerView.setSeckillTitle(adPositionList);
    }

    @Override
    public void showMiaoshaProducts(List<AdCodeEntity> adPositionList) {
        // Only the first position's product list is used. A missing list, a missing first entry or
        // an empty item list hides the block, and no activity lookup is requested.
        if (CollectionUtils.isEmpty(adPositionList) || CollectionUtils.isEmpty(adPositionList.get(0).getItemBasicExtXcxes())){
            hideMiaosha();
            return ;
        }
        headerView.setSeckill(adPositionList);
        List<Long> itemIds = new ArrayList<>();
        for (ProductEntity productEntity : adPositionList.get(0).getItemBasicExtXcxes()) {
            // Each product's stock is set to "1" before display; the same step appears in every
            // product callback.
            productEntity.setMinibuykerStock("1");
            // Ids that fail to parse are skipped silently, so the id array can be shorter than the
            // product list. For example, "12" and "x" give [12].
            try {
                itemIds.add(Long.parseLong(productEntity.getItemOfficialIdx()));
            } catch (Exception ignored) {
            }

        }
        presenter.loadMiaoshaActivities(itemIds.toArray(new Long[]{}));
    }

    @Override
    public void showTuanTitle(List<AdCodeEntity> adPositionList) {
        headerView.setGBuyTitle(adPositionList);
    }

    @Override
    public void showTuanProducts(List<AdCodeEntity> adPositionList) {
        // Same rule as showMiaoshaProducts: only the first position counts, and an empty one hides the
        // block.
        if (CollectionUtils.isEmpty(adPositionList) || CollectionUtils.isEmpty(adPositionList.get(0).getItemBasicExtXcxes())) {
            hideTuan();
            return;
        }
        headerView.setGbuy(adPositionList);
        List<Long> itemIds = new ArrayList<>();
        for (ProductEntity productEntity : adPositionList.get(0).getItemBasicExtXcxes()) {
            productEntity.setMinibuykerStock("1");
            try {
                itemIds.add(Long.parseLong(productEntity.getItemOfficialIdx()));
            } catch (Exception ignored) {
            }
        }
        presenter.loadTuanActivities(itemIds.toArray(new Long[]{}));
    }

    @Override
    public void showKoubei(List<AdCodeEntity> koubeiList) {
        headerView.setKoubei(koubeiList);
    }

    @Override
    public void showHotProducts(List<AdCodeEntity> products) {
        // Flattens the products of every position and skips positions whose list is null. Two
        // positions with 3 and 2 products give 5 rows.
        List<ProductEntity> productList = new ArrayList<>();
        for (AdCodeEntity adCodeEntity : products) {
            if (adCodeEntity.getItemBasicExtXcxes() != null) {
                productList.addAll(adCodeEntity.getItemBasicExtXcxes());
            }
        }

        // An empty first page marks the list as ended and shows the header's empty state. The
        // adapter is not touched in this case.
        if (CollectionUtils.isEmpty(productList)) {
            srHomeRefresh.finishLoadMoreWithNoMoreData();
            headerView.setHotEmpty(true);
            return;
        }
        // A zero delay closes any pending load-more footer at once.
        srHomeRefresh.finishLoadMore(0);
        List<Long> itemIds = new ArrayList<>();
        for (ProductEntity productEntity : productList) {
            productEntity.setMinibuykerStock("1");
            try {
                itemIds.add(Long.parseLong(productEntity.getItemOfficialIdx()));
            } catch (Exception ignored) {
            }
        }
        // setData replaces the list. appendHotProducts uses addAll for the next pages.
        adapter.setData(productList);
        headerView.setHotEmpty(false);
        presenter.loadActivities(itemIds.toArray(new Long[]{}));
    }

    @Override
    public void appendHotProducts(List<AdCodeEntity> products) {
        List<ProductEntity> productList = new ArrayList<>();
        for (AdCodeEntity adCodeEntity : products) {
            if (adCodeEntity.getItemBasicExtXcxes() != null) {
                productList.addAll(adCodeEntity.getItemBasicExtXcxes());
            }
        }

        // An empty later page only marks the end of the list. The rows already shown and the
        // header's empty state stay as they are.
        if (CollectionUtils.isEmpty(productList)) {
            srHomeRefresh.finishLoadMoreWithNoMoreData();
            return;
        }
        srHomeRefresh.finishLoadMore(0);
        List<Long> itemIds = new ArrayList<>();
        for (ProductEntity productEntity : productList) {
            productEntity.setMinibuykerStock("1");
            try {
                itemIds.add(Long.parseLong(productEntity.getItemOfficialIdx()));
            } catch (Exception ignored) {
            }
        }
        // Appends below the existing rows, unlike setData in showHotProducts.
        adapter.addAll(productList);
        presenter.loadActivities(itemIds.toArray(new Long[]{}));
    }

    @Override
    public void showMiaoshaActivity(ProductActivityEntity activityEntity) {
        headerView.showActivity(activityEntity);
    }

    @Override
    public void showTuanActivity(ProductActivityEntity activityEntity) {
        headerView.showPromotions(activityEntity);
    }

    @Override
    public void showActivity(ProductActivityEntity activityEntity) {
        if (!CollectionUtils.isEmpty(activityEntity)) {
            adapter.setActivityData(activityEntity.getCoupon(), activityEntity.getSeckill(), activityEntity.getGroup());
        }
    }

    @Override
    public void hideMiaosha() {
        headerView.hideSeckill();
    }

    @Override
    public void hideTuan() {
        headerView.hideGbuy();
    }

    @Override
    public void hideHotProducts() {
        headerView.setHotEmpty(true);
    }

    @Override
    public void showBannerError() { headerView.hideHeaderContent(); }

    @Override
    public void hideKoubei() {
    }

    @Override
    public void hideMoreHotProducts() {
        // Closes the footer without setting the no-more-data flag, so the user can still pull for
        // more later.
        srHomeRefresh.finishLoadMore(0);
    }

    @Override
    public void onDestroy() {
        // A failure while releasing the header is only logged, so that detach and super.onDestroy
        // still run.
        try {
            headerView.release();
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play starts in onStart and stops in onStop, so the banner does not cycle while the
        // fragment is not visible.
        headerView.getBanner().startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        headerView.getBanner().stopAutoPlay();
    }

    @Override
    public void increaseLoadingCount() {
        // Each increase must be matched by a decreaseLoadingCount call, because the loading state
        // only ends when the count returns to zero.
        loadingCount.getAndIncrement();
    }

    @Override
    public void decreaseLoadingCount() {
        loadingCount.getAndDecrement();
        finishRefreshIfIdle();
    }

    private void finishRefreshIfIdle() {
        // The check is for exactly zero. If eight requests are counted, only the eighth decrease
        // hides the loading state and ends the pull-to-refresh.
        if (loadingCount.get() != 0) {
            return;
        }
        hideLoading();
        srHomeRefresh.finishRefresh(0);
    }

    @Override
    public void hideThemeAds() {
        // Hiding the theme ads resets the header content through resetContent.
        headerView.resetContent();
    }
}
