/*
 * The login form's phone and password, and the two outcomes: an error message or success.
 */
package com.norletor.haowujiayi.view.login;

import com.norletor.haowujiayi.app.LoadingView;

public interface LoginView extends LoadingView {
    String getPhone();

    String getPassword();

    void showError(String msg);

    void onLoginSuccess();
}
