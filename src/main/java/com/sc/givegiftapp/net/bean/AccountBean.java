/*
 * Holds one user's account on one platform: user and platform codes and names plus the balance,
 * all as strings with plain getters and setters.
 */
package com.sc.givegiftapp.net.bean;

public class AccountBean {
    private String userCode; //用户编码
    private String ptCode; //平台编码
    /**
     * The balance stays text, so any sum or comparison needs parsing first, e.g. turning "12.50"
     * into a number.
     */
    private String acAmt;  //账户余额
    private String userName;  //用户名
    private String ptName; //平台名称

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getPtCode() {
        return ptCode;
    }

    public void setPtCode(String ptCode) {
        this.ptCode = ptCode;
    }

    public String getAcAmt() {
        return acAmt;
    }

    public void setAcAmt(String acAmt) {
        this.acAmt = acAmt;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPtName() {
        return ptName;
    }

    public void setPtName(String ptName) {
        this.ptName = ptName;
    }
}
