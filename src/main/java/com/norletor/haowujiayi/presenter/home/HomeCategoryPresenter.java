/*
 * Loads the sections of one category page, each from an ad key built from sign plus a suffix, and
 * hands them to HomeCategoryView. Every request adds its Disposable to the shared
 * CompositeDisposable that detach disposes. The hot product list pages through the shared
 * pageIndex: refreshHotProducts resets it to 1, loadMoreHotProducts advances it, and a failed
 * later page steps it back. Ad lists are sorted by ascending weight before they are shown, and
 * product activities come from ProductService for a given pid array.
 */
package com.norletor.haowujiayi.presenter.home;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.norletor.haowujiayi.api.home.HomeDataSource;
import com.norletor.haowujiayi.home.HomeRepository;
import com.norletor.haowujiayi.api.product.ProductService;
import com.norletor.haowujiayi.api.product.ProductServiceImpl;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.entities.response.ProductActivityEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.main.home.HomeCategoryView;

import java.util.Collections;
import java.util.List;

/**
 * Presenter for the category screen. Themes, category, koubei and banner show loading on subscribe
 * and hide it themselves on both success and error, because onComplete does nothing here.
 */
public class HomeCategoryPresenter implements HomeCategoryContract {
    private HomeCategoryView view;
    private HomeDataSource repository;
    private ProductService productRepository;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Hot product page last requested: 1 after refreshHotProducts, raised by loadMoreHotProducts,
     * and lowered when a later page fails.
     */
    private int pageIndex = 1;

    public HomeCategoryPresenter(HomeCategoryView v) {
        view = v;
        repository = new HomeRepository();
        productRepository = new ProductServiceImpl();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadThemes(String sign) {
        // Key is sign plus "_theme". An error and an empty list both end with onLoadComplete, so
        // the view gets the same signal for either.
        repository.loadAd(sign + "_theme", new ApiCallback<List<AdCodeEntity>>() {
            @Override
            public void onNetError() {
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // onLoadEnd is also called on error, since no other callback clears the
                // indicator.
                view.onLoadEnd();
                view.onLoadComplete();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                view.onLoadStart();
            }

            @Override
            public void onSuccess(List<AdCodeEntity> result) {
                view.onLoadEnd();
                if (!CollectionUtils.isEmpty(result)) {
                    try {
                        // Ascending weight, so 2, 5, 1 become 1, 2, 5. Any exception from the
                        // comparison is ignored, and the themes are shown anyway.
                        Collections.sort(result, (p1, p2) -> p1.getWeight().compareTo(p2.getWeight()));
                    } catch (Exception ex) {
                    }
                    view.showThemes(result);
                } else {
                    view.onLoadComplete();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void loadActivities(Long[] pids) {
        // Errors, no network and logout are all ignored, so only a success reaches
        // showActivityData.
        productRepository.getProductActivities(pids, new ApiCallback<ProductActivityEntity>() {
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
                view.showActivityData(result);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void loadCategory(String sign) {
        // Key is sign plus "_category". Unlike themes and koubei, an empty result is not turned
        // into onLoadComplete; it goes straight to showCategories.
        repository.loadAd(sign + "_category", new ApiCallback<List<AdCodeEntity>>() {
            @Override
            public void onNetError() {
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.onLoadEnd();
                view.onLoadComplete();
            }

            @Override
            public void onSubscribe(Disposable d) {
                view.onLoadStart();
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<AdCodeEntity> result) {
                view.onLoadEnd();
                // Only null is guarded. Both an empty list and null are passed on to showCategories.
                if (result != null) {
                    try {
                        Collections.sort(result, (p1, p2) -> p1.getWeight().compareTo(p2.getWeight()));
                    } catch (Exception ex) {
                    }
                }
                view.showCategories(result);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void loadKoubei(String sign) {
        // Key is sign plus "_koubei". It is handled like loadThemes, with an error or an empty
        // list ending in onLoadComplete.
        repository.loadAd(sign + "_koubei", new ApiCallback<List<AdCodeEntity>>() {
            @Override
            public void onNetError() {
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.onLoadEnd();
                view.onLoadComplete();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                view.onLoadStart();
            }

            @Override
            public void onSuccess(List<AdCodeEntity> result) {
                view.onLoadEnd();
                if (!CollectionUtils.isEmpty(result)) {
                    try {
                        Collections.sort(result, (p1, p2) -> p1.getWeight().compareTo(p2.getWeight()));
                    } catch (Exception ex) {
                    }
                    view.showKoubei(result);
                } else {
                    view.onLoadComplete();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void loadBanner(String sign) {
        // Key is sign plus "_banner". An error shows the banner error instead of calling
        // onLoadComplete.
        repository.loadAd(sign + "_banner", new ApiCallback<List<AdCodeEntity>>() {
            @Override
            public void onNetError() {
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.onLoadEnd();
                view.showBannerError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                view.onLoadStart();
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<AdCodeEntity> result) {
                view.onLoadEnd();
                // Only null skips the sort, so an empty list still reaches showBanners.
                if (result != null) {
                    try {
                        Collections.sort(result, (p1, p2) -> p1.getWeight().compareTo(p2.getWeight()));
                    } catch (Exception ex) {
                    }
                }
                view.showBanners(result);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void refreshHotProducts(String sign) {
        // Resetting to 1 makes the result replace the list instead of appending to it.
        pageIndex = 1;
        loadHotProducts(sign);
    }

    @Override
    public void loadMoreHotProducts(String sign) {
        // Advanced before the request; the error callback steps it back if this page fails.
        pageIndex = pageIndex + 1;
        loadHotProducts(sign);
    }

    /**
     * Private here, so only the two paging methods choose which page is loaded.
     */
    private void loadHotProducts(String sign) {
        // The key is sign plus "_hotProduct". Callbacks read the page this request asked for.
        final int page = pageIndex;
        repository.loadAdPage(sign + "_hotProduct", page, new ApiCallback<List<AdCodeEntity>>() {
            @Override
            public void onNetError() {
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // An error on page 1 hides the section. Later pages only stop loading more, and
                // the next load more asks for the failed page again unless a refresh came first.
                if (page == 1) {
                    view.showNoMoreData();
                } else {
                    // Example: pageIndex is 3 after two load mores and page 3 fails, so pageIndex
                    // becomes 2 and the next load more asks for 3 again. A refresh in between
                    // leaves pageIndex at 1, which no longer matches 3.
                    if (pageIndex == page) {
                        pageIndex = page - 1;
                    }
                    view.finishLoadMore();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<AdCodeEntity> result) {
                // Page 1 replaces the list, and an empty page 1 shows no more data. Later pages
                // append; an empty one finishes load more and keeps pageIndex advanced.
                if (page == 1) {
                    if (!CollectionUtils.isEmpty(result)) {
                        view.showHotProducts(result);
                    } else {
                        view.showNoMoreData();
                    }
                } else {
                    if (!CollectionUtils.isEmpty(result)) {
                        view.showMoreHotProducts(result);
                    } else {
                        view.finishLoadMore();
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
