/*
 * Serializable carrier of seven string fields, each exposed by a getter and setter that store and
 * return the value unchanged, with no validation.
 */
package com.sc.givegiftapp.net.bean;

import java.io.Serializable;

public class ValBean implements Serializable {
    private String gcode;
    private String gname;
    /**
     * sPrice is a String like every other field, so any numeric use needs parsing by the caller;
     * null is stored as given.
     */
    private String sPrice;
    private String trCode;
    private String trName;
    private String vCode;
    private String vName;

    /**
     * Accessor names keep the field's lower-case first letter for vCode, vName and sPrice, as in
     * getvCode and setsPrice.
     */
    public String getvCode() {
        return vCode;
    }

    public void setvCode(String vCode) {
        this.vCode = vCode;
    }

    public String getGcode() {
        return gcode;
    }

    public void setGcode(String gcode) {
        this.gcode = gcode;
    }

    public String getvName() {
        return vName;
    }

    public void setvName(String vName) {
        this.vName = vName;
    }

    public String getTrCode() {
        return trCode;
    }

    public void setTrCode(String trCode) {
        this.trCode = trCode;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getTrName() {
        return trName;
    }

    public void setTrName(String trName) {
        this.trName = trName;
    }

    public String getsPrice() {
        return sPrice;
    }

    public void setsPrice(String sPrice) {
        this.sPrice = sPrice;
    }
}
