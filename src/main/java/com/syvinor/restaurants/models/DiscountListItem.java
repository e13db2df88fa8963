/*
 * Gson model for one discount rule: a mode and an amount, a minimum order value, date and time
 * bounds kept as strings, the shop it belongs to and the categories it covers. The class only
 * stores these values. Nothing in it compares an order total with minimumOrder or a current time
 * with the date and time bounds, so any such check must be done by the code that uses it.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscountListItem {

    /**
     * Raw int from the JSON, stored without interpretation; this class defines no mapping from
     * mode values to how amount is applied.
     */
    @SerializedName("mode")
    private int mode;

    @SerializedName("amount")
    private double amount;

    @SerializedName("discountName")
    private String discountName;

    /**
     * Dates and times stay as the JSON strings and are not parsed here, so their format is
     * whatever the JSON holds.
     */
    @SerializedName("endDate")
    private String endDate;

    /**
     * A double, so a value missing from the JSON reads as 0.0.
     */
    @SerializedName("minimumOrder")
    private double minimumOrder;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("shopId")
    private int shopId;

    /**
     * Declared as List<Object>, which makes Gson build a generic map or primitive for each entry
     * instead of a typed category object.
     */
    @SerializedName("categories")
    private List<Object> categories;

    @SerializedName("endTime")
    private String endTime;

    @SerializedName("discountId")
    private int discountId;

    @SerializedName("startDate")
    private String startDate;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setMinimumOrder(double minimumOrder) {
        this.minimumOrder = minimumOrder;
    }

    public double getMinimumOrder() {
        return minimumOrder;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setCategories(List<Object> categories) {
        this.categories = categories;
    }

    public List<Object> getCategories() {
        return categories;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    public int getDiscountId() {
        return discountId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartDate() {
        return startDate;
    }

    @Override
    public String toString() {
        return
                "DiscountListItem{" +
                        "mode = '" + mode + '\'' +
                        ",amount = '" + amount + '\'' +
                        ",discountName = '" + discountName + '\'' +
                        ",endDate = '" + endDate + '\'' +
                        ",minimumOrder = '" + minimumOrder + '\'' +
                        ",startTime = '" + startTime + '\'' +
                        ",shopId = '" + shopId + '\'' +
                        ",categories = '" + categories + '\'' +
                        ",endTime = '" + endTime + '\'' +
                        ",discountId = '" + discountId + '\'' +
                        ",startDate = '" + startDate + '\'' +
                        "}";
    }
}
