/*
 * Carries sales tax and kot settings that Gson reads from JSON, one field per annotated key, with
 * plain accessors, and implements Serializable.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SalesSettings implements Serializable {

    /**
     * The tax value is kept as a string, not a number, so callers see it exactly as received.
     */
    @SerializedName("salesTax")
    private String salesTax;

    @SerializedName("kotType")
    private int kotType;

    @SerializedName("kotPrintType")
    private int kotPrintType;

    @SerializedName("kotPrintLogEnabled")
    private boolean kotPrintLogEnabled;

    /**
     * Held as an int, not a boolean; a missing key leaves it 0.
     */
    @SerializedName("salesTaxVaries")
    private int salesTaxVaries;

    @SerializedName("salesTaxTitle")
    private String salesTaxTitle;

    public int getSalesTaxVaries() {
        return salesTaxVaries;
    }

    public void setSalesTaxVaries(int salesTaxVaries) {
        this.salesTaxVaries = salesTaxVaries;
    }

    public String getSalesTax() {
        return salesTax;
    }

    public void setSalesTax(String salesTax) {
        this.salesTax = salesTax;
    }


    public int getKotType() {
        return kotType;
    }

    public void setKotType(int kotType) {
        this.kotType = kotType;
    }

    public int getKotPrintType() {
        return kotPrintType;
    }

    public void setKotPrintType(int kotPrintType) {
        this.kotPrintType = kotPrintType;
    }

    /**
     * Both this and isKotPrintLogEnabled return the same field, so either accessor gives the same
     * value.
     */
    public boolean getKotPrintLogEnabled() {
        return kotPrintLogEnabled;
    }

    public void setKotPrintLogEnabled(boolean kotPrintLogEnabled) {
        this.kotPrintLogEnabled = kotPrintLogEnabled;
    }

    public boolean isKotPrintLogEnabled() {
        return kotPrintLogEnabled;
    }

    public String getSalesTaxTitle() {
        return salesTaxTitle;
    }

    public void setSalesTaxTitle(String salesTaxTitle) {
        this.salesTaxTitle = salesTaxTitle;
    }
}
