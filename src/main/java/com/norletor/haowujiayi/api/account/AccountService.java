/*
 * Declares the account calls (login, password change by verification code, and registration), each
 * reporting its String result through an ApiCallback instead of returning it.
 */
package com.norletor.haowujiayi.api.account;

import com.norletor.haowujiayi.net.ApiCallback;

public interface AccountService {
    void login(String loginId, String password, ApiCallback<String> callback);
    void changePassword(String tel, String valifyCode, String psw, ApiCallback<String> callback);
    void register(String loginId, String password, String valifyCode, String referrer, ApiCallback<String> callback);
}
