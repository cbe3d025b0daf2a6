/*
 * The two password-reset actions; neither takes arguments nor returns a value.
 */
package com.norletor.haowujiayi.presenter.login;

import com.norletor.haowujiayi.presenter.BasePresenter;

/**
 * Password reset presenter contract; detach comes from BasePresenter.
 */
public interface FindPwdPresenter extends BasePresenter {
    void sendSmsCode();

    void resetPassword();
}
