/*
 * Holds one specification option of a product: the spec code and name plus the product's code and
 * name, as plain strings with getters and setters; nothing is validated, so any field may be null
 * until set.
 */
package com.sc.givegiftapp.net.bean;

public class AttrBean {
    private String trCode; //规格编码
    private String gcode; //商品编号
    private String trName;  //规格名称
    private String gname;  //商品名称

    public String getTrCode() {
        return trCode;
    }

    public void setTrCode(String trCode) {
        this.trCode = trCode;
    }

    public String getGcode() {
        return gcode;
    }

    public void setGcode(String gcode) {
        this.gcode = gcode;
    }

    public String getTrName() {
        return trName;
    }

    public void setTrName(String trName) {
        this.trName = trName;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }
}
