/*
 * Fetches two sets of group earnings, the profit summary and the order detail, each as a
 * string-to-string map handed unchanged to the view. Both requests follow the same pattern: show
 * loading on subscribe, register the disposable for detach to cancel, and hide loading on
 * complete. Both also offer a retry on network failure and pass the logout callback to the view.
 */
package com.norletor.haowujiayi.presenter.earn;

import com.norletor.haowujiayi.earn.EarnService;
import com.norletor.haowujiayi.earn.EarnServiceImpl;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.earn.group.GroupEarnView;

import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class GroupEarnPresenter implements GroupEarnPresenterContract {
    private GroupEarnView view;
    /**
     * Collects the disposables of both requests, so one detach cancels either.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private EarnService model;

    public GroupEarnPresenter(GroupEarnView view) {
        this.view = view;
        model = new EarnServiceImpl();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadData() {
        model.getGroupProfit(new ApiCallback<Map<String, String>>() {
            @Override
            public void onNetError() {
                // A network failure asks the view to offer a retry, while server errors are not
                // passed to the view.
                view.onRetry();
            }

            @Override
            public void onError(int errorCode, String message) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading("请稍候...");
                disposables.add(d);
            }

            @Override
            public void onSuccess(Map<String, String> data) {
                view.showProfit(data);
            }

            @Override
            public void onLogout() {
                view.logout();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void loadOrderDetail() {
        // Takes no input from the view, so the request carries no id.
        model.getGroupOrderDetail(new ApiCallback<Map<String, String>>() {
            @Override
            public void onNetError() {
                view.onRetry();
            }

            @Override
            public void onError(int errorCode, String message) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading("请稍候...");
                disposables.add(d);
            }

            @Override
            public void onSuccess(Map<String, String> data) {
                view.showOrderDetail(data);
            }

            @Override
            public void onLogout() {
                view.logout();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }
}
