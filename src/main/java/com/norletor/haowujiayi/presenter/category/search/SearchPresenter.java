/*
 * Runs a paged product search and separately loads activity details for given ids. Its filters are
 * read from the view each time a page is requested: category ids, item index, keyword, and price
 * and profit-rate ordering. The page field is the only state shared between calls: searchFirstPage
 * resets it to 1 and loadNextPage advances it. searchPage and its callback use the page to choose
 * between replacing and appending, and between the refresh and load-more error states. Every
 * request's disposable goes into one composite that detach disposes.
 */
package com.norletor.haowujiayi.presenter.category.search;

import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.entities.request.SearchBody;
import com.norletor.haowujiayi.entities.response.ProductActivityEntity;
import com.norletor.haowujiayi.entities.response.SearchResultEntity;
import com.norletor.haowujiayi.api.product.ProductService;
import com.norletor.haowujiayi.api.product.ProductServiceImpl;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.category.ProductListView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SearchPresenter implements SearchPresenterContract {

    private CompositeDisposable disposables = new CompositeDisposable();
    private ProductService model;
    /**
     * Current page number, starting at 1. Pages hold 10 items, matching the size sent in
     * searchPage.
     */
    private int page;
    private final ProductListView view;

    public SearchPresenter(ProductListView view) {
        this.view = view;
        model = new ProductServiceImpl();
    }

    /**
     * 搜索一页数据
     */
    private void searchPage() {
        SearchBody body = new SearchBody();
        if (!CollectionUtils.isEmpty(view.getCategoryId())) {
            try {
                // The category id is a comma-separated list, and pieces that are not valid longs
                // are skipped. So "12,ab,7" sends [12, 7], and if none parse, an empty array is
                // sent.
                String[] ids = view.getCategoryId().split(",");
                List<Long> categoryIds = new ArrayList<>();
                for (String id : ids) {
                    try {
                        Long itemCategoryId = Long.parseLong(id);
                        categoryIds.add(itemCategoryId);
                    } catch (Exception ignored) {
                    }
                }
                body.setItemCategoryIds(categoryIds.toArray(new Long[0]));
            } catch (Exception e) {
                // Any other error while building the ids ends this load: page 1 shows the error
                // state, later pages only stop the load-more indicator.
                Logger.logError(e.getMessage());
                if (page == 1) {
                    view.showRefreshError();
                } else {
                    view.showLoadMoreError();
                }
                return;
            }
        }
        body.setItemidx(view.getItemIdx());
        Logger.logError(view.getCategoryId());
        String keyword = view.getKeyword();
        // An empty keyword leaves the brand-or-name filter unset.
        if (!CollectionUtils.isEmpty(keyword)) {
            body.setItemBrandOrName(keyword);
        }
        body.setPage(page);
        body.setSize(10);
        body.setPlatformProfitRateOrder(view.getEarnOrder());
        body.setPriceOrder(view.getPriceOrder());
        model.searchProducts(body, new ApiCallback<SearchResultEntity>() {
            @Override
            public void onNetError() {
                // Only the first page offers a retry, and a network failure on later pages is not
                // reported to the view.
                if (page == 1) {
                    view.onRetry();
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                if (page == 1) {
                    view.showRefreshError();
                } else {
                    view.showLoadMoreError();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(SearchResultEntity data) {
                if (page == 1) {
                    // More pages exist while the server total exceeds the items fetched so far.
                    // With a total of 25, page 2 gives 25 > 20 (more) and page 3 gives 25 > 30
                    // (none).
                    view.showProducts(Integer.parseInt(data.getTotal()) > page * 10, data.getRetList());
                } else {
                    view.appendProducts(Integer.parseInt(data.getTotal()) > page * 10, data.getRetList());
                }
            }

            @Override
            public void onLogout() {
                view.logout();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadActivities(Long[] activityIds) {
        // Activity loading is best effort: failures and logout are ignored, and the view only
        // hears of a successful result.
        model.getProductActivities(activityIds, new ApiCallback<ProductActivityEntity>() {
            @Override
            public void onNetError() {
                // 什么都不做
            }

            @Override
            public void onError(int errorCode, String message) {
                // 什么都不做
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(ProductActivityEntity data) {
                view.showActivity(data);
            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void searchFirstPage() {
        page = 1;
        searchPage();
    }

    @Override
    public void loadNextPage() {
        // The page is advanced before the request is built, so searchPage and its callback see the
        // new number.
        page++;
        searchPage();
    }
}
