/*
 * Finishes a temporary order with a single top-level mode id and details string, plus a list of
 * per-mode payment entries. The outer fields have no @Expose, while the nested entry fields do.
 */
package com.syvinor.restaurants.models.Requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestFinishOrder {
    @SerializedName("temporaryOrderId")
    private int temporaryOrderId;
    /**
     * This top-level mode id is separate from the mode id in each paymentInfo entry; nothing here
     * keeps the two consistent.
     */
    @SerializedName("modeId")
    private int modeId;
    @SerializedName("details")
    private String details;
    @SerializedName("paymentInfo")
    private List<PaymentInfoEntity> paymentInfo;

    public int getTemporaryOrderId() {
        return temporaryOrderId;
    }

    public void setTemporaryOrderId(int temporaryOrderId) {
        this.temporaryOrderId = temporaryOrderId;
    }

    public int getModeId() {
        return modeId;
    }

    public void setModeId(int modeId) {
        this.modeId = modeId;
    }


    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public List<PaymentInfoEntity> getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(List<PaymentInfoEntity> paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    /**
     * Its own type, not the PaymentInfoEntity used for closing orders, even though the fields are
     * the same; one cannot be passed where the other is expected.
     */
    public static class PaymentInfoEntity {
        @Expose
        @SerializedName("modeId")
        private int modeId;
        @Expose
        @SerializedName("amount")
        private double amount;

        /**
         * For example, new PaymentInfoEntity(1, 50.0) records 50.0 paid through mode 1.
         */
        public PaymentInfoEntity(int modeId, double amount) {
            this.amount = amount;
            this.modeId = modeId;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getModeId() {
            return modeId;
        }

        public void setModeId(int modeId) {
            this.modeId = modeId;
        }
    }
}
