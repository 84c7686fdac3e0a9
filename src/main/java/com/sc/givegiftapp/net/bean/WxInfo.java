package com.sc.givegiftapp.net.bean;

/**
 * WeChat's access_token reply; the field names are WeChat's JSON keys.
 */
public class WxInfo {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
