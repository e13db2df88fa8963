/*
 * Holds a numeric status and a list of Orders under items; the list is null, not empty, when the
 * key is missing.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;
import com.syvinor.restaurants.models.Order;

import java.util.List;

public class ResponsePendingCart {

    @SerializedName("status")
    private int status;

    @SerializedName("items")
    private List<Order> items;

    public int getStatus() {
        return status;
    }

    public List<Order> getItems() {
        return items;
    }
}
