/*
 * Contract for a presenter that sends a registration SMS code and registers.
 */
package com.norletor.haowujiayi.presenter.login;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface RegisterContract extends BasePresenter {
    void sendSmsCode();
    void register();
}
