package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;

/**
 * A reply that carries only a status and a message.
 */
public class PostResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
