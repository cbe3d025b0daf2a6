/*
 * A plain holder of three strings with getters and setters. Nothing is validated, and each field
 * stays null until set, so readers must handle a missing token or password.
 */
package com.norletor.haowujiayi.entities.local;

/**
 * The logged-in account, kept on the device: phone, password and the token the server gave.
 */
public class AccountEntity {
    private String username;
    private String password;
    private String token;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
