/*
 * Closes a temporary order with its payment split across several payment modes. Each
 * PaymentInfoEntity pairs a mode id with the amount paid through it, and the list goes out under
 * paymentInfo next to the order id and a details string. Every field carries @Expose, so it is
 * still written by a Gson instance set to serialize only exposed fields.
 */
package com.syvinor.restaurants.models.Requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestCloseOrderMultiplePaymentModes {

    @Expose
    @SerializedName("details")
    private String details;
    @Expose
    @SerializedName("temporaryOrderId")
    private int temporaryOrderId;
    @Expose
    @SerializedName("paymentInfo")
    private List<PaymentInfoEntity> paymentInfo;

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

    public int getTemporaryOrderId() {
        return temporaryOrderId;
    }

    public void setTemporaryOrderId(int temporaryOrderId) {
        this.temporaryOrderId = temporaryOrderId;
    }

    /**
     * A static nested class, so entries can be created without an outer request instance.
     */
    public static class PaymentInfoEntity {
        @Expose
        @SerializedName("amount")
        private double amount;
        @Expose
        @SerializedName("modeId")
        private int modeId;

        /**
         * Takes the mode first and the amount second; for example, new PaymentInfoEntity(3, 120.5)
         * records 120.5 paid through mode 3.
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
