/*
 * Holds one greeting card tied to an order: card code, query type and password, content type,
 * content, URL and image, upload id, sender code and avatar, receiver name and receive status.
 * Everything is a String with plain accessors, and the class implements Serializable so instances
 * can be written whole with Java serialization, e.g. into an Intent extra.
 */
package com.sc.givegiftapp.net.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set changes the derived one and older
 * serialized copies stop reading back.
 */
public class GreetBean implements Serializable {

    /**
     * greetCode : 贺卡编码
     * greetType : 贺卡询问类型
     * greetPassword : 贺卡查询密码
     * contentType : 贺卡内容类型
     * greetContent : 贺卡内容
     * sendUserCode : 赠送人编码
     * receiveStatus : 接收状态
     * contentUrl : 贺卡网址
     * fileUploadId : 贺卡文件编码
     */

    private String orderCode;
    private String fileUploadId;
    /**
     * Receiver name and sender avatar; like orderCode and greetImg, they are absent from the notes
     * above.
     */
    private String receiveUserName;
    private String sendUserHeader;
    private String greetCode;
    private String greetType;
    private String greetPassword;
    private String contentType;
    private String greetContent;
    private String sendUserCode;
    /**
     * Receive status is text, so any state check is a string comparison done by callers.
     */
    private String receiveStatus;
    private String contentUrl;
    /**
     * Stored apart from contentUrl; the class does not link the two.
     */
    private String greetImg;

    public String getFileUploadId() {
        return fileUploadId;
    }

    public void setFileUploadId(String fileUploadId) {
        this.fileUploadId = fileUploadId;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    public String getSendUserHeader() {
        return sendUserHeader;
    }

    public void setSendUserHeader(String sendUserHeader) {
        this.sendUserHeader = sendUserHeader;
    }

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
     * Accessors for orderCode sit last though the field is declared first; member order has no
     * effect on behavior.
     */
    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
