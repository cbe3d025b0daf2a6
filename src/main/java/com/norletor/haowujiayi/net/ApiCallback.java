/*
 * Abstract receiver that ApiObserver calls: onSubscribe first, then an outcome, then onComplete.
 * The presenters here keep the Disposable from onSubscribe so that their detach can cancel the
 * request.
 */
package com.norletor.haowujiayi.net;

import io.reactivex.disposables.Disposable;

/**
 * The outcome of one request, handed out by ApiObserver: the subscription, the data, a server
 * error, no network, an expired token, and onComplete after every outcome.
 */
public abstract class ApiCallback<T> {
    public abstract void onSubscribe(Disposable disposable);

    public abstract void onSuccess(T data);

    public abstract void onError(int code, String msg);

    public abstract void onNetError();

    public abstract void onLogout();

    public abstract void onComplete();
}
