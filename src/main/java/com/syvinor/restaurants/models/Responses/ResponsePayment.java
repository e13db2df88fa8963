/*
 * Payment options read by Gson. Each PaymentMode has a type id, a name and a list of ModeKey
 * entries. Each ModeKey carries its own id, key, charge, a boolean for whether the charge is
 * included, and int flags for default and due.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponsePayment {

    @SerializedName("status")
    private int status;

    /**
     * Null when the key is missing, so callers that walk the modes and their keys need null checks
     * at both levels.
     */
    @SerializedName("paymentModeList")
    private List<PaymentMode> paymentModeList;

    public List<PaymentMode> getPaymentModeList() {
        return paymentModeList;
    }

    public void setPaymentModeList(List<PaymentMode> paymentModeList) {
        this.paymentModeList = paymentModeList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One payment type that groups several ModeKey entries read from modeKeyList.
     */
    public static class PaymentMode{

        @SerializedName("modeTypeId")
        private int modeTypeId;

        @SerializedName("modeTypeName")
        private String modeTypeName;

        @SerializedName("modeKeyList")
        private List<ModeKey> modeKeyList;

        public int getModeTypeId() {
            return modeTypeId;
        }

        public void setModeTypeId(int modeTypeId) {
            this.modeTypeId = modeTypeId;
        }

        public String getModeTypeName() {
            return modeTypeName;
        }

        public void setModeTypeName(String modeTypeName) {
            this.modeTypeName = modeTypeName;
        }

        public List<ModeKey> getModeKeyList() {
            return modeKeyList;
        }

        public void setModeKeyList(List<ModeKey> modeKeyList) {
            this.modeKeyList = modeKeyList;
        }

        /**
         * A selectable option within a mode. It repeats modeTypeName, so the name is at hand
         * without a link back to the enclosing PaymentMode, which this static nested class does
         * not hold.
         */
        public static class ModeKey {
            @SerializedName("id")
            private int id;

            @SerializedName("modeKey")
            private String modeKey;

            @SerializedName("modeCharge")
            private double modeCharge;

            /**
             * Read as a JSON boolean, whereas isDefault and isDue below are ints.
             */
            @SerializedName("modeChargeIncluded")
            private boolean modeChargeIncluded;

            @SerializedName("modeTypeName")
            private String modeTypeName;

            /**
             * Stored as the int the JSON supplies; isDefault() turns it into a boolean.
             */
            @SerializedName("isDefault")
            private int isDefault;

            /**
             * Kept as a raw int with no boolean helper, unlike isDefault, so callers compare it
             * themselves.
             */
            @SerializedName("isDue")
            private int isDue;


            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getModeKey() {
                return modeKey;
            }

            public void setModeKey(String modeKey) {
                this.modeKey = modeKey;
            }

            public double getModeCharge() {
                return modeCharge;
            }

            public void setModeCharge(double modeCharge) {
                this.modeCharge = modeCharge;
            }

            public boolean isModeChargeIncluded() {
                return modeChargeIncluded;
            }

            public void setModeChargeIncluded(boolean modeChargeIncluded) {
                this.modeChargeIncluded = modeChargeIncluded;
            }

            public String getModeTypeName() {
                return modeTypeName;
            }

            public void setModeTypeName(String modeTypeName) {
                this.modeTypeName = modeTypeName;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }

            /**
             * True only when the flag equals exactly 1, so 0, 2 and -1 all give false. Gson
             * ignores methods, so having both this and getIsDefault does not affect parsing.
             */
            public boolean isDefault(){
                return isDefault==1;
            }

            public int getIsDue() {
                return isDue;
            }

            public void setIsDue(int isDue) {
                this.isDue = isDue;
            }
        }
    }
}
