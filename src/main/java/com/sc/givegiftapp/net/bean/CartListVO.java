package com.sc.givegiftapp.net.bean;

/**
 * A page of CartBean rows (购物车列表).
 */
public class CartListVO extends PageListVO<CartBean> {
}
