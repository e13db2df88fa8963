/*
 * Holds a menu as received in JSON: a list of NewCategory entries and the last-update timestamp,
 * which is kept as an unparsed string with no accessor logic beyond storing and returning values.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Menu {
    @SerializedName("lastUpdatedTimeStamp")
    private String lastUpdatedTimeStamp;
    @SerializedName("menuList")
    private List<NewCategory> menuList;

    public List<NewCategory> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<NewCategory> menuList) {
        this.menuList = menuList;
    }

    public String getLastUpdatedTimeStamp() {
        return lastUpdatedTimeStamp;
    }

    public void setLastUpdatedTimeStamp(String lastUpdatedTimeStamp) {
        this.lastUpdatedTimeStamp = lastUpdatedTimeStamp;
    }
}
