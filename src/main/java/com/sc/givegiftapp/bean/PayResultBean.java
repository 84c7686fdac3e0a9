/*
 * Holds one payment reply with plain getters and setters and no logic. The WeChat fields and the
 * Alipay payInfo sit side by side, and nothing here checks that any of them is set or that they
 * agree, so each may stay null.
 */
package com.sc.givegiftapp.bean;

/**
 * Reply of an order that is paid next: the order number/id, WeChat Pay's request fields
 * (vpackage is WeChat's "package") and Alipay's order string payInfo.
 */
public class PayResultBean {
    private String orderId; //订单id
    private String orderNo; //订单号
    private String appid;
    private String partnerid;
    private String prepayid;
    private String vpackage;
    private String noncestr;
    /**
     * Kept as a String, so it is passed on exactly as given and never parsed or range-checked
     * here.
     */
    private String timestamp;
    /**
     * Stored as given; nothing in this class computes or verifies it.
     */
    private String sign;
    private String payInfo; //支付宝订单信息

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    /**
     * package is a reserved word in Java and can't name a field, so WeChat's package value is held
     * and returned under this name.
     */
    public String getVpackage() {
        return vpackage;
    }

    public void setVpackage(String vpackage) {
        this.vpackage = vpackage;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }
}
