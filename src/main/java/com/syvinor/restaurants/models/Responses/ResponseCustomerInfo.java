/*
 * Customer lookup reply read by Gson. It holds a status code and a nested CustomerInfo with
 * contact and reward details. It also carries order-level figures: an order id, a net payable
 * amount with its formatted string, remaining credit and an int due status.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseCustomerInfo {

    @Expose
    @SerializedName("statusCode")
    private int statusCode;

    /**
     * The field is spelled customerinfo, but its accessors are getCustomerInfo and
     * setCustomerInfo. Gson goes by the field and its annotation, so the JSON key is customerInfo.
     */
    @Expose
    @SerializedName("customerInfo")
    private CustomerInfo customerinfo;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("userNetPayable")
    private double userNetPayable;

    @SerializedName("userNetPayableFormatted")
    private String userNetPayableFormatted;

    /**
     * Primitive fields such as creditLimitLeft and dueStatus read as 0 when absent, so a missing
     * value cannot be told apart from a real zero.
     */
    @SerializedName("creditLimitLeft")
    private double creditLimitLeft;

    @SerializedName("dueStatus")
    private int dueStatus;

    public CustomerInfo getCustomerInfo() {
        return customerinfo;
    }

    public void setCustomerInfo(CustomerInfo customerinfo) {
        this.customerinfo = customerinfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public double getCreditLimitLeft() {
        return creditLimitLeft;
    }

    public void setCreditLimitLeft(double creditLimitLeft) {
        this.creditLimitLeft = creditLimitLeft;
    }

    public int getDueStatus() {
        return dueStatus;
    }

    public void setDueStatus(int dueStatus) {
        this.dueStatus = dueStatus;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public static class CustomerInfo {
        @Expose
        @SerializedName("contact_name")
        private String contactName;

        @SerializedName("contact_email")
        private String contactEmail;

        @Expose
        @SerializedName("reward_points")
        private int rewardPoints;

        @Expose
        @SerializedName("equivalent_amount")
        private double equivalentAmount;

        public double getEquivalentAmount() {
            return equivalentAmount;
        }

        public void setEquivalentAmount(double equivalentAmount) {
            this.equivalentAmount = equivalentAmount;
        }

        public int getRewardPoints() {
            return rewardPoints;
        }

        public void setRewardPoints(int rewardPoints) {
            this.rewardPoints = rewardPoints;
        }

        /**
         * Although it is declared after the methods, this field is still mapped, because Gson
         * reads fields regardless of where they sit in the class.
         */
        @SerializedName("address")
        private String address;

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactEmail() {
            return contactEmail;
        }

        public void setContactEmail(String contactEmail) {
            this.contactEmail = contactEmail;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
