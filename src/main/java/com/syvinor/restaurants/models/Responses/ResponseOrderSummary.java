/*
 * Order summary read by Gson, made of an int status, a list of Order objects, per-type counts for
 * food delivery, delivery, takeaway and dine-in, totals of orders and completed orders, and a
 * currency string for display.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseOrderSummary {

    @Expose
    @SerializedName("status")
    private int status;

    /**
     * Null when the key is absent and an empty list for an empty JSON array, so callers that
     * iterate it need a null check.
     */
    @Expose
    @SerializedName("orderList")
    private List<com.syvinor.restaurants.models.Order> orderList;

    /**
     * Each count is a separate int sent by the server; nothing here checks that the counts add up
     * to noOfOrders or match the size of orderList, and each reads 0 when its key is missing.
     */
    @Expose
    @SerializedName("foodDeliveryCount")
    private int foodDeliveryCount;

    @Expose
    @SerializedName("deliveryCount")
    private int deliveryCount;

    @Expose
    @SerializedName("takeawayCount")
    private int takeawayCount;

    @Expose
    @SerializedName("dineInCount")
    private int dineInCount;

    /**
     * Kept as the raw string from the JSON; nothing here decodes or converts it.
     */
    @Expose
    @SerializedName("currencyHtmlCode")
    private String currencyHtmlCode;

    /**
     * Like completedOrders, this is taken as sent rather than counted from orderList.
     */
    @Expose
    @SerializedName("noOfOrders")
    private int noOfOrders;

    @Expose
    @SerializedName("completedOrders")
    private int completedOrders;

    public String getCurrencyHtmlCode() {
        return currencyHtmlCode;
    }

    public void setCurrencyHtmlCode(String currencyHtmlCode) {
        this.currencyHtmlCode = currencyHtmlCode;
    }

    public List<com.syvinor.restaurants.models.Order> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<com.syvinor.restaurants.models.Order> orderList) {
        this.orderList = orderList;
    }

    public int getFoodDeliveryCount() {
        return foodDeliveryCount;
    }

    public void setFoodDeliveryCount(int foodDeliveryCount) {
        this.foodDeliveryCount = foodDeliveryCount;
    }

    public int getDeliveryCount() {
        return deliveryCount;
    }

    public void setDeliveryCount(int deliveryCount) {
        this.deliveryCount = deliveryCount;
    }

    public int getTakeawayCount() {
        return takeawayCount;
    }

    public void setTakeawayCount(int takeawayCount) {
        this.takeawayCount = takeawayCount;
    }

    public int getDineInCount() {
        return dineInCount;
    }

    public void setDineInCount(int dineInCount) {
        this.dineInCount = dineInCount;
    }


    public int getNoOfOrders() {
        return noOfOrders;
    }

    public void setNoOfOrders(int noOfOrders) {
        this.noOfOrders = noOfOrders;
    }

    public int getCompletedOrders() {
        return completedOrders;
    }

    public void setCompletedOrders(int completedOrders) {
        this.completedOrders = completedOrders;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
