/*
 * Holds a login source name and a nested Params object. The two are set separately, and nothing
 * here ties which Params fields must be filled to the chosen source.
 */
package com.sc.givegiftapp.bean;

/**
 * Third-party login request body: the provider (WECHAT, QQ, WEIBO, TIKTOK) and its params.
 */
public class ReqThridBean {
    private String loginSource;
    /**
     * Null until setParams runs; the object is kept by reference, so later changes to it show up
     * in this body.
     */
    private Params params;

    public String getLoginSource() {
        return loginSource;
    }

    public void setLoginSource(String loginSource) {
        this.loginSource = loginSource;
    }

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    /**
     * The provider's credentials: accessToken and openId, or the Douyin code.
     */
    public static class Params {
        private String accessToken;
        private String openId;
        /**
         * None of the three fields is required by this class; each stays null unless its setter
         * runs.
         */
        private String code;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
