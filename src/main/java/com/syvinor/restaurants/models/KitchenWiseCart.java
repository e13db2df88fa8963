/*
 * Bundles an order as sent to kitchens: operator, service, reference, send time, a table flag, the
 * item list grouped by kitchen and a temporary order id, all bound to JSON by Gson.
 * OrderChangeList wraps one of these under the key order.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvinor.restaurants.models.Responses.KitchenItemList;

public class KitchenWiseCart {
    @Expose
    @SerializedName("operator")
    private Operator operator;
    @Expose
    @SerializedName("service")
    private Service service;
    @Expose
    @SerializedName("reference")
    private String reference;
    /**
     * sentAt is kept as the string it was given, with no date parsing or format check here.
     */
    @Expose
    @SerializedName("sentAt")
    private String sentAt;
    @Expose
    @SerializedName("isTable")
    private boolean isTable;
    /**
     * The Java name differs from the JSON key, which is kitchenList.
     */
    @Expose
    @SerializedName("kitchenList")
    private KitchenItemList kitchenWiseItemList;
    @Expose
    @SerializedName("temporaryOrderId")
    private int temporaryOrderId;

    public int getTemporaryOrderId() { return temporaryOrderId; }

    public void setTemporaryOrderId(int temporaryOrderId) { this.temporaryOrderId = temporaryOrderId;}
    public Operator getOperator() {
        return operator;
    }

    public void setOperator(Operator operator) {
        this.operator = operator;
    }

    public Service getService() {
        return service;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getSentAt() {
        return sentAt;
    }

    public void setSentAt(String sentAt) {
        this.sentAt = sentAt;
    }

    /**
     * The accessors for isTable are named isTable() and setTable(), following the bean convention
     * for booleans.
     */
    public boolean isTable() {
        return isTable;
    }

    public void setTable(boolean table) {
        isTable = table;
    }

    public KitchenItemList getKitchenWiseItemList() {
        return kitchenWiseItemList;
    }

    public void setKitchenWiseItemList(KitchenItemList kitchenWiseItemList) {
        this.kitchenWiseItemList = kitchenWiseItemList;
    }
}
