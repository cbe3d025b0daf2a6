/*
 * Adapter between RxJava and ApiCallback: each Observer event is forwarded, and onError sorts the
 * Throwable into the callback's outcome methods by its type and its ApiException code.
 */
package com.norletor.haowujiayi.net;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Turns a request's events into ApiCallback calls. An answer with null data reaches onSuccess(null).
 */
public class ApiObserver<T> implements Observer<T> {
    private final ApiCallback<T> callback;

    public ApiObserver(ApiCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        callback.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        callback.onSuccess(t);
    }

    /**
     * Example: code 401 calls onLogout, 500 calls onError(500, msg), a dropped connection calls
     * onNetError, and a Gson parse failure calls onError(-1, its message).
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException ex = (ApiException) e;
            if (ex.getCode() == ApiException.NO_DATA) {
                callback.onSuccess(null);
            } else if (ex.getCode() == ApiException.TOKEN_INVALID) {
                callback.onLogout();
            } else {
                callback.onError(ex.getCode(), ex.getMessage());
            }
        } else if (e instanceof IOException) {
            callback.onNetError();
        } else {
            callback.onError(-1, e.getMessage());
        }
        // RxJava sends no onComplete after onError, so it is called here; callbacks can then close
        // loading indicators in one place.
        callback.onComplete();
    }

    @Override
    public void onComplete() {
        callback.onComplete();
    }
}
