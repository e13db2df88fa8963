/*
 * Holds the result of a redeem-and-proceed call as Gson maps it from JSON: the amount the user
 * still pays, the order id, the customer, and the remaining amount as both a number and
 * preformatted text. Callers read the fields through the getters after deserialization, and the
 * setters only overwrite fields.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvinor.restaurants.models.Customer;

public class ResponseRedeemAndProceed {

    @SerializedName("remainingAmount")
    private double remainingAmount;

    @Expose
    @SerializedName("userNetPayable")
    private double userNetPayable;

    @Expose
    @SerializedName("orderId")
    private String orderId;

    @Expose
    @SerializedName("customer")
    private Customer customer;

    @SerializedName("remainingAmountFormatted")
    private String remainingAmountFormatted;

    /**
     * Gson can use this no-argument constructor, so any key missing from the JSON leaves the
     * doubles at 0.0 and the references at null.
     */
    public ResponseRedeemAndProceed()
    {

    }


    public double getUserNetPayable() {
        return userNetPayable;
    }

    public void setUserNetPayable(double userNetPayable) {
        this.userNetPayable = userNetPayable;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }


    public double getRemainingAmount() {
        return remainingAmount;
    }

    public void setRemainingAmount(double remainingAmount) {
        this.remainingAmount = remainingAmount;
    }


    public String getRemainingAmountFormatted() {
        return remainingAmountFormatted;
    }

    public void setRemainingAmountFormatted(String remainingAmountFormatted) {
        this.remainingAmountFormatted = remainingAmountFormatted;
    }
}
