/*
 * Pages through earning records from EarnRepository, either group earnings or one shop's earnings,
 * depending on the view's type. refresh resets the page counter and nextPage increments it; both
 * then dispatch to one of two loaders, which send the current page and, when the answer arrives,
 * replace or append the view's list. All requests register with one CompositeDisposable that
 * detach disposes.
 */
package com.norletor.haowujiayi.presenter.earndetails;

import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.earning.EarnDetailsRepository;
import com.norletor.haowujiayi.earning.EarnRepository;
import com.norletor.haowujiayi.entities.response.EarnDetailsEntity;
import com.norletor.haowujiayi.entities.response.ShopEarnDetailsEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.earn.details.EarnDetailsView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class EarnDetailsPresenterImpl implements EarnDetailsPresenter {

    private EarnDetailsView view;
    private CompositeDisposable disposables;
    private EarnDetailsRepository repository;
    /**
     * Pages start at 1. Page 1 replaces the list, and any later page is appended to it; a later
     * page that fails is asked for again by the next nextPage.
     */
    private int page = 1;

    public EarnDetailsPresenterImpl(EarnDetailsView view) {
        this.view = view;
        disposables = new CompositeDisposable();
        repository = new EarnRepository();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    public void loadEarnDetails(int status) {
        // Logs the page being requested through Logger's error-level call.
        Logger.logError("获取earn->" + this.page);
        repository.loadGroupEarnings(status, this.page, new ApiCallback<EarnDetailsEntity>() {
            @Override
            public void onNetError() {

            }

            @Override
            public void onError(int code, String msg) {
                // A failure on page 1 leaves nothing to show, so the view switches to its empty
                // state rather than a load-more error.
                if (page == 1) {
                    view.showEmpty();
                } else {
                    // Example: page is 2, nextPage raises it to 3, the request fails, and page
                    // drops back to 2, so the counter matches the last page the view holds.
                    page--;
                    view.showLoadMoreError();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(EarnDetailsEntity earnDetailsEntity) {
                // The page field is read when the response arrives, not when the request went out,
                // so a refresh between the two changes which branch runs.
                if (page == 1) {
                    view.showRecords(earnDetailsEntity);
                } else {
                    view.appendRecords(earnDetailsEntity);
                }
            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void loadShopEarnDetails(String shopIdx, int status) {
        repository.loadShopEarnings(shopIdx, status, this.page, new ApiCallback<ShopEarnDetailsEntity>() {
            @Override
            public void onNetError() {

            }

            @Override
            public void onError(int code, String msg) {
                // The shop path reports a first-page failure as a request error instead of an
                // empty state.
                if (page == 1) {
                    view.showRequestError();
                } else {
                    page--;
                    view.showLoadMoreFailure();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(ShopEarnDetailsEntity earnDetailsEntity) {

                if (page == 1) {
                    view.showShopRecords(earnDetailsEntity);
                } else {
                    view.appendShopRecords(earnDetailsEntity);
                }
            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    // type 1 loads group earnings, type 0 loads shop earnings
    @Override
    public void nextPage() {
        // The counter is raised before the type check, so a type other than 0 or 1 advances it
        // without sending a request.
        this.page += 1;
        if (view.getType() == 1) {
            loadEarnDetails(view.getStatus());
        } else if (view.getType() == 0) {
            loadShopEarnDetails(view.getShopId(), view.getStatus());
        }
    }

    @Override
    public void refresh() {
        // Resetting to 1 makes the loaders replace the list instead of appending to it.
        this.page = 1;
        if (view.getType() == 1) {
            loadEarnDetails(view.getStatus());
        } else if (view.getType() == 0) {
            loadShopEarnDetails(view.getShopId(), view.getStatus());
        }
    }
}
