/*
 * Feedback reply with a numeric statusCode key, not the status key that most other replies here
 * use, plus a message.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;

public class ResponseAddCustomerFeedback {

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("message")
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
