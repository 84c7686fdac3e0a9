/*
 * Holds one order's data as private fields behind getter and setter pairs, with no logic,
 * validation or derived values. Order-level money, counts, statuses and times are all Strings, so
 * callers must parse them and handle null before doing any arithmetic or comparison. Line items
 * come in two independent lists of inner types: Item rows, each optionally wrapping a Good with
 * numeric prices and flags, and ItemGood rows. Logistics entries and an AddressBean also hang off
 * the order. Nothing keeps these lists in step with each other or with the order-level fields, so
 * whoever fills the bean decides every value.
 */
package com.sc.givegiftapp.net.bean;

import java.util.List;

/**
 * No constructor is declared, so the default no-argument one creates an order with every field
 * null. No field is final, so any holder of the object can change any value at any time, including
 * after it has been shown or passed on.
 */
public class OrderBean {

    /**
     * Each Item and ItemGood row carries its own orderCode as well, and nothing here checks that
     * those match this value.
     */
    private String orderCode;
    private String shopCode;
    private String userCode;
    private String orderType;
    /**
     * The o-prefixed amounts and orderMoneyOnline/orderMoneyOffline are unrelated Strings. For
     * example, setting oOrderMoney to "100" and oOrderYouhui to "10" leaves oOrderMoneyShifu
     * whatever it was, so any total must be worked out and set by the code that builds the bean.
     */
    private String oOrderMoney;
    private String oOrderZhekou;
    private String oOrderYouhui;
    private String oOrderYunfei;
    private String oOrderMoneyShifu;
    /**
     * Stored as text like the other amounts, so a value such as "12.50" must be parsed, for
     * example with new BigDecimal, before use; a null or non-numeric value makes that parse throw.
     */
    private String oOrderExchangeMoney;
    private String orderMoneyOnline;
    private String orderMoneyOffline;
    /**
     * oOrderWdate, createTime, expirationTime and oPayWdate are free text with no format imposed.
     * Sorting them as Strings only matches time order if every value uses the same fixed-width
     * layout.
     */
    private String oOrderWdate;
    /**
     * Any String, including null, is accepted, so a status check should put the literal first and
     * call equals on it, which returns false instead of throwing when the field was never set.
     */
    private String orderStatus;
    /**
     * expirationFlag is a String rather than a boolean, so it has no built-in true or false and
     * its meaning rests entirely on the text stored.
     */
    private String expirationFlag;
    private String expirationTime;
    /**
     * userName and userName2 are separate fields; setting one leaves the other unchanged.
     */
    private String userName;
    private String userHeader;
    private String shopName;
    /**
     * shopCount is text, not a number. Integer.parseInt on null or on a non-digit value throws, so
     * guard it before counting.
     */
    private String shopCount;
    private String orderno;
    /**
     * Holds Item rows; detailList below holds ItemGood rows. The two lists are independent, both
     * stay null until their setter runs, and filling one does not fill the other.
     */
    private List<Item> scEcomOrdersDetailList;
    private List<LogisticsBean> scEcomOrdersHuologList;
    /**
     * addr and addrCode are stored separately, so setting the AddressBean does not update
     * addrCode, and the reverse.
     */
    private AddressBean addr;
    private List<ItemGood> detailList;
    private String createTime;
    /**
     * The same name appears as a field of ReceiveGIftGoodsBean in this package; no code here
     * copies a value between the two.
     */
    private String huoSettingId;
    private String addrCode;
    private String userName2;
    private String userMobile;
    /**
     * orderFrom accepts any String; nothing here restricts its values.
     */
    private String orderFrom;
    private String oPayWdate;

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this order's list. It returns null until the setter has been called.
     */
    public List<LogisticsBean> getScEcomOrdersHuologList() {
        return scEcomOrdersHuologList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * through the getter.
     */
    public void setScEcomOrdersHuologList(List<LogisticsBean> scEcomOrdersHuologList) {
        this.scEcomOrdersHuologList = scEcomOrdersHuologList;
    }

    /**
     * Replaces the address object only; addrCode keeps its old value.
     */
    public void setAddr(AddressBean addr) {
        this.addr = addr;
    }

    public AddressBean getAddr() {
        return addr;
    }

    /**
     * Stores the reference as given. Passing null makes getDetailList return null, so loops over
     * it need a null check.
     */
    public void setDetailList(List<ItemGood> detailList) {
        this.detailList = detailList;
    }

    public List<ItemGood> getDetailList() {
        return detailList;
    }

    /**
     * The lowercase letter after get mirrors the field's lowercase first letter, keeping the field
     * name spelled out exactly in the accessor. Renaming the field or the method alone breaks that
     * match, and the same holds for every o- and g-prefixed accessor.
     */
    public String getoPayWdate() {
        return oPayWdate;
    }

    public void setoPayWdate(String oPayWdate) {
        this.oPayWdate = oPayWdate;
    }

    /**
     * The value is returned as stored; no conversion between amounts happens here.
     */
    public String getoOrderExchangeMoney() {
        return oOrderExchangeMoney;
    }

    public void setoOrderExchangeMoney(String oOrderExchangeMoney) {
        this.oOrderExchangeMoney = oOrderExchangeMoney;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    public String getAddrCode() {
        return addrCode;
    }

    public void setAddrCode(String addrCode) {
        this.addrCode = addrCode;
    }

    public String getHuoSettingId() {
        return huoSettingId;
    }

    public void setHuoSettingId(String huoSettingId) {
        this.huoSettingId = huoSettingId;
    }


    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserName2() {
        return userName2;
    }

    public void setUserName2(String userName2) {
        this.userName2 = userName2;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns null for an order built with the default constructor and never filled.
     */
    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Returns the raw text. Adding two amounts as Strings concatenates them, so "1" + "2" gives
     * "12", not 3.
     */
    public String getoOrderMoney() {
        return oOrderMoney;
    }

    public void setoOrderMoney(String oOrderMoney) {
        this.oOrderMoney = oOrderMoney;
    }

    public String getoOrderZhekou() {
        return oOrderZhekou;
    }

    public void setoOrderZhekou(String oOrderZhekou) {
        this.oOrderZhekou = oOrderZhekou;
    }

    /**
     * No link to oOrderZhekou or oOrderMoney is kept; each is read back exactly as it was set.
     */
    public String getoOrderYouhui() {
        return oOrderYouhui;
    }

    public void setoOrderYouhui(String oOrderYouhui) {
        this.oOrderYouhui = oOrderYouhui;
    }

    public String getoOrderYunfei() {
        return oOrderYunfei;
    }

    public void setoOrderYunfei(String oOrderYunfei) {
        this.oOrderYunfei = oOrderYunfei;
    }

    public String getoOrderMoneyShifu() {
        return oOrderMoneyShifu;
    }

    public void setoOrderMoneyShifu(String oOrderMoneyShifu) {
        this.oOrderMoneyShifu = oOrderMoneyShifu;
    }

    public String getOrderMoneyOnline() {
        return orderMoneyOnline;
    }

    public void setOrderMoneyOnline(String orderMoneyOnline) {
        this.orderMoneyOnline = orderMoneyOnline;
    }

    public String getOrderMoneyOffline() {
        return orderMoneyOffline;
    }

    public void setOrderMoneyOffline(String orderMoneyOffline) {
        this.orderMoneyOffline = orderMoneyOffline;
    }

    public String getoOrderWdate() {
        return oOrderWdate;
    }

    public void setoOrderWdate(String oOrderWdate) {
        this.oOrderWdate = oOrderWdate;
    }

    /**
     * Returns the status text as set, with no mapping to any fixed set of values.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getExpirationFlag() {
        return expirationFlag;
    }

    public void setExpirationFlag(String expirationFlag) {
        this.expirationFlag = expirationFlag;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Text, not a count; parse it before comparing sizes, because "10" sorts before "9" as a
     * String.
     */
    public String getShopCount() {
        return shopCount;
    }

    public void setShopCount(String shopCount) {
        this.shopCount = shopCount;
    }

    /**
     * Returns the live list, or null if none was set. Rows added through it keep their own
     * orderCode, which is not forced to match this order.
     */
    public List<Item> getScEcomOrdersDetailList() {
        return scEcomOrdersDetailList;
    }

    public void setScEcomOrdersDetailList(List<Item> scEcomOrdersDetailList) {
        this.scEcomOrdersDetailList = scEcomOrdersDetailList;
    }

    /**
     * A non-static inner class: each Item holds a hidden reference to the OrderBean it was created
     * from, which keeps that order reachable for as long as the item is. Code outside OrderBean
     * must create one from an existing order, as order.new Item().
     */
    public class Item {
        /**
         * detailCode identifies the row only by whatever text is stored; duplicates across rows
         * are not rejected.
         */
        private String detailCode;
        private String orderCode;
        private String orderType;
        /**
         * Item spells this gCode while Good spells its own field gcode. The two are separate
         * values, and nothing ties a row's gCode to the gcode of its scEcomGoods.
         */
        private String gCode;
        /**
         * gOrderPrice, gOrderCount and gOrderMoney are unrelated Strings. Setting price "2" and
         * count "3" does not set gOrderMoney to "6"; the caller must compute and store it.
         */
        private String gOrderPrice;
        private String gOrderCount;
        private String gOrderMoney;
        private String gOrderZhekou;
        private String gOrderYouhui;
        private String gOrderMoneyShifu;
        private String createTime;
        private String orderno;
        /**
         * These row-level gname and gimg are separate from the fields of the same names inside
         * scEcomGoods. A row can carry a name while its Good is null, or the two names can differ.
         */
        private String gname;
        private String gimg;
        /**
         * Stays null until setScEcomGoods runs, so reading through getScEcomGoods needs a null
         * check.
         */
        private Good scEcomGoods;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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
         * The accessor keeps the field's lowercase first letter, so the property is spelled gCode,
         * unlike Good's getGcode.
         */
        public String getgCode() {
            return gCode;
        }

        public void setgCode(String gCode) {
            this.gCode = gCode;
        }

        public String getgOrderPrice() {
            return gOrderPrice;
        }

        public void setgOrderPrice(String gOrderPrice) {
            this.gOrderPrice = gOrderPrice;
        }

        public String getgOrderCount() {
            return gOrderCount;
        }

        public void setgOrderCount(String gOrderCount) {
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

        /**
         * Returned as stored; it is not derived from gOrderMoney, gOrderZhekou or gOrderYouhui.
         */
        public String getgOrderMoneyShifu() {
            return gOrderMoneyShifu;
        }

        public void setgOrderMoneyShifu(String gOrderMoneyShifu) {
            this.gOrderMoneyShifu = gOrderMoneyShifu;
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

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        /**
         * May return null, so calls chained onto it, such as reading a price, need a guard.
         */
        public Good getScEcomGoods() {
            return scEcomGoods;
        }

        public void setScEcomGoods(Good scEcomGoods) {
            this.scEcomGoods = scEcomGoods;
        }

        /**
         * An inner class of Item, so each Good needs an enclosing Item, which in turn needs an
         * OrderBean: order.new Item() first, then item.new Good(). Unlike the rest of the order,
         * it mixes String, int, double and list fields.
         */
        public class Good {

            private String gcode;
            private String gname;
            private String viewCode;
            private String viewName;

            private String cateCode;
            private String shopCode;
            private String brandName;
            private String guigeName;
            private String unitCode;
            private String gimg;
            private String gtype;
            /**
             * The primitive int fields default to 0 when never set, so a 0 cannot be told apart
             * from a real zero; the same goes for goutPrice, which defaults to 0.0.
             */
            private int gsort;
            /**
             * ginPrice and gmarketPrice are ints while goutPrice is a double. Comparing them
             * promotes the int, so ginPrice 3 against goutPrice 2.5 compares 3.0 with 2.5.
             */
            private int ginPrice;
            private int gmarketPrice;
            /**
             * As a double, goutPrice can hold fractions but not every decimal exactly; 0.1 + 0.2
             * gives 0.30000000000000004, so format or round before displaying it.
             */
            private double goutPrice;
            /**
             * gcounts, gsalenum and glimitnum are independent ints. No check stops gsalenum from
             * exceeding gcounts, or either one from going negative.
             */
            private int gcounts;
            private int gcountstype;
            private int gsalenum;
            private int glimitnum;
            private int glimittype;
            /**
             * gzhekou1 to gzhekou3 and the gfanh fields take any int with no range check; whatever
             * scale they use is not enforced here.
             */
            private int gzhekou1;
            private int gzhekou2;
            private int gzhekou3;
            private int gfanh1;
            private int gfanh2;
            private int gfanhPt;
            private int gfanhTech;
            private int gfanj;
            private int ghaoj;
            /**
             * The four Emp and four Area values are set one by one. No sum or cross-check among
             * them is kept, and int addition of large values can overflow silently.
             */
            private int returnMoneyEmp1;
            private int returnMoneyEmp2;
            private int returnMoneyEmp3;
            private int returnMoneyEmp4;
            private int returnMoneyArea1;
            private int returnMoneyArea2;
            private int returnMoneyArea3;
            private int returnMoneyArea4;
            /**
             * These flags are ints rather than booleans, so any value is accepted, not just 0 and
             * 1.
             */
            private int  gisindex;
            private int  giscate;
            private int  gishot;
            private int  gweight;
            private int  gvolume;
            private String  gmsg;
            private String cateName;
            private String shopName;

            /**
             * Three independent String lists with no length match enforced between them. All three
             * are null until set, and the getters hand back the stored list itself.
             */
            private List<String> scEcomGoodsAttrList;
            private List<String> scEcomGoodsValList;
            private List<String> scEcomGoodsSyList;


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

            public String getViewCode() {
                return viewCode;
            }

            public void setViewCode(String viewCode) {
                this.viewCode = viewCode;
            }

            public String getViewName() {
                return viewName;
            }

            public void setViewName(String viewName) {
                this.viewName = viewName;
            }

            public String getCateCode() {
                return cateCode;
            }

            public void setCateCode(String cateCode) {
                this.cateCode = cateCode;
            }

            public String getShopCode() {
                return shopCode;
            }

            public void setShopCode(String shopCode) {
                this.shopCode = shopCode;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getGuigeName() {
                return guigeName;
            }

            public void setGuigeName(String guigeName) {
                this.guigeName = guigeName;
            }

            public String getUnitCode() {
                return unitCode;
            }

            public void setUnitCode(String unitCode) {
                this.unitCode = unitCode;
            }

            public String getGimg() {
                return gimg;
            }

            public void setGimg(String gimg) {
                this.gimg = gimg;
            }

            public String getGtype() {
                return gtype;
            }

            public void setGtype(String gtype) {
                this.gtype = gtype;
            }

            public int getGsort() {
                return gsort;
            }

            public void setGsort(int gsort) {
                this.gsort = gsort;
            }

            public int getGinPrice() {
                return ginPrice;
            }

            public void setGinPrice(int ginPrice) {
                this.ginPrice = ginPrice;
            }

            public int getGmarketPrice() {
                return gmarketPrice;
            }

            public void setGmarketPrice(int gmarketPrice) {
                this.gmarketPrice = gmarketPrice;
            }

            /**
             * Returns the double as stored; no rounding happens here.
             */
            public double getGoutPrice() {
                return goutPrice;
            }

            public void setGoutPrice(double goutPrice) {
                this.goutPrice = goutPrice;
            }

            /**
             * Returns 0 both for a Good never filled and for one whose count really is zero.
             */
            public int getGcounts() {
                return gcounts;
            }

            public void setGcounts(int gcounts) {
                this.gcounts = gcounts;
            }

            public int getGcountstype() {
                return gcountstype;
            }

            public void setGcountstype(int gcountstype) {
                this.gcountstype = gcountstype;
            }

            public int getGsalenum() {
                return gsalenum;
            }

            public void setGsalenum(int gsalenum) {
                this.gsalenum = gsalenum;
            }

            public int getGlimitnum() {
                return glimitnum;
            }

            public void setGlimitnum(int glimitnum) {
                this.glimitnum = glimitnum;
            }

            public int getGlimittype() {
                return glimittype;
            }

            public void setGlimittype(int glimittype) {
                this.glimittype = glimittype;
            }

            public int getGzhekou1() {
                return gzhekou1;
            }

            public void setGzhekou1(int gzhekou1) {
                this.gzhekou1 = gzhekou1;
            }

            public int getGzhekou2() {
                return gzhekou2;
            }

            public void setGzhekou2(int gzhekou2) {
                this.gzhekou2 = gzhekou2;
            }

            public int getGzhekou3() {
                return gzhekou3;
            }

            public void setGzhekou3(int gzhekou3) {
                this.gzhekou3 = gzhekou3;
            }

            public int getGfanh1() {
                return gfanh1;
            }

            public void setGfanh1(int gfanh1) {
                this.gfanh1 = gfanh1;
            }

            public int getGfanh2() {
                return gfanh2;
            }

            public void setGfanh2(int gfanh2) {
                this.gfanh2 = gfanh2;
            }

            public int getGfanhPt() {
                return gfanhPt;
            }

            public void setGfanhPt(int gfanhPt) {
                this.gfanhPt = gfanhPt;
            }

            public int getGfanhTech() {
                return gfanhTech;
            }

            public void setGfanhTech(int gfanhTech) {
                this.gfanhTech = gfanhTech;
            }

            public int getGfanj() {
                return gfanj;
            }

            public void setGfanj(int gfanj) {
                this.gfanj = gfanj;
            }

            public int getGhaoj() {
                return ghaoj;
            }

            public void setGhaoj(int ghaoj) {
                this.ghaoj = ghaoj;
            }

            public int getReturnMoneyEmp1() {
                return returnMoneyEmp1;
            }

            public void setReturnMoneyEmp1(int returnMoneyEmp1) {
                this.returnMoneyEmp1 = returnMoneyEmp1;
            }

            public int getReturnMoneyEmp2() {
                return returnMoneyEmp2;
            }

            public void setReturnMoneyEmp2(int returnMoneyEmp2) {
                this.returnMoneyEmp2 = returnMoneyEmp2;
            }

            public int getReturnMoneyEmp3() {
                return returnMoneyEmp3;
            }

            public void setReturnMoneyEmp3(int returnMoneyEmp3) {
                this.returnMoneyEmp3 = returnMoneyEmp3;
            }

            public int getReturnMoneyEmp4() {
                return returnMoneyEmp4;
            }

            public void setReturnMoneyEmp4(int returnMoneyEmp4) {
                this.returnMoneyEmp4 = returnMoneyEmp4;
            }

            public int getReturnMoneyArea1() {
                return returnMoneyArea1;
            }

            public void setReturnMoneyArea1(int returnMoneyArea1) {
                this.returnMoneyArea1 = returnMoneyArea1;
            }

            public int getReturnMoneyArea2() {
                return returnMoneyArea2;
            }

            public void setReturnMoneyArea2(int returnMoneyArea2) {
                this.returnMoneyArea2 = returnMoneyArea2;
            }

            public int getReturnMoneyArea3() {
                return returnMoneyArea3;
            }

            public void setReturnMoneyArea3(int returnMoneyArea3) {
                this.returnMoneyArea3 = returnMoneyArea3;
            }

            public int getReturnMoneyArea4() {
                return returnMoneyArea4;
            }

            public void setReturnMoneyArea4(int returnMoneyArea4) {
                this.returnMoneyArea4 = returnMoneyArea4;
            }

            public int getGisindex() {
                return gisindex;
            }

            public void setGisindex(int gisindex) {
                this.gisindex = gisindex;
            }

            public int getGiscate() {
                return giscate;
            }

            public void setGiscate(int giscate) {
                this.giscate = giscate;
            }

            public int getGishot() {
                return gishot;
            }

            public void setGishot(int gishot) {
                this.gishot = gishot;
            }

            public int getGweight() {
                return gweight;
            }

            public void setGweight(int gweight) {
                this.gweight = gweight;
            }

            public int getGvolume() {
                return gvolume;
            }

            public void setGvolume(int gvolume) {
                this.gvolume = gvolume;
            }

            public String getGmsg() {
                return gmsg;
            }

            public void setGmsg(String gmsg) {
                this.gmsg = gmsg;
            }

            public String getCateName() {
                return cateName;
            }

            public void setCateName(String cateName) {
                this.cateName = cateName;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            /**
             * Returns the same list object that was set, so changes through it are visible to
             * every holder of this Good.
             */
            public List<String> getScEcomGoodsAttrList() {
                return scEcomGoodsAttrList;
            }

            public void setScEcomGoodsAttrList(List<String> scEcomGoodsAttrList) {
                this.scEcomGoodsAttrList = scEcomGoodsAttrList;
            }

            public List<String> getScEcomGoodsValList() {
                return scEcomGoodsValList;
            }

            public void setScEcomGoodsValList(List<String> scEcomGoodsValList) {
                this.scEcomGoodsValList = scEcomGoodsValList;
            }

            public List<String> getScEcomGoodsSyList() {
                return scEcomGoodsSyList;
            }

            public void setScEcomGoodsSyList(List<String> scEcomGoodsSyList) {
                this.scEcomGoodsSyList = scEcomGoodsSyList;
            }
        }
    }
    /**
     * A separate inner class whose fields overlap Item's. It is not a subclass of Item, so code
     * written for Item cannot take an ItemGood. Being non-static, it is created as order.new
     * ItemGood().
     */
    public class ItemGood {

        private String detailCode;
        private String orderCode;
        private String orderType;
        private String gCode;
        /**
         * unitCode appears here and in Good but not in Item, so code moving data from an Item row
         * into an ItemGood row has no value to copy for it.
         */
        private String unitCode;
        private String gOrderPrice;
        private String gOrderCount;
        private String gOrderMoney;
        private String gOrderZhekou;
        private String gOrderYouhui;
        private String gOrderMoneyShifu;
        /**
         * giftGoodsCode and detailType exist only on this row type and accept any String,
         * including null.
         */
        private String giftGoodsCode;
        private String detailType;
        private String gname;
        private String gimg;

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
         * As in Item, the accessor keeps the field's exact spelling gCode.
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

        public String getgOrderCount() {
            return gOrderCount;
        }

        public void setgOrderCount(String gOrderCount) {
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

        /**
         * Returned as stored, with no link to the other amount fields of the row.
         */
        public String getgOrderMoneyShifu() {
            return gOrderMoneyShifu;
        }

        public void setgOrderMoneyShifu(String gOrderMoneyShifu) {
            this.gOrderMoneyShifu = gOrderMoneyShifu;
        }

        public String getGiftGoodsCode() {
            return giftGoodsCode;
        }

        public void setGiftGoodsCode(String giftGoodsCode) {
            this.giftGoodsCode = giftGoodsCode;
        }

        public String getDetailType() {
            return detailType;
        }

        public void setDetailType(String detailType) {
            this.detailType = detailType;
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
}
