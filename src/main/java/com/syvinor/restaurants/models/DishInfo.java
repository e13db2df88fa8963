package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

/**
 * One line of a split request: the line's index in the cart and the quantity to move.
 */
public class DishInfo {

    @SerializedName("index")
    private int index;

    @SerializedName("quantity")
    private int quantity;

    public DishInfo(int index, int quantity) {
        this.index = index;
        this.quantity = quantity;
    }

    public int getIndex() {
        return index;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
