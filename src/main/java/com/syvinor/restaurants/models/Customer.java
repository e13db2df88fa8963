/*
 * Holds a customer record that Gson parses and Java serialization can write. Name, phone number
 * and address can be changed after parsing, but email and available points have no setter.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Customer implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("phoneNo")
    private String phoneNo;

    @SerializedName("email")
    private String email;

    @SerializedName("address")
    private String address;

    /**
     * Stays 0 when the JSON lacks the key, since Gson leaves a missing int at its default.
     */
    @SerializedName("availablePoints")
    private int availablePoints;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAvailablePoints() {
        return availablePoints;
    }
}
