/*
 * Holds one account transaction record: when it happened, account, user, platform and channel
 * codes, channel name, order number, amount moved, balance, type, user name, avatar and platform
 * name. Every field is a String with a plain getter and setter, so no value is parsed, formatted
 * or validated here.
 */
package com.sc.givegiftapp.net.bean;

public class BalanceBean {
    /**
     * Kept as text; no date parsing happens in this class.
     */
    private String createTime; //时间
    private String acCode; //账户编码
    private String userCode; //用户编码
    private String ptCode; //平台编码
    private String cCode; //渠道编码

    private String cname; //渠道名
    /**
     * Carried through like the other fields; nothing in this class reads or converts it.
     */
    private String cmath;

    private String orderno;  //单号
    /**
     * acMoney and acAmt are set separately; the class does not check that a balance follows from
     * the amounts.
     */
    private String acMoney;  //交易金额
    private String acAmt;  //账户余额
    private String acDes;  //交易类型
    private String userName;  //用户名
    private String userHeader;  //头像
    private String ptName;  //平台名
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getAcCode() {
        return acCode;
    }

    public void setAcCode(String acCode) {
        this.acCode = acCode;
    }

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

    /**
     * Accessor names keep the field's lowercase c after get, so callers must spell them getcCode
     * and setcCode.
     */
    public String getcCode() {
        return cCode;
    }

    public void setcCode(String cCode) {
        this.cCode = cCode;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getAcMoney() {
        return acMoney;
    }

    public void setAcMoney(String acMoney) {
        this.acMoney = acMoney;
    }

    public String getAcAmt() {
        return acAmt;
    }

    public void setAcAmt(String acAmt) {
        this.acAmt = acAmt;
    }

    public String getAcDes() {
        return acDes;
    }

    public void setAcDes(String acDes) {
        this.acDes = acDes;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }

    public String getPtName() {
        return ptName;
    }

    public void setPtName(String ptName) {
        this.ptName = ptName;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getCmath() {
        return cmath;
    }

    public void setCmath(String cmath) {
        this.cmath = cmath;
    }
}
