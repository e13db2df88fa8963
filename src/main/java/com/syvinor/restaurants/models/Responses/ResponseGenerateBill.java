package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;

/**
 * Posted on the EventBus; a failed call posts a new one with status 0.
 */
public class ResponseGenerateBill {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("orderId")
    private int orderId;

    /**
     * A String, so a number in the JSON reads too.
     */
    @SerializedName("orderNo")
    private String orderNo;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
