package com.sc.givegiftapp.bean;

/**
 * Third-party login reply. An empty token means the account is not registered yet; auth
 * then goes to registration.
 */
public class WxLoginBean {
    private String token;
    private String auth;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }
}
