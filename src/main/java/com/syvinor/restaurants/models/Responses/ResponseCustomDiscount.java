/*
 * Discount reply that carries its text under msg, not message, and the updated Order under items,
 * which is a single object despite the plural key.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;
import com.syvinor.restaurants.models.Order;

public class ResponseCustomDiscount {

    @SerializedName("status")
    private int status;

    @SerializedName("msg")
    private String msg;

    @SerializedName("items")
    private Order items;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Order getItems() {
        return items;
    }
}
