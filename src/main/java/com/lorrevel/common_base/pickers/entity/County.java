/*
 * A leaf region holding only a name, read by Gson from areaName.
 */
package com.lorrevel.common_base.pickers.entity;

public class County {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}
