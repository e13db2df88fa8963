/*
 * Result of closing a shift: a numeric status, a session id as text, and a message read through
 * getMessage.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;

/**
 * Callers read status and sessionId as fields.
 */
public class ResponseCloseShift {

    @SerializedName("status")
    public int status;

    @SerializedName("sessionId")
    public String sessionId;

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
