/*
 * Links a customer's contact number to a temporary order; both fields carry @Expose and map to
 * keys of the same name.
 */
package com.syvinor.restaurants.models.Requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestCustomerInfo {



    @Expose
    @SerializedName("contactNo")
    private String contactNo;
    @Expose
    @SerializedName("temporaryOrderId")
    private int temporaryOrderId;

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public int getTemporaryOrderId() {
        return temporaryOrderId;
    }

    public void setTemporaryOrderId(int temporaryOrderId) {
        this.temporaryOrderId = temporaryOrderId;
    }
}
