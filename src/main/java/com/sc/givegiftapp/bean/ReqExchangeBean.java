/*
 * Request body for an exchange order. It only carries values set by the caller and checks none of
 * them, including whether detailList is empty.
 */
package com.sc.givegiftapp.bean;

import java.util.List;

/**
 * Exchange order request body.
 */
public class ReqExchangeBean {
    private String scEcomHuoSettingId;
    /**
     * Kept as a String, so any pay type code passes through unchanged.
     */
    private String payType;
    private String remarks;
    private String orderFrom;
    /**
     * Null unless setDetailList runs; the setter keeps the caller's list by reference and does not
     * copy it.
     */
    private List<ExchangeBean> detailList;

    public String getScEcomHuoSettingId() {
        return scEcomHuoSettingId;
    }

    public void setScEcomHuoSettingId(String scEcomHuoSettingId) {
        this.scEcomHuoSettingId = scEcomHuoSettingId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    public List<ExchangeBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<ExchangeBean> detailList) {
        this.detailList = detailList;
    }
}
