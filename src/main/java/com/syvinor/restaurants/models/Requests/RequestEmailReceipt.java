/*
 * Request body asking for the receipt of one order, chosen by id, to be emailed to the given
 * address.
 */
package com.syvinor.restaurants.models.Requests;

import com.google.gson.annotations.SerializedName;

public class RequestEmailReceipt {

    @SerializedName("orderId")
    private int orderId;

    @SerializedName("contactEmail")
    private String contactEmail;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }
}
