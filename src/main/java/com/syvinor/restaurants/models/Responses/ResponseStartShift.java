/*
 * Start-shift reply: a numeric status, a message and the sale date as text, the last two read only
 * through getters.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;

/**
 * Callers read status as a field.
 */
public class ResponseStartShift {

    @SerializedName("status")
    public int status;

    @SerializedName("message")
    private String message;

    @SerializedName("saleDate")
    private String saleDate;

    public String getMessage() {
        return message;
    }

    public String getSaleDate() {
        return saleDate;
    }
}
