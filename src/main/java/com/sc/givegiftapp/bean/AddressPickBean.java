/*
 * Top of a three-level tree: a province list whose ProvinceBean entries hold CityBean lists, which
 * in turn hold AreaBean lists.
 */
package com.sc.givegiftapp.bean;

import java.util.List;

/**
 * The area tree read from assets/province.json.
 */
public class AddressPickBean {
    private List<ProvinceBean> provinces;

    public List<ProvinceBean> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<ProvinceBean> provinces) {
        this.provinces = provinces;
    }
}
