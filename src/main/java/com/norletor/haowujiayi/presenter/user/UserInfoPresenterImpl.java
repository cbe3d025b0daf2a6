/*
 * Copies the editable profile fields of a UserInfoEntity into a map keyed by server field name and
 * sends it through EarnServiceImpl.updateUserInfo. Loading shows on subscribe and hides in
 * onComplete, and the request is kept in disposables for detach.
 */
package com.norletor.haowujiayi.presenter.user;

import com.norletor.haowujiayi.earn.EarnServiceImpl;
import com.norletor.haowujiayi.entities.response.UserInfoEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.user.UserInfoView;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Sends the editable profile fields (sex, birthday, address, head image) under their own names.
 */
public class UserInfoPresenterImpl implements UserInfoPresenter {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final EarnServiceImpl model = new EarnServiceImpl();
    private final UserInfoView view;

    public UserInfoPresenterImpl(UserInfoView view) {
        this.view = view;
    }

    @Override
    public void updateUserInfo(UserInfoEntity userInfo) {
        // userInfo must not be null; every key is put even when its value is null.
        Map<String, String> data = new HashMap<>();
        data.put("sex", userInfo.getSex());
        data.put("birthday", userInfo.getBirthday());
        data.put("province", userInfo.getProvince());
        data.put("city", userInfo.getCity());
        data.put("area", userInfo.getArea());
        data.put("headimgurl", userInfo.getHeadimgurl());
        // Result type is Object: the answer's content is ignored, and an answer with no data still
        // counts as success because it arrives as onSuccess(null).
        model.updateUserInfo(data, new ApiCallback<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
                view.showLoading("请稍候...");
            }

            @Override
            public void onSuccess(Object result) {
                view.onInfoUpdated();
            }

            @Override
            public void onError(int code, String msg) {
                // msg may be empty, or it is the exception's text when the failure was not a
                // server code.
                view.showUpdateError(msg);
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
                // ApiObserver calls this after errors too, so the loading also closes after a
                // failure.
                view.hideLoading();
            }
        });
    }

    @Override
    public void detach() {
        disposables.dispose();
    }
}
