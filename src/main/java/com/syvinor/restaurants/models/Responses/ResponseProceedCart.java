/*
 * Reply read by Gson carrying an order id, the net payable amount, and a remaining amount with its
 * server-formatted string.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseProceedCart {

    @Expose
    @SerializedName("orderId")
    private String orderId;

    @Expose
    @SerializedName("userNetPayable")
    private double userNetPayable;

    /**
     * Taken as sent; nothing here computes it from userNetPayable.
     */
    @SerializedName("remainingAmount")
    private double remainingAmount;

    @SerializedName("remainingAmountFormatted")
    private String remainingAmountFormatted;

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
