/*
 * Checks the phone and password typed into the login view and sends them to the account service.
 * On success it stores a new account holding both, plus the returned token, in the app singleton
 * before telling the view. The checks run in order; the first failure shows a toast and stops
 * before any request is made. The loading indicator shown when the request subscribes is hidden
 * again on a network error or a server error. detach disposes the CompositeDisposable that holds
 * the request handle.
 */
package com.norletor.haowujiayi.presenter.login;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.entities.local.AccountEntity;
import com.norletor.haowujiayi.api.account.AccountService;
import com.norletor.haowujiayi.api.account.AccountServiceImpl;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.login.LoginView;

public class LoginPresenter implements LoginContract {
    private CompositeDisposable disposables = new CompositeDisposable();
    private LoginView view;
    private AccountService userApi;

    public LoginPresenter(LoginView view) {
        this.view = view;
        userApi = new AccountServiceImpl();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void login() {
        String phone = view.getPhone();
        // The phone is checked first, so an invalid phone hides any password problem.
        if (!CollectionUtils.isPhoneNumber(phone)) {
            ToastUtil.show("请输入正确的手机号码");
            return;
        }
        String password = view.getPassword();
        if (!CollectionUtils.isValidPassword(password)) {
            ToastUtil.show("请输入正确的密码");
            return;
        }
        userApi.login(phone, password, new ApiCallback<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showLoading("请稍候");
                disposables.add(disposable);
            }

            @Override
            public void onNetError() {
                view.onRetry();
                view.hideLoading();
            }

            @Override
            public void onSuccess(String response) {
                // The account is built from the phone and password captured before the call and
                // from the token string in the response.
                AccountEntity account = new AccountEntity();
                account.setUsername(phone);
                account.setPassword(password);
                account.setToken(response);
                HWJYApp.getInstance().setAccount(account);
                view.onLoginSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                // Server errors are logged as code:message before the message is shown.
                Logger.logError(code + ":" + msg);
                view.showError(msg);
                view.hideLoading();
            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
