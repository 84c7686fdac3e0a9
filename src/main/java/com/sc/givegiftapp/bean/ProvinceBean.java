/*
 * Top node under the province list; like CityBean, it only stores values and checks none of them.
 */
package com.sc.givegiftapp.bean;

import java.util.List;

/**
 * A province with its cities.
 */
public class ProvinceBean {
    private String name;
    private String code;
    /**
     * The name is spelled citys as it stands, and the field stays null until setCitys runs.
     */
    private List<CityBean> citys;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<CityBean> getCitys() {
        return citys;
    }

    public void setCitys(List<CityBean> citys) {
        this.citys = citys;
    }
}
