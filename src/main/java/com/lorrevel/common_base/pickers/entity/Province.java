/*
 * A top-level region and its cities, filled by Gson; cities starts empty when the JSON leaves the
 * field out.
 */
package com.lorrevel.common_base.pickers.entity;

import java.util.ArrayList;
import java.util.List;

public class Province {
    private String areaName;
    private List<City> cities = new ArrayList<>();

    public String getAreaName() {
        return areaName;
    }

    public List<City> getCities() {
        return cities;
    }
}
