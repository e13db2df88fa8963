/*
 * Declines a temporary order, sending its id with a free-text reason.
 */
package com.syvinor.restaurants.models.Requests;

import com.google.gson.annotations.SerializedName;

public class RequestDeclineOrder {
    @SerializedName("temporaryOrderId")
    private int temporaryOrderId;
    /**
     * The Java name details differs from the JSON key, which is cancelDetails.
     */
    @SerializedName("cancelDetails")
    private String details;

    public int getTemporaryOrderId() {
        return temporaryOrderId;
    }

    public void setTemporaryOrderId(int temporaryOrderId) {
        this.temporaryOrderId = temporaryOrderId;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
