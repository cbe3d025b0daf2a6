/*
 * Sends account requests to the server through a Retrofit interface that the shared ApiClient
 * builds once per service instance. Each public method builds the request arguments and subscribes
 * on the RxJava io scheduler, so the network call runs off the caller's thread. It then switches
 * to the Android main thread and hands the result to an ApiObserver that wraps the caller's
 * callback. The methods return at once, and results arrive later only through the callback.
 */
package com.norletor.haowujiayi.api.account;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.net.ApiClient;
import com.norletor.haowujiayi.net.ApiObserver;
import com.norletor.haowujiayi.net.BaseApiService;
import com.norletor.haowujiayi.entities.request.LoginBody;
import com.norletor.haowujiayi.entities.request.RegisterBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class AccountServiceImpl extends BaseApiService implements AccountService {

    /**
     * ApiClient.getInstance() is called here, so it runs whenever an AccountServiceImpl is
     * constructed.
     */
    private AccountApi api = ApiClient.getInstance().create(AccountApi.class);

    public interface AccountApi {
        @POST("api/channeluser/login")
        Observable<String> login(@Body LoginBody body);

        @POST("api/ggpo/channeluser/reg")
        Observable<String> register(@Body RegisterBody body);

        /**
         * Because the path starts with a slash, Retrofit resolves it from the host root rather
         * than below the base URL's path, unlike the login and register paths. The three values
         * travel in the query string, and no body is sent.
         */
        @POST("/api/channeluser/changePwdForCode")
        Observable<String> changePassword(@Query("tel") String tel, @Query("code") String varifyCode, @Query("newpwd") String newpwd);
    }

    @Override
    public void login(String loginId, String password, final ApiCallback<String> callback) {
        LoginBody body = new LoginBody(loginId, password);

        api.login(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    @Override
    public void changePassword(String tel, String valifyCode, String psw, ApiCallback<String> callback) {
        api.changePassword(tel, valifyCode, psw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    @Override
    public void register(String loginId, String password, String valifyCode, String referrer, ApiCallback<String> callback) {
        // The referrer argument fills the last RegisterBody field.
        RegisterBody body = new RegisterBody(loginId, password, valifyCode, referrer);
 api.register(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }
}
