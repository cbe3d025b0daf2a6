/*
 * Fetches the level list through VipService and hands it to VipView, keeping the request for
 * detach. Server errors show their message, lost network asks for a retry and an expired token
 * logs out.
 */
package com.norletor.haowujiayi.presenter.vip;

import com.norletor.haowujiayi.entities.response.VIPLevelUpEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.vip.VipView;
import com.norletor.haowujiayi.vip.VipService;
import com.norletor.haowujiayi.vip.VipServiceImpl;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Hands the user levels to the VIP screen; a failure reaches it as a message.
 */
public class VipPresenterImpl implements VipPresenter {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final VipService model = new VipServiceImpl();
    private final VipView view;

    public VipPresenterImpl(VipView view) {
        this.view = view;
    }

    @Override
    public void loadLevels() {
        model.getUserLevels(new ApiCallback<List<VIPLevelUpEntity>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(List<VIPLevelUpEntity> data) {
                // data is null when the envelope had no data.
                view.onLevelsLoaded(data);
            }

            @Override
            public void onError(int code, String msg) {
                // msg is empty if the server sent none; for failures outside the envelope it is
                // the exception's own message, which may be null.
                view.showMessage(msg);
            }

            @Override
            public void onNetError() {
                view.onRetry();
            }

            @Override
            public void onLogout() {
                view.logout();
            }

            // No loading is shown for this request, so there is nothing to close.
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
