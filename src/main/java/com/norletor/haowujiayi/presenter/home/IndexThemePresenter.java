/*
 * Pages a theme's product list for HomeIndexView, then fetches activity data for the products on
 * each page. refresh and loadMore set the shared pageIndex and call loadThemes, which asks
 * loadList for that page under the view's theme key. Page 1 replaces the list, and later pages
 * append. After each non-empty page, the product ids on that page are parsed, deduplicated and
 * passed to loadActivities. Every request joins one CompositeDisposable that detach disposes.
 */
package com.norletor.haowujiayi.presenter.home;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.norletor.haowujiayi.api.home.HomeDataSource;
import com.norletor.haowujiayi.home.HomeRepository;
import com.norletor.haowujiayi.api.product.ProductServiceImpl;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.entities.response.IndexThemeEntity;
import com.norletor.haowujiayi.entities.response.IndexThemeRetListEntity;
import com.norletor.haowujiayi.entities.response.ProductActivityEntity;
import com.norletor.haowujiayi.entities.response.ProductEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.main.home.HomeIndexView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IndexThemePresenter implements IndexThemeContract {
    private HomeIndexView view;
    private HomeDataSource repository;
    private CompositeDisposable disposables = new CompositeDisposable();
    private int pageIndex = 1;

    public IndexThemePresenter(HomeIndexView v) {
        view = v;
        repository = new HomeRepository();
    }

    /**
     * Parses each product's getItemOfficialIdx as a Long into a set, so duplicates collapse and
     * order is not kept. An id that fails to parse is logged and skipped; for example, "12", "12",
     * "ab" give the single id 12.
     */
    private Long[] toProductIds(List<ProductEntity> products) {
        Set<Long> pidSet = new HashSet<>();
        for (ProductEntity product : products) {
            try {
                pidSet.add(Long.parseLong(product.getItemOfficialIdx()));
            } catch (Exception ex) {
                Logger.logError(ex.getMessage());
            }
        }
        Long[] pids = new Long[pidSet.size()];
        return pidSet.toArray(pids);
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    public void loadActivities(Long[] pids) {
        // Builds a new ProductServiceImpl on each call. Failures are ignored, so activity data
        // only appears on success.
        new ProductServiceImpl().getProductActivities(pids, new ApiCallback<ProductActivityEntity>() {
            @Override
            public void onNetError() {
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(ProductActivityEntity result) {
                view.showActivity(result);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        loadThemes();
    }

    @Override
    public void loadMore() {
        pageIndex = pageIndex + 1;
        loadThemes();
    }

    /** One page of the list: a banner's products here. */
    protected void loadList(String key, int page, ApiCallback<IndexThemeEntity> callback) {
        // Builds its own HomeRepository on each call. Because loadList is protected, a subclass
        // can page another source and keep the same callbacks.
        new HomeRepository().loadBannerList(key, page, callback);
    }

    public void loadThemes() {
        // Callbacks read the page this request asked for, not pageIndex when they run.
        final int page = pageIndex;
        // The key comes from the view on each call, so a changed theme key takes effect on the
        // next refresh or load more.
        loadList(view.getThemeKey(), page, new ApiCallback<IndexThemeEntity>() {
            @Override
            public void onNetError() {
            }

            @Override
            public void onLogout() {
                // Logout only stops the matching spinner: refresh for page 1, load more for later
                // pages.
                if (page == 1) {
                    view.finishRefresh();
                } else {
                    view.finishLoadMore();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (page == 1) {
                    view.showRefreshError();
                } else {
                    // The next load more asks for the failed page again, unless a refresh came
                    // first.
                    if (pageIndex == page) {
                        pageIndex = page - 1;
                    }
                    view.showLoadMoreError();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(IndexThemeEntity result) {
                // An empty result or an empty row list counts as the end: the empty state on page
                // 1, no more data on later pages. pageIndex is not stepped back.
                if (CollectionUtils.isEmpty(result) || CollectionUtils.isEmpty(result.getRetList()) || CollectionUtils.isEmpty(result.getRetList())) {
                    if (page == 1) {
                        view.showEmpty();
                    } else {
                        view.showNoMoreData();
                    }
                } else {
                    List<ProductEntity> products = new ArrayList<>();
                    for (IndexThemeRetListEntity row : result.getRetList()) {
                        // Rows whose product CollectionUtils reports as empty are skipped, so a
                        // page may show fewer products than it has rows, or none at all.
                        if (!CollectionUtils.isEmpty(row.getT())) {
                            products.add(row.getT());
                        }
                    }
                    if (page == 1) {
                        view.showProducts(products);
                    } else {
                        view.appendProducts(products);
                    }
                    // Activities are requested only for this page's ids, after the products have
                    // been handed to the view.
                    loadActivities(toProductIds(products));
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
