/*
 * Holds a delivery contact, address and fee, mapped to JSON keys by Gson. Every field has a
 * setter, so the object can be filled in on the device and then serialized.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeliveryDetails implements Serializable {

    @SerializedName("contactName")
    private String contactName;

    @SerializedName("contactNo")
    private String contactNo;

    @SerializedName("deliveryAddress")
    private String deliveryAddress;

    @SerializedName("deliveryFee")
    private double deliveryFee;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    /**
     * The fee has a setter but no getter, so it can be written into the JSON but not read back
     * through this class.
     */
    public void setDeliveryFee(double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }
}
