/*
 * Holds a numeric status and the updated cart as one Order under items, which is null when that
 * key is missing.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;
import com.syvinor.restaurants.models.Order;

public class ResponseUpdateCart {

    @SerializedName("status")
    private int status;

    @SerializedName("items")
    private Order items;

    public int getStatus() {
        return status;
    }

    public Order getItems() {
        return items;
    }
}
