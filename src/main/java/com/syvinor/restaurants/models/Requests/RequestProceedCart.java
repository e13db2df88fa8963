/*
 * Carries a temporary order id and the customer's contact details; setters fill it and Gson writes
 * out the fields.
 */
package com.syvinor.restaurants.models.Requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of customer/proceed and customer/redeem.
 */
public class RequestProceedCart {

    /**
     * An unset id is written as 0, because an int field has no null value to omit.
     */
    @SerializedName("temporaryOrderId")
    private int temporaryOrderId;

    @SerializedName("contactNo")
    private String contactNo;

    @SerializedName("contactName")
    private String contactName;

    @SerializedName("contactEmail")
    private String contactEmail;

    @SerializedName("address")
    private String address;

    public void setTemporaryOrderId(int temporaryOrderId) {
        this.temporaryOrderId = temporaryOrderId;
    }

    /**
     * contactNo is the only field with a getter, so callers can read the number back after setting
     * it.
     */
    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
