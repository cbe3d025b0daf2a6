/*
 * Fetches the ads of a given ad code through HomeRepository and passes the list to an AdCodeView
 * together with that code. Each request's Disposable joins one CompositeDisposable, which detach
 * disposes. Server errors are toasted, lost network asks the view to retry, and an expired token
 * logs out.
 */
package com.norletor.haowujiayi.presenter;

import com.norletor.haowujiayi.api.home.HomeDataSource;
import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.home.HomeRepository;
import com.norletor.haowujiayi.net.ApiCallback;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Loads the ads of one ad code at a time for a screen; each list comes back with its code.
 */
public class AdCodePresenter implements BasePresenter {
    /**
     * After dispose, RxJava disposes anything added at once, so a detached presenter cannot start
     * new requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final HomeDataSource repository = new HomeRepository();
    private final AdCodeView view;

    public interface AdCodeView extends LoadingView {
        void onAdCodesLoaded(String code, List<AdCodeEntity> entityList);
    }

    public AdCodePresenter(AdCodeView view) {
        this.view = view;
    }

    public void loadAdCode(String code) {
        repository.loadAd(code, new ApiCallback<List<AdCodeEntity>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(List<AdCodeEntity> data) {
                // code here is loadAdCode's String parameter, so several loads on one view can be
                // told apart; inside onError it is shadowed by the int.
                view.onAdCodesLoaded(code, data);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }

            @Override
            public void onNetError() {
                view.onRetry();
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
}
