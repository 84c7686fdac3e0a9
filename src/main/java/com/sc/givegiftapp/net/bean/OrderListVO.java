package com.sc.givegiftapp.net.bean;

/**
 * A page of OrderBean rows (订单列表).
 */
public class OrderListVO extends PageListVO<OrderBean> {
}
