/*
 * Gson-mapped part of an order response naming the shift, terminal and sale date; with no setters
 * or constructor arguments, the fields get values only through deserialization.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The shift session an order was closed in.
 */
public class UserShiftSession implements Serializable {

    @SerializedName("shift")
    private Shift shift;

    @SerializedName("terminal")
    private Terminal terminal;

    /**
     * Kept as the JSON string, and nothing here parses it.
     */
    @SerializedName("saleDate")
    private String saleDate;

    public Shift getShift() {
        return shift;
    }

    public Terminal getTerminal() {
        return terminal;
    }

    public String getSaleDate() {
        return saleDate;
    }
}
