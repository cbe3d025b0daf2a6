/*
 * Loads the progress of one group buy, named by the id the caller passes, and shows it on the
 * progress view. A network failure asks the view for a retry, a server error shows its message,
 * and completion calls onLoadFinished. Each request handle is collected in a CompositeDisposable
 * that detach disposes.
 */
package com.norletor.haowujiayi.presenter.gbuy.progress;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.entities.response.GbuyProgressEntity;
import com.norletor.haowujiayi.groupbuy.GbuyApi;
import com.norletor.haowujiayi.groupbuy.GroupBuyRepository;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.gbuy.progress.GbuyProgressView;

public class ProgressPresenter implements ProgressContract {

    private CompositeDisposable disposables = new CompositeDisposable();
    private GbuyProgressView view;
    private GbuyApi model;

    public ProgressPresenter(GbuyProgressView view) {
        this.view = view;
        model = new GroupBuyRepository();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadProgress(String groupBuyId) {
        // The id is passed straight to the repository; no check on it happens here.
        model.loadGroupBuyProgress(groupBuyId, new ApiCallback<GbuyProgressEntity>() {
            @Override
            public void onNetError() {
                view.onRetry();
            }

            @Override
            public void onError(int code, String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(GbuyProgressEntity response) {
                // When CollectionUtils reports the response empty, only a fixed failure message is
                // shown and showProgress is skipped, so the view keeps whatever it showed before.
                if (CollectionUtils.isEmpty(response)) {
                    view.showMessage("团购信息获取失败");
                    return;
                }
                view.showProgress(response);
            }

            @Override
            public void onComplete() {
                view.onLoadFinished();
            }

            @Override
            public void onLogout() {

            }
        });
    }
}
