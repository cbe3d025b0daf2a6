/*
 * Loads the category tabs for a sign and shows them through HomeBannerView, with a wait message
 * while the request runs. The request's Disposable joins a CompositeDisposable that detach
 * disposes. Results are sorted by ascending weight and passed to showTabs even when empty.
 */
package com.norletor.haowujiayi.presenter.home;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.norletor.haowujiayi.api.home.HomeDataSource;
import com.norletor.haowujiayi.home.HomeRepository;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.main.home.HomeBannerView;

import java.util.Collections;
import java.util.List;

public class HomeBannerPresenter implements HomeBannerContract {
    private HomeBannerView view;
    private HomeDataSource repository;
    private CompositeDisposable disposables = new CompositeDisposable();

    public HomeBannerPresenter(HomeBannerView v) {
        view = v;
        repository = new HomeRepository();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadCategory(String sign) {
        // The sign is used as the key unchanged; no suffix is added here.
        repository.loadAd(sign, new ApiCallback<List<AdCodeEntity>>() {
            @Override
            public void onNetError() {
                // No network shows the retry state; the wait message is shown separately in
                // onSubscribe.
                view.onRetry();
            }

            @Override
            public void onLogout() {
                // Logout only clears the wait message, and the tabs stay as they were.
                view.hideLoading();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // A server error clears the wait message before showing the error state.
                view.hideLoading();
                view.showError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading("请稍候...");
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<AdCodeEntity> result) {
                view.hideLoading();
                // Only null is guarded, so a null or empty list still reaches showTabs.
                if (result != null) {
                    try {
                        // Ascending weight, so 2, 1 becomes 1, 2. A failing comparison is ignored,
                        // and the tabs are shown anyway.
                        Collections.sort(result, (p1, p2) -> p1.getWeight().compareTo(p2.getWeight()));
                    } catch (Exception ex) {
                    }
                }
                view.showTabs(result);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
