/*
 * Holds one delivery address of a user: codes for the address, user and area, the area text,
 * street detail, phone, three name fields, a sort value and a default flag. It implements
 * Serializable so whole instances can be written with Java serialization, for example into an
 * Intent extra or Bundle; every field is a String or float, so each is serializable too.
 */
package com.sc.givegiftapp.net.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping fields changes it and copies serialized before no longer read back.
 */
public class AddressBean implements Serializable {
    private String addrCode;  //地址编码
    private String userCode;  //客户编码
    private String userMobile;  //手机号码
    private String areaCode;   //地址区域编码
    /**
     * areaCode and areaNames are set separately; nothing here keeps the code and its text in step.
     */
    private String areaNames;   //地址区域详细
    private String addrAddr;   //详细地址
    private String userName;   //姓名
    private String userName2;  // 	收件人姓名
    private String userName3;  // 	收件人姓名
    private String addrSort;   //常用地址
    /**
     * A float, not a boolean; unset it is 0.0f, and the class puts no range on it.
     */
    private float isDefault;  //是否是默认地址

    public String getAddrCode() {
        return addrCode;
    }

    public void setAddrCode(String addrCode) {
        this.addrCode = addrCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getAddrSort() {
        return addrSort;
    }

    public void setAddrSort(String addrSort) {
        this.addrSort = addrSort;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAddrAddr() {
        return addrAddr;
    }

    public void setAddrAddr(String addrAddr) {
        this.addrAddr = addrAddr;
    }

    public float getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(float isDefault) {
        this.isDefault = isDefault;
    }

    public String getUserName3() {
        return userName3;
    }

    public void setUserName3(String userName3) {
        this.userName3 = userName3;
    }

    public String getAreaNames() {
        return areaNames;
    }

    public void setAreaNames(String areaNames) {
        this.areaNames = areaNames;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName2() {
        return userName2;
    }

    public void setUserName2(String userName2) {
        this.userName2 = userName2;
    }
}
