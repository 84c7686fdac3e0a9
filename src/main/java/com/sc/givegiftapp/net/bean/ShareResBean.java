/*
 * Holds one greeting share's details, all as Strings behind getter and setter pairs, with no logic
 * or validation. Every field starts null and is read back exactly as it was set.
 */
package com.sc.givegiftapp.net.bean;

public class ShareResBean {

    private String greetCode;
    private String greetType;
    private String greetPassword;
    private String contentType;

    public String getGreetCode() {
        return greetCode;
    }

    public void setGreetCode(String greetCode) {
        this.greetCode = greetCode;
    }

    public String getGreetType() {
        return greetType;
    }

    public void setGreetType(String greetType) {
        this.greetType = greetType;
    }

    /**
     * Returned exactly as stored; nothing here compares or changes it.
     */
    public String getGreetPassword() {
        return greetPassword;
    }

    public void setGreetPassword(String greetPassword) {
        this.greetPassword = greetPassword;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getGreetContent() {
        return greetContent;
    }

    public void setGreetContent(String greetContent) {
        this.greetContent = greetContent;
    }

    public String getSendUserCode() {
        return sendUserCode;
    }

    public void setSendUserCode(String sendUserCode) {
        this.sendUserCode = sendUserCode;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    /**
     * Any String is accepted, so compare with the literal first to avoid a NullPointerException
     * when the field is unset.
     */
    public String getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(String receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getGreetImg() {
        return greetImg;
    }

    public void setGreetImg(String greetImg) {
        this.greetImg = greetImg;
    }

    /**
     * A plain code String; nothing here loads or checks an OrderBean for it.
     */
    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * These fields are declared after the accessors that use them. Java resolves fields by name
     * across the whole class, so this order has no effect on behavior.
     */
    private String greetContent;
    private String sendUserCode;
    private String sendUserName;
    private String receiveStatus;
    private String contentUrl;
    private String greetImg;
    private String orderCode;
}
