/*
 * Contract for a presenter that runs the login action from its view's input.
 */
package com.norletor.haowujiayi.presenter.login;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface LoginContract extends BasePresenter {
    void login();
}
