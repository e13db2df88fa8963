/*
 * Gson fills a numeric status, a message and the resulting Order. The order stays null when the
 * reply has no order key.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;
import com.syvinor.restaurants.models.Order;

/**
 * Reply of place-order, make-payment and complete-order.
 */
public class ResponseCloseOrder {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("order")
    private Order order;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Order getOrder() {
        return order;
    }
}
