/*
 * Serializable Gson model that wraps a list of towns read from the JSON key townList.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class City implements Serializable {

    /**
     * Declared as List<Object>, so Gson fills it with generic values such as maps, strings or
     * numbers rather than instances of a model class.
     */
    @SerializedName("townList")
    private List<Object> townList;

    public void setTownList(List<Object> townList) {
        this.townList = townList;
    }

    public List<Object> getTownList() {
        return townList;
    }

    @Override
    public String toString() {
        return
                "City{" +
                        "townList = '" + townList + '\'' +
                        "}";
    }
}
