/*
 * Holds one choice of a menu option as Gson reads it: its id, display name and price. All three
 * are read-only after parsing.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChoiceItem implements Serializable {

    @SerializedName("choiceId")
    private int choiceId;

    @SerializedName("name")
    private String name;

    /**
     * A missing price key leaves this at 0.0.
     */
    @SerializedName("price")
    private double price;

    public int getChoiceId() {
        return choiceId;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }
}
