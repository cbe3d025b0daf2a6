/*
 * Implemented by the bind screen, which also inherits its loading indicator from LoadingView.
 */
package com.norletor.haowujiayi.view.shop.bind;

import com.norletor.haowujiayi.app.LoadingView;

/**
 * The bind-WeChat screen as its presenter sees it: the server's refusal, or the bind done.
 */
public interface BindWxView extends LoadingView {
    void onBindResult(String result);

    void onBindComplete();
}
