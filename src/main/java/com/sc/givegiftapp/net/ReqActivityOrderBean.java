/*
 * Carries an order request made of one shop code and a list of line items, each item naming a
 * shop, a product code, a shop type, a product name and a count, all as strings with plain getters
 * and setters and no checks.
 */
package com.sc.givegiftapp.net;

import java.util.List;

public class ReqActivityOrderBean {
    private String orderShopCode;
    /**
     * Null until set; the getter hands back this same list object, so changes made through it show
     * up in the bean.
     */
    private List<Item> orderDetailParamDTOList;

    public String getOrderShopCode() {
        return orderShopCode;
    }

    public void setOrderShopCode(String orderShopCode) {
        this.orderShopCode = orderShopCode;
    }

    public List<Item> getOrderDetailParamDTOList() {
        return orderDetailParamDTOList;
    }

    public void setOrderDetailParamDTOList(List<Item> orderDetailParamDTOList) {
        this.orderDetailParamDTOList = orderDetailParamDTOList;
    }

    /**
     * Item is a non-static inner class, so each instance needs an enclosing bean and is created as
     * outerBean.new Item().
     */
    public class Item{
        private String shopCode;
        private String pluCode;
        private String shopType;
        private String goodsName;
        /**
         * The count is text, e.g. "3"; nothing here parses or checks it.
         */
        private String goodsCount;

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public String getPluCode() {
            return pluCode;
        }

        public void setPluCode(String pluCode) {
            this.pluCode = pluCode;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }
    }
}
