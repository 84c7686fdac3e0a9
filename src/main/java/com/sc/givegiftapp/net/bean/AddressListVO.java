package com.sc.givegiftapp.net.bean;

/**
 * A page of AddressBean rows (地址列表).
 */
public class AddressListVO extends PageListVO<AddressBean> {
}
