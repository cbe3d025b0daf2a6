package com.norletor.haowujiayi.entities.request;

/**
 * The constructor fixes all four strings in order: login id, password, valifyCode and referrer. It
 * checks none of them.
 */
public class RegisterBody {
    private String loginId;
    private String password;
    private String valifyCode;
    private String referrer;

    public RegisterBody(String loginId, String password, String valifyCode, String referrer) {
        this.loginId = loginId;
        this.password = password;
        this.valifyCode = valifyCode;
        this.referrer = referrer;
    }
}
