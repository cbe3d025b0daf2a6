/*
 * Fetches ad entries through a HomeRepository and hands them to a PrivilegeView. Both loads call
 * the same repository method, loadAd, and differ only in the code they send and the view method
 * they feed. Every request's disposable goes into one shared CompositeDisposable, so detach()
 * cancels all calls still in flight.
 */
package com.norletor.haowujiayi.presenter.privilege;

import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.home.HomeRepository;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.privilege.PrivilegeView;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class PrivilegePresenterImpl implements PrivilegePresenter {

    private PrivilegeView view;
    private HomeRepository model;
    /**
     * Once detach() disposes this container it stays disposed, and RxJava disposes any disposable
     * added later straight away, so a load started after detach is cancelled as soon as it
     * subscribes.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public PrivilegePresenterImpl(PrivilegeView view) {
        this.view = view;
        model = new HomeRepository();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }


    @Override
    public void loadAdCodes(String code) {
        model.loadAd(code, new ApiCallback<List<AdCodeEntity>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // Any server error switches the ad area to its no-data state. Network errors,
                // completion and logout are not handled here.
                view.onNoData();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(List<AdCodeEntity> data) {
                view.showAdCodes(data);
            }

            @Override
            public void onNetError() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onLogout() {

            }
        });
    }

    @Override
    public void loadPrivilegeTable() {
        // Uses a fixed ad code instead of a caller-supplied one. On failure the view is not
        // called, so no table image appears.
        model.loadAd("会员特权详情页—表格_privilege", new ApiCallback<List<AdCodeEntity>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(List<AdCodeEntity> data) {
                view.showTableImage(data);
            }

            @Override
            public void onNetError() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onLogout() {

            }
        });
     }
}
