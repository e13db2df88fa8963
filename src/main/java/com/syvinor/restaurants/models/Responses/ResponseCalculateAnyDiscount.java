/*
 * Discount calculation reply read by Gson: an int status, a message, and four amounts, each paired
 * with a preformatted string that the server sends alongside the raw double.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;

public class ResponseCalculateAnyDiscount {

    /**
     * This reply reports its outcome as an int under the key status, whereas
     * ResponseAddUpdateToCart uses a String status plus an int statusCode.
     */
    @SerializedName("status")
    private int status;

    /**
     * Read from the JSON key msg, while the getter and setter use the longer name message.
     */
    @SerializedName("msg")
    private String message;

    /**
     * Each raw amount is a double that stays 0.0 when its key is missing, while its Formatted
     * partner stays null, so code that shows the string must handle null.
     */
    @SerializedName("taxesWithServiceCharge")
    private double taxesWithServiceCharge;


    @SerializedName("taxesWithServiceChargeFormatted")
    private String taxesWithServiceChargeFormatted;


    /**
     * Both forms of this amount come straight from the JSON, and nothing here derives the
     * formatted string from the double, so the two hold whatever the server sent.
     */
    @SerializedName("discountAnyAmount")
    private double discountAnyAmount;

    @SerializedName("discountAnyAmountFormatted")
    private String discountAnyAmountFormatted;

    @SerializedName("userNetSales")
    private double userNetSales;

    @SerializedName("userNetSalesFormatted")
    private String userNetSalesFormatted;

    /**
     * No field is computed from another; userNetPayable, for example, is not rebuilt from
     * userNetSales, discountAnyAmount and taxesWithServiceCharge.
     */
    @SerializedName("userNetPayable")
    private double userNetPayable;

    @SerializedName("userNetPayableFormatted")
    private String userNetPayableFormatted;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public double getTaxesWithServiceCharge() {
        return taxesWithServiceCharge;
    }

    public void setTaxesWithServiceCharge(double taxesWithServiceCharge) {
        this.taxesWithServiceCharge = taxesWithServiceCharge;
    }

    public String getTaxesWithServiceChargeFormatted() {
        return taxesWithServiceChargeFormatted;
    }

    public void setTaxesWithServiceChargeFormatted(String taxesWithServiceChargeFormatted) {
        this.taxesWithServiceChargeFormatted = taxesWithServiceChargeFormatted;
    }


    public double getDiscountAnyAmount() {
        return discountAnyAmount;
    }

    public void setDiscountAnyAmount(double discountAnyAmount) {
        this.discountAnyAmount = discountAnyAmount;
    }

    public String getDiscountAnyAmountFormatted() {
        return discountAnyAmountFormatted;
    }

    public void setDiscountAnyAmountFormatted(String discountAnyAmountFormatted) {
        this.discountAnyAmountFormatted = discountAnyAmountFormatted;
    }

    public double getUserNetSales() {
        return userNetSales;
    }

    public void setUserNetSales(double userNetSales) {
        this.userNetSales = userNetSales;
    }

    public String getUserNetSalesFormatted() {
        return userNetSalesFormatted;
    }

    public void setUserNetSalesFormatted(String userNetSalesFormatted) {
        this.userNetSalesFormatted = userNetSalesFormatted;
    }

    public double getUserNetPayable() {
        return userNetPayable;
    }

    public void setUserNetPayable(double userNetPayable) {
        this.userNetPayable = userNetPayable;
    }

    public String getUserNetPayableFormatted() {
        return userNetPayableFormatted;
    }

    public void setUserNetPayableFormatted(String userNetPayableFormatted) {
        this.userNetPayableFormatted = userNetPayableFormatted;
    }
}
