/*
 * Serializable holder for one catalogue item, with its specifications as ValBean rows. The
 * accessors only store and return values and nothing is parsed, so gmsg stays raw HTML and the
 * price stays text.
 */
package com.sc.givegiftapp.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One catalogue goods item. Passed between screens as a Serializable extra and as JSON.
 */
public class GoodBean implements Serializable {
    private String gcode; //商品编码
    private String gname; //商品名
    private String gimg; //商品图片（相对路径）
    private String brandName; //品牌
    /**
     * This is raw HTML and has to be rendered, for example with Html.fromHtml, before it is shown
     * as text.
     */
    private String gmsg; //商品详情（HTML）
    private String gtype; //商品类型
    /**
     * The price is a String, so parse it before any arithmetic.
     */
    private String gmarketPrice; //商品价格
    /**
     * This is null until set, and the getter returns this same list, so a change made through it
     * shows up in the bean.
     */
    private List<ValBean> scEcomGoodsValList; //规格

    public String getGcode() {
        return gcode;
    }

    public void setGcode(String gcode) {
        this.gcode = gcode;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getGimg() {
        return gimg;
    }

    public void setGimg(String gimg) {
        this.gimg = gimg;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getGmsg() {
        return gmsg;
    }

    public void setGmsg(String gmsg) {
        this.gmsg = gmsg;
    }

    public String getGtype() {
        return gtype;
    }

    public void setGtype(String gtype) {
        this.gtype = gtype;
    }

    public String getGmarketPrice() {
        return gmarketPrice;
    }

    public void setGmarketPrice(String gmarketPrice) {
        this.gmarketPrice = gmarketPrice;
    }

    public List<ValBean> getScEcomGoodsValList() {
        return scEcomGoodsValList;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setScEcomGoodsValList(List<ValBean> scEcomGoodsValList) {
        this.scEcomGoodsValList = scEcomGoodsValList;
    }
}
