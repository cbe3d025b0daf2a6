package com.norletor.haowujiayi.entities.request;

/**
 * Pairs a login id and a password, both fixed at construction, with no getters.
 */
public class LoginBody {
    private String loginId;
    private String password;

    public LoginBody(String loginId, String password) {
        this.loginId = loginId;
        this.password = password;
    }
}
