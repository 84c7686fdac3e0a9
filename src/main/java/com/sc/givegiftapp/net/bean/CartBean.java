/*
 * Holds one cart or order line: a selection flag, detail, order and product codes, spec code,
 * seller code, product name and image, unit price, quantity, several money amounts and a nested
 * GoodBean. Fields are set and read through plain accessors; none of the amounts is computed or
 * checked here.
 */
package com.sc.givegiftapp.net.bean;

public class CartBean {
    /**
     * Defaults to false until setChecked is called.
     */
    private boolean checked; //是否选中
    private String detailCode;
    private String orderCode; //订单编码
    private String orderType; //订单类型
    private String gCode; //商品编码
    private String unitCode; //商品规格编码

    private String gname; //商品名
    private String gimg; //商品图片


    private String gOrderPrice; //商品价格
    /**
     * Quantity is an int while the price is text, so a line total needs the price parsed first:
     * price "12.50" with count 2 gives 25.00.
     */
    private int gOrderCount;  //商品数量


    /**
     * Total, paid, discount and coupon amounts are stored as given; the class does not derive the
     * paid amount from the others or keep them consistent.
     */
    private String gOrderMoney; //订单总额
    private String gOrderMoneyShifu; //实付款金额
    private String gOrderZhekou; //折扣优惠
    private String gOrderYouhui; //优惠券优惠
    private String syCode; //商家编码

    /**
     * Nested product details, null until set; the getter returns this same object.
     */
    private GoodBean scEcomGoods;  //商品属性
    public String getSyCode() {
        return syCode;
    }

    public void setSyCode(String syCode) {
        this.syCode = syCode;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getDetailCode() {
        return detailCode;
    }

    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Accessors for fields starting with a lowercase g keep that letter after get or set, as in
     * getgCode and setgOrderCount.
     */
    public String getgCode() {
        return gCode;
    }

    public void setgCode(String gCode) {
        this.gCode = gCode;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getgOrderPrice() {
        return gOrderPrice;
    }

    public void setgOrderPrice(String gOrderPrice) {
        this.gOrderPrice = gOrderPrice;
    }

    public int getgOrderCount() {
        return gOrderCount;
    }

    public void setgOrderCount(int gOrderCount) {
        this.gOrderCount = gOrderCount;
    }

    public String getgOrderMoney() {
        return gOrderMoney;
    }

    public void setgOrderMoney(String gOrderMoney) {
        this.gOrderMoney = gOrderMoney;
    }

    public String getgOrderZhekou() {
        return gOrderZhekou;
    }

    public void setgOrderZhekou(String gOrderZhekou) {
        this.gOrderZhekou = gOrderZhekou;
    }

    public String getgOrderYouhui() {
        return gOrderYouhui;
    }

    public void setgOrderYouhui(String gOrderYouhui) {
        this.gOrderYouhui = gOrderYouhui;
    }

    public String getgOrderMoneyShifu() {
        return gOrderMoneyShifu;
    }

    public void setgOrderMoneyShifu(String gOrderMoneyShifu) {
        this.gOrderMoneyShifu = gOrderMoneyShifu;
    }

    public GoodBean getScEcomGoods() {
        return scEcomGoods;
    }

    public void setScEcomGoods(GoodBean scEcomGoods) {
        this.scEcomGoods = scEcomGoods;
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
}
