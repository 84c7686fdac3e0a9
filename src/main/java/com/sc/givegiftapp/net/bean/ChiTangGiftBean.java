/*
 * Plain getter/setter holder for one pouch item, Serializable so it can travel in an Intent or
 * Bundle extra. No method checks or converts a value: each setter stores what it receives and each
 * getter returns it unchanged.
 */
package com.sc.givegiftapp.net.bean;

import java.io.Serializable;

/**
 * One item in the user's gift pouch (a gift or a blind box). check and the edited goodsCount are
 * client state that is sent back with the item.
 */
public class ChiTangGiftBean implements Serializable {
    /**
     * This starts false on every new object, so items begin unselected until setCheck(true) is
     * called.
     */
    private boolean check; //是否选中
    /**
     * This starts at 0, and no range is enforced, so a zero or negative count is stored as given.
     */
    private int goodsCount; //数量
    /**
     * This is a float, so a price like 0.1 is held only approximately.
     */
    private float goodsAmt; //单价
    private String goodsName; //商品名
    private String goodsImage; //商品图片（相对路径）
    private String goodsCode; //商品编码
    private String userGoodsCode; //用户商品编码
    private String lotteryNo; //兑换码
    /**
     * This is a String, so the win test is a string compare against "2", not a numeric one.
     */
    private String lotteryIs; //是否中奖，"2"为中奖
    /**
     * Freight is text and must be parsed before any arithmetic.
     */
    private String yunfei; //运费

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public float getGoodsAmt() {
        return goodsAmt;
    }

    public void setGoodsAmt(float goodsAmt) {
        this.goodsAmt = goodsAmt;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getUserGoodsCode() {
        return userGoodsCode;
    }

    public void setUserGoodsCode(String userGoodsCode) {
        this.userGoodsCode = userGoodsCode;
    }

    public String getLotteryNo() {
        return lotteryNo;
    }

    public void setLotteryNo(String lotteryNo) {
        this.lotteryNo = lotteryNo;
    }

    public String getLotteryIs() {
        return lotteryIs;
    }

    public void setLotteryIs(String lotteryIs) {
        this.lotteryIs = lotteryIs;
    }

    public String getYunfei() {
        return yunfei;
    }

    public void setYunfei(String yunfei) {
        this.yunfei = yunfei;
    }
}
