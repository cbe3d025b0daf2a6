/*
 * Loads each home-page section and shows it through HomeAdView. Each load starts a HomeDataSource
 * or ProductService request and adds its Disposable to one shared CompositeDisposable, which
 * detach disposes. On success an ad list is usually sorted by ascending weight before the view
 * gets it. An empty list or a server error hides the section. Keys are a sign prefix plus a
 * section suffix, or fixed keys for the miaosha and tuan sections. The hot product list pages
 * through the shared pageIndex: refresh resets it, load more advances it, and a failed later page
 * steps it back.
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
import com.norletor.haowujiayi.view.main.home.HomeAdView;

import java.util.Collections;
import java.util.List;

public class HomeAdPresenter implements HomeAdContract {
    /**
     * Ad source for every section except product activities; set once in the constructor.
     */
    private HomeDataSource repository;
    /**
     * Fetches activity data for the pid arrays given to the three activity loads.
     */
    private ProductService productRepository;
    private HomeAdView view;
    /**
     * Hot product page last requested: 1 after refreshHotProducts, raised by loadMoreHotProducts,
     * and lowered again when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * Shared by every request. Once detach disposes it, RxJava disposes anything added afterwards
     * at once, so loads started after detach are cancelled as they subscribe.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public HomeAdPresenter(HomeAdView v) {
        view = v;
        repository = new HomeRepository();
        productRepository = new ProductServiceImpl();
    }

    @Override
    public void detach() {
        // Cancels every request whose Disposable was added, including any still in flight.
        disposables.dispose();
    }

    @Override
    public void loadBanner(String sign) {
        // Key is sign plus "_banner"; for example, sign "home" requests "home_banner".
        repository.loadAd(sign + "_banner", new ApiCallback<List<AdCodeEntity>>() {
            // No network and logout leave the banner area unchanged; only a server error shows the
            // banner error.
            @Override
            public void onNetError() {
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.showBannerError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Paired with decreaseLoadingCount in onComplete. Only the banner drives the loading
                // indicator in this presenter.
                disposables.add(d);
                view.increaseLoadingCount();
            }

            @Override
            public void onSuccess(List<AdCodeEntity> result) {
                // A list that CollectionUtils reports as empty shows the banner error instead of
                // an empty carousel.
                if (!CollectionUtils.isEmpty(result)) {
                    try {
                        // Sorts in place by ascending weight, so weights 3, 1, 2 show as 1, 2, 3.
                        // Any exception from the comparison, such as one from a null weight, is
                        // ignored, and the list is shown anyway.
                        Collections.sort(result, (p1, p2) -> p1.getWeight().compareTo(p2.getWeight()));
                    } catch (Exception ex) {
                    }
                    view.showBanners(result);
                } else {
                    view.showBannerError();
                }
            }

            @Override
            public void onComplete() {
                view.decreaseLoadingCount();
            }
        });
    }

    @Override
    public void loadActivities(Long[] pids) {
        // All failure callbacks are empty, so the view only hears about a success.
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
                view.showActivity(result);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void loadMiaoshaTitle() {
        // Fixed key with no sign. This load and loadMiaoshaProducts both call hideMiaosha on an
        // error or an empty list, so either one failing hides it even if the other succeeded.
        repository.loadAd("miaosha_title", new ApiCallback<List<AdCodeEntity>>() {
            @Override
            public void onNetError() {
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.hideMiaosha();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<AdCodeEntity> result) {
                if (!CollectionUtils.isEmpty(result)) {
                    try {
                        // Same ascending-weight sort as the banner, with comparison errors
                        // ignored.
                        Collections.sort(result, (p1, p2) -> p1.getWeight().compareTo(p2.getWeight()));
                    } catch (Exception ex) {
                    }
                    view.showMiaoshaTitle(result);
                } else {
                    view.hideMiaosha();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void loadTuanActivities(Long[] pids) {
        // Same request as loadActivities, but the result goes to showTuanActivity so the view can
        // keep the sections apart.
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
                view.showTuanActivity(result);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void loadThemeAds(String sign) {
        // Key is sign plus "_theme"; an error and an empty list both end in hideThemeAds.
        repository.loadAd(sign + "_theme", new ApiCallback<List<AdCodeEntity>>() {
            @Override
            public void onNetError() {
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.hideThemeAds();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<AdCodeEntity> result) {
                if (!CollectionUtils.isEmpty(result)) {
                    try {
                        Collections.sort(result, (p1, p2) -> p1.getWeight().compareTo(p2.getWeight()));
                    } catch (Exception ex) {
                    }
                    view.showThemeAds(result);
                } else {
                    view.hideThemeAds();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void loadMiaoshaProducts() {
        // Fixed key "miaosha_product"; it shares hideMiaosha with loadMiaoshaTitle.
        repository.loadAd("miaosha_product", new ApiCallback<List<AdCodeEntity>>() {
            @Override
            public void onNetError() {
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.hideMiaosha();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<AdCodeEntity> result) {
                if (!CollectionUtils.isEmpty(result)) {
                    try {
                        Collections.sort(result, (p1, p2) -> p1.getWeight().compareTo(p2.getWeight()));
                    } catch (Exception ex) {
                    }
                    view.showMiaoshaProducts(result);
                } else {
                    view.hideMiaosha();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void loadMiaoshaActivities(Long[] pids) {
        // Same activity request again; the result goes to showMiaoshaActivity, and failures are
        // silent.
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
                view.showMiaoshaActivity(result);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void refreshHotProducts(String sign) {
        // Starting again at page 1 makes loadHotProducts replace the list instead of appending to
        // it.
        pageIndex = 1;
        loadHotProducts(sign);
    }

    @Override
    public void loadMoreHotProducts(String sign) {
        // Advanced before the request. If that page fails, the error callback steps pageIndex
        // back.
        pageIndex = pageIndex + 1;
        loadHotProducts(sign);
    }

    /**
     * Public, so a caller may reload the current pageIndex page without moving it.
     */
    public void loadHotProducts(String sign) {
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
                // An error on page 1 hides the section. On later pages, only the load-more part is
                // hidden, and the next load more asks for the failed page again unless a refresh
                // came first.
                if (page == 1) {
                    view.hideHotProducts();
                } else {
                    // Example: pageIndex is 2, and a load more requests 3, which fails, so
                    // pageIndex returns to 2. If a refresh had set pageIndex to 1 in the meantime,
                    // 1 is not 3 and it is left alone.
                    if (pageIndex == page) {
                        pageIndex = page - 1;
                    }
                    view.hideMoreHotProducts();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<AdCodeEntity> result) {
                // Page 1 replaces the list, and later pages append. An empty later page hides load
                // more but keeps pageIndex advanced, so the next load more asks for the page after
                // it.
                if (page == 1) {
                    if (!CollectionUtils.isEmpty(result)) {
                        view.showHotProducts(result);
                    } else {
                        view.hideHotProducts();
                    }
                } else {
                    if (!CollectionUtils.isEmpty(result)) {
                        view.appendHotProducts(result);
                    } else {
                        view.hideMoreHotProducts();
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void loadTuanTitle() {
        // Paired with loadTuanProducts the way the miaosha loads are paired: either one failing or
        // returning nothing calls hideTuan.
        repository.loadAd("tuan_title", new ApiCallback<List<AdCodeEntity>>() {
            @Override
            public void onNetError() {
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.hideTuan();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<AdCodeEntity> result) {
                if (!CollectionUtils.isEmpty(result)) {
                    try {
                        Collections.sort(result, (p1, p2) -> p1.getWeight().compareTo(p2.getWeight()));
                    } catch (Exception ex) {
                    }
                    view.showTuanTitle(result);
                } else {
                    view.hideTuan();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void loadTuanProducts() {
        // Fixed key "tuan_product". Its results are sorted by weight like the title's.
        repository.loadAd("tuan_product", new ApiCallback<List<AdCodeEntity>>() {
            @Override
            public void onNetError() {
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.hideTuan();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<AdCodeEntity> result) {
                if (!CollectionUtils.isEmpty(result)) {
                    try {
                        Collections.sort(result, (p1, p2) -> p1.getWeight().compareTo(p2.getWeight()));
                    } catch (Exception ex) {
                    }
                    view.showTuanProducts(result);
                } else {
                    view.hideTuan();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void loadKoubei(String sign) {
        // Key is sign plus "_koubei"; an error and an empty list both call hideKoubei.
        repository.loadAd(sign + "_koubei", new ApiCallback<List<AdCodeEntity>>() {
            @Override
            public void onNetError() {
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.hideKoubei();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<AdCodeEntity> result) {
                if (!CollectionUtils.isEmpty(result)) {
                    try {
                        // Ascending weight; a failing comparison is ignored, and the list is still
                        // shown.
                        Collections.sort(result, (p1, p2) -> p1.getWeight().compareTo(p2.getWeight()));
                    } catch (Exception ex) {
                    }
                    view.showKoubei(result);
                } else {
                    view.hideKoubei();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
