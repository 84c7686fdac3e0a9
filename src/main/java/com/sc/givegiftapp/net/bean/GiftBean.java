/*
 * Serializable holder for one gift row. Every field is a String, price and status codes included,
 * and the accessors only store and return them.
 */
package com.sc.givegiftapp.net.bean;

import java.io.Serializable;

/**
 * A gift received, sent or returned.
 */
public class GiftBean implements Serializable {
    private String gImg; //商品图片（相对路径）
    private String giftName; //礼物名
    /**
     * The price is kept as text and must be parsed before doing arithmetic.
     */
    private String gPrice; //价格
    private String giftGoodsCode; //礼物商品编码
    private String fromUserName; //赠送人
    /**
     * Both null and "1" mean unread, so a check must cover null as well as the string.
     */
    private String receiveStatus; //查阅状态，空或"1"为未查阅
    /**
     * The status is text, so compare it with "1", "2" or "3" as strings.
     */
    private String giftGoodsStatus; //礼物状态 1/2/3

    public String getgImg() {
        return gImg;
    }

    public void setgImg(String gImg) {
        this.gImg = gImg;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getgPrice() {
        return gPrice;
    }

    public void setgPrice(String gPrice) {
        this.gPrice = gPrice;
    }

    public String getGiftGoodsCode() {
        return giftGoodsCode;
    }

    public void setGiftGoodsCode(String giftGoodsCode) {
        this.giftGoodsCode = giftGoodsCode;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(String receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public String getGiftGoodsStatus() {
        return giftGoodsStatus;
    }

    public void setGiftGoodsStatus(String giftGoodsStatus) {
        this.giftGoodsStatus = giftGoodsStatus;
    }
}
