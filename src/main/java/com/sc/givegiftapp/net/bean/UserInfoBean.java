/*
 * Holder for the user's profile and account list; the accessors only store and return values, with
 * no parsing and no defaults.
 */
package com.sc.givegiftapp.net.bean;

import java.util.List;

/**
 * The user's profile with its accounts.
 */
public class UserInfoBean {
    private String userName; //用户名
    private String userMobile; //手机号
    /**
     * Compare as a string; only "1" means male.
     */
    private String userSex; //性别，"1"为男
    /**
     * An absolute URL, loaded without the image base URL.
     */
    private String userHeader; //头像
    /**
     * This is null until set, and the getter hands back the stored list itself, not a copy, so
     * edits through it change this bean.
     */
    private List<AccountBean> scEcomAccountList; //账户

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }

    public List<AccountBean> getScEcomAccountList() {
        return scEcomAccountList;
    }

    public void setScEcomAccountList(List<AccountBean> scEcomAccountList) {
        this.scEcomAccountList = scEcomAccountList;
    }
}
