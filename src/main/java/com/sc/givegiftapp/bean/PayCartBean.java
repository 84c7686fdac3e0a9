/*
 * Carries one cart entry of a payment request as five string fields with plain getters and
 * setters; ReqPayBean keeps a list of these as its order details.
 */
package com.sc.givegiftapp.bean;

/**
 * No field is checked or converted, so a price or count comes back exactly as the text that was
 * set, null included.
 */
public class PayCartBean {
    private String scode;
    private String shoppingcartId;
    private String gcode;
    private String gorderCount;
    private String gprice;

    public String getGprice() {
        return gprice;
    }

    public void setGprice(String gprice) {
        this.gprice = gprice;
    }

    public String getShoppingcartId() {
        return shoppingcartId;
    }

    public void setShoppingcartId(String shoppingcartId) {
        this.shoppingcartId = shoppingcartId;
    }

    public String getGcode() {
        return gcode;
    }

    public void setGcode(String gcode) {
        this.gcode = gcode;
    }

    public String getGorderCount() {
        return gorderCount;
    }

    public void setGorderCount(String gorderCount) {
        this.gorderCount = gorderCount;
    }

    public String getScode() {
        return scode;
    }

    public void setScode(String scode) {
        this.scode = scode;
    }
}
