/*
 * Reply to completing several orders at once: a status and a message, plus failedMessage, a
 * separate text that Gson leaves null when its key is absent.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;

public class ResponseCompleteMultipleOrder {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("failedMessage")
    private String failedMessage;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getFailedMessage() {
        return failedMessage;
    }
}
