/*
 * Middle level of the province, city and area tree, with plain getters and setters and no checks
 * on any value.
 */
package com.sc.givegiftapp.bean;

import java.util.List;

/**
 * A city with its areas.
 */
public class CityBean {
    private String name;
    private String code;
    /**
     * Null until setAreas runs; no empty list is made in its place.
     */
    private List<AreaBean> areas;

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

    public List<AreaBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreaBean> areas) {
        this.areas = areas;
    }
}
