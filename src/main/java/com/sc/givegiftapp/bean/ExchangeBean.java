/*
 * Holds one exchange order line as plain mutable strings, with no logic beyond getting and setting
 * each field. Counts, prices and money amounts are all kept as text, so any parsing or arithmetic
 * is left to whoever reads them, and every field stays null until its setter runs.
 */
package com.sc.givegiftapp.bean;

/**
 * Setters store the given value as is, so null or non-numeric text passes straight through to the
 * reader.
 */
public class ExchangeBean {
    private String gOrderCount;
    private String giftGoodsCode;
    private String gOrderPrice;
    private String detailType;
    private String gCode;
    private String gOrderMoneyShifu;
    private String gOrderMoney;

    public String getgOrderMoney() {
        return gOrderMoney;
    }

    public void setgOrderMoney(String gOrderMoney) {
        this.gOrderMoney = gOrderMoney;
    }

    public String getgOrderMoneyShifu() {
        return gOrderMoneyShifu;
    }

    public void setgOrderMoneyShifu(String gOrderMoneyShifu) {
        this.gOrderMoneyShifu = gOrderMoneyShifu;
    }

    public String getgCode() {
        return gCode;
    }

    public void setgCode(String gCode) {
        this.gCode = gCode;
    }

    public String getgOrderPrice() {
        return gOrderPrice;
    }

    public void setgOrderPrice(String gOrderPrice) {
        this.gOrderPrice = gOrderPrice;
    }

    public String getgOrderCount() {
        return gOrderCount;
    }

    public void setgOrderCount(String gOrderCount) {
        this.gOrderCount = gOrderCount;
    }

    public String getGiftGoodsCode() {
        return giftGoodsCode;
    }

    public void setGiftGoodsCode(String giftGoodsCode) {
        this.giftGoodsCode = giftGoodsCode;
    }

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }
}
