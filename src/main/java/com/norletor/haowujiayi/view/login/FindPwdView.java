/*
 * What the presenter reads from the password reset form (the phone, the code and both passwords)
 * and the calls it makes back: countdown text, the code button's state, errors and success.
 */
package com.norletor.haowujiayi.view.login;

import android.content.Context;

import com.norletor.haowujiayi.app.LoadingView;

public interface FindPwdView extends LoadingView {
    Context getContext();

    String getPhone();

    String getSmsCode();

    String getPassword();

    String getConfirmPassword();

    /** Shows the seconds left before another code may be sent. */
    void showCountdown(String seconds);

    /** 0 idle, 1 sending, 2 sent. */
    void setSmsCodeState(int state);

    void showError(String msg);

    void onResetSuccess();
}
