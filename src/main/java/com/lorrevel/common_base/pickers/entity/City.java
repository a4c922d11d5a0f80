/*
 * A city and its counties, filled by Gson from areaName and counties; the list starts empty, so a
 * missing field leaves an empty list rather than null.
 */
package com.lorrevel.common_base.pickers.entity;

import java.util.ArrayList;
import java.util.List;

public class City {
    private String areaName;
    private List<County> counties = new ArrayList<>();

    public String getAreaName() {
        return areaName;
    }

    public List<County> getCounties() {
        return counties;
    }
}
