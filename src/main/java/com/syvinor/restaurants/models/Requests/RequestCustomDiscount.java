/*
 * Applies a manual discount to a temporary order, sending the discount amount, a type code and an
 * anyDiscount value under JSON keys of the same names. All numeric fields default to zero when
 * unset.
 */
package com.syvinor.restaurants.models.Requests;

import com.google.gson.annotations.SerializedName;

public class RequestCustomDiscount {
    @SerializedName("anyDiscount")
    private double anyDiscount;
    @SerializedName("temporaryOrderId")
    private int temporaryOrderId;
    @SerializedName("discountAmount")
    private double discountAmount;
    /**
     * The type is an int code passed through as given; this class does not check it against
     * discountAmount.
     */
    @SerializedName("discountType")
    private int discountType;

    public double getAnyDiscount() {
        return anyDiscount;
    }

    public void setAnyDiscount(double anyDiscount) {
        this.anyDiscount = anyDiscount;
    }

    public int getTemporaryOrderId() {
        return temporaryOrderId;
    }

    public void setTemporaryOrderId(int temporaryOrderId) {
        this.temporaryOrderId = temporaryOrderId;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }
}
