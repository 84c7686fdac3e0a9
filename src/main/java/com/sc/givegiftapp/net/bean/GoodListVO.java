package com.sc.givegiftapp.net.bean;

/**
 * A page of GoodBean rows (商品列表).
 */
public class GoodListVO extends PageListVO<GoodBean> {
}
