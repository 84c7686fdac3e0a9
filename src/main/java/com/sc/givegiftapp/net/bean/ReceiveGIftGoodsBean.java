/*
 * Holds an address id, huoSettingId, payType and a list of ChiTangGiftBean as plain settable
 * fields, with no checks; every field stays null until it is set.
 */
package com.sc.givegiftapp.net.bean;

import java.util.List;

public class ReceiveGIftGoodsBean {

    private String addressId;
    private String huoSettingId;
    private String payType;
    private List<ChiTangGiftBean> scGiftUserGoodsList;


    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getHuoSettingId() {
        return huoSettingId;
    }

    public void setHuoSettingId(String huoSettingId) {
        this.huoSettingId = huoSettingId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Returns the stored list itself, so changes made through the result alter this bean.
     */
    public List<ChiTangGiftBean> getScGiftUserGoodsList() {
        return scGiftUserGoodsList;
    }

    public void setScGiftUserGoodsList(List<ChiTangGiftBean> scGiftUserGoodsList) {
        this.scGiftUserGoodsList = scGiftUserGoodsList;
    }

}
