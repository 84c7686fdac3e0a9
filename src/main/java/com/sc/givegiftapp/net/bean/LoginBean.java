package com.sc.givegiftapp.net.bean;

/**
 * Login / register reply: the session token.
 */
public class LoginBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
