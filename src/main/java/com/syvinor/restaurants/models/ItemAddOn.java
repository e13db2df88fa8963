/*
 * Holds an add-on of a menu item as Gson parses it: its id, name and price. These are read through
 * getters only, and the class is Serializable like ChoiceItem.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemAddOn implements Serializable {

    @SerializedName("addonId")
    private int addonId;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private double price;

    public int getAddonId() {
        return addonId;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }
}
