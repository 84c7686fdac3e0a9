/*
 * Gathers the fields of one payment request, with its per-item details held as a list of
 * PayCartBean entries. Every value is a string or that list, with no checks or defaults, so a
 * caller fills it through the setters before passing it on.
 */
package com.sc.givegiftapp.bean;

import java.util.List;

public class ReqPayBean {
    private String addrSort;
    private String orderType;
    private String orderFrom;
    private String gcode;
    private String payType;
    private String gprice;
    /**
     * The list reference is stored and returned as given, so changes made through the getter's
     * result show up in this bean; it is null until set.
     */
    private List<PayCartBean> orderDetailParamsList;

    public String getGprice() {
        return gprice;
    }

    public void setGprice(String gprice) {
        this.gprice = gprice;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getGcode() {
        return gcode;
    }

    public void setGcode(String gcode) {
        this.gcode = gcode;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getAddrSort() {
        return addrSort;
    }

    public void setAddrSort(String addrSort) {
        this.addrSort = addrSort;
    }

    public List<PayCartBean> getOrderDetailParamsList() {
        return orderDetailParamsList;
    }

    public void setOrderDetailParamsList(List<PayCartBean> orderDetailParamsList) {
        this.orderDetailParamsList = orderDetailParamsList;
    }

}
