/*
 * Holder for one refund row. Unlike GiftBean it is not Serializable, so it cannot be put into an
 * Intent extra as a Serializable.
 */
package com.sc.givegiftapp.net.bean;

/**
 * One refund order row.
 */
public class RefundBean {
    private String gImg; //商品图片（相对路径）
    private String giftName; //礼物名
    private String fromUserName; //赠送人
    /**
     * Compare as a string: only "0" means not refunded.
     */
    private String refundStatus; //退款状态，"0"为未退款，其余为退款成功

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

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }
}
