/*
 * Read-only record of one payment: the shop's payment mode key, the payment type name, a charge,
 * and whether that charge is included.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One payment of an order (Order.transactionList).
 */
public class TransactionItem implements Serializable {

    @SerializedName("shopPaymentModeKey")
    private String shopPaymentModeKey;

    @SerializedName("paymentModeTypeName")
    private String paymentModeTypeName;

    @SerializedName("paymentCharge")
    private double paymentCharge;

    /**
     * With the key missing, Gson leaves this false and paymentCharge at 0.0, so the payment reads
     * as a zero charge that is not included.
     */
    @SerializedName("isPaymentChargeIncluded")
    private boolean isPaymentChargeIncluded;

    public String getShopPaymentModeKey() {
        return shopPaymentModeKey;
    }

    public String getPaymentModeTypeName() {
        return paymentModeTypeName;
    }

    public double getPaymentCharge() {
        return paymentCharge;
    }

    public boolean isPaymentChargeIncluded() {
        return isPaymentChargeIncluded;
    }
}
