/*
 * Drives the registration form. sendSmsCode requests a verification code for the typed phone and
 * starts a 60-second countdown. register validates the form and submits phone, password, SMS code
 * and invite code to the account service. The view's SMS state goes to 1 when the code request
 * subscribes, to 2 when it succeeds, and back to 0 on an error, a network failure or the end of
 * the countdown. The countdown and every request handle belong to this presenter, and detach stops
 * both; after detach, the disposed CompositeDisposable disposes any handle added later.
 */
package com.norletor.haowujiayi.presenter.login;

import android.content.res.Resources;
import android.os.CountDownTimer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.PhoneUtil;
import com.norletor.haowujiayi.core.util.ResourceUtils;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.api.account.AccountService;
import com.norletor.haowujiayi.api.account.AccountServiceImpl;
import com.norletor.haowujiayi.sms.SmsContract;
import com.norletor.haowujiayi.sms.SmsRepository;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.login.RegisterView;

public class RegisterPresenter implements RegisterContract {
    private CompositeDisposable disposables = new CompositeDisposable();
    private RegisterView view;
    private AccountService userApi;
    private SmsContract smsApi;
    /**
     * Taken from the view's context in the constructor, so the view must already have a context
     * when the presenter is built.
     */
    private Resources resources;

    public RegisterPresenter(RegisterView view) {
        this.view = view;
        userApi = new AccountServiceImpl();
        smsApi = new SmsRepository();
        resources = view.getContext().getResources();
    }

    @Override
    public void detach() {
        // The timer is cancelled along with the requests, since a running CountDownTimer would
        // otherwise keep calling the view after detach.
        countDownTimer.cancel();
        disposables.dispose();
    }

    /**
     * Counts 60 000 ms in 1 000 ms steps. Field initialisers run before the constructor body, but
     * the timer reads view only when it ticks, by which time the constructor has set it.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long remainTime) {
            // Remaining milliseconds are shown as whole seconds by integer division; e.g. 42700
            // shows 42.
            view.showCountdown(String.valueOf(remainTime / 1000));
        }

        @Override
        public void onFinish() {
            view.setSmsCodeState(0);
        }
    };

    @Override
    public void sendSmsCode() {
        String phone = view.getPhone();
        if (!PhoneUtil.isMobile(phone)) {
            ToastUtil.show(resources.getString(R.string.register_phone_error_notice));
            return;
        }
        // sms type 0 is used for registration
        smsApi.sendSms(phone, 0, new ApiCallback<String>() {


            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
                // The countdown starts when the request subscribes, before any reply, and is
                // cancelled again only on failure.
                view.setSmsCodeState(1);
                countDownTimer.start();
            }

            @Override
            public void onNetError() {
                ToastUtil.show(ResourceUtils.getString(view.getContext(), R.string.net_error));
                countDownTimer.cancel();
                view.setSmsCodeState(0);
            }

            @Override
            public void onSuccess(String response) {
                ToastUtil.show(resources.getString(R.string.phoneCode_complete));
                // The timer keeps running after success, so its onFinish later resets the state to
                // 0.
                view.setSmsCodeState(2);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
                countDownTimer.cancel();
                view.setSmsCodeState(0);
            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void register() {
        String phone = view.getPhone();
        if (!PhoneUtil.isMobile(phone)) {
            ToastUtil.show(resources.getString(R.string.register_phone_error_notice));
            return;
        }
        String smsCode = view.getSmsCode();
        // Only emptiness is checked for the SMS code and the invite code; their format is not
        // checked here.
        if (CollectionUtils.isEmpty(smsCode)) {
            ToastUtil.show(resources.getString(R.string.register_smscode_error_notice));
            return;
        }
        String password = view.getPassword();
        if (!CollectionUtils.isValidPassword(password)) {
            ToastUtil.show(resources.getString(R.string.register_pwd_error_notice));
            return;
        }
        String inviteCode = view.getInviteCode();
        if (CollectionUtils.isEmpty(inviteCode)) {
            ToastUtil.show(resources.getString(R.string.register_invite));
            return;
        }
        userApi.register(phone, password, smsCode, inviteCode, new ApiCallback<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
                // The loading shown here is hidden only in onComplete.
                view.showLoading("请稍候");
            }

            @Override
            public void onNetError() {
                ToastUtil.show(ResourceUtils.getString(view.getContext(), R.string.net_error));
            }

            @Override
            public void onSuccess(String response) {
                view.onRegisterSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                view.showError(msg);
            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }
}
