/*
 * Sets a new quantity and price for one line of a temporary order's cart, chosen by the line's
 * position.
 */
package com.syvinor.restaurants.models.Requests;

import com.google.gson.annotations.SerializedName;

public class RequestUpdateCartItem {

    @SerializedName("temporaryOrderId")
    private int temporaryOrderId;

    /**
     * Like DishInfo.index, it picks a cart line by position; it can only be set, while
     * temporaryOrderId can also be read back.
     */
    @SerializedName("index")
    private int index;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("price")
    private double price;

    public int getTemporaryOrderId() {
        return temporaryOrderId;
    }

    public void setTemporaryOrderId(int temporaryOrderId) {
        this.temporaryOrderId = temporaryOrderId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
