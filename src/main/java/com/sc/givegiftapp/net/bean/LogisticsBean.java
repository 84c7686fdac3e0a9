/*
 * Holds one logistics update for an order: code, order number, message text and time as strings,
 * plus an int index; plain getters and setters only.
 */
package com.sc.givegiftapp.net.bean;

public class LogisticsBean {
    /**
     * An int that stays 0 until setIndex is called; nothing here sets or checks it otherwise.
     */
    private int index;
    //物流信息
    private String hlCode;
    private String orderno;
    private String hlMsg;
    private String createTime;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHlCode() {
        return hlCode;
    }

    public void setHlCode(String hlCode) {
        this.hlCode = hlCode;
    }

    public String getHlMsg() {
        return hlMsg;
    }

    public void setHlMsg(String hlMsg) {
        this.hlMsg = hlMsg;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }
}
