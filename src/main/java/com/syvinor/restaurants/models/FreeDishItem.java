/*
 * Holds one free dish line that Gson reads from and writes to JSON, with each field bound to the
 * key named in its annotation. It is a plain mutable bean: setters store values as given and
 * getters return them, with no checks and no derived state. Because it implements Serializable, it
 * can also pass through Java serialization.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FreeDishItem implements Serializable {
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("customerNote")
    private String customerNote;
    @SerializedName("dishId")
    private int dishId;
    @SerializedName("title")
    private String title;
    @SerializedName("addonCount")
    private int addonCount;
    /**
     * Kept as an int rather than a boolean, so it maps a numeric JSON value, and nothing here
     * limits which numbers it may hold.
     */
    @SerializedName("isFreeDish")
    private int isFreeDish;
    @SerializedName("details")
    private String details;

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setCustomerNote(String customerNote) {
        this.customerNote = customerNote;
    }

    public String getCustomerNote() {
        return customerNote;
    }

    public void setDishId(int dishId) {
        this.dishId = dishId;
    }

    public int getDishId() {
        return dishId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setAddonCount(int addonCount) {
        this.addonCount = addonCount; }

    public int getAddonCount() {
        return addonCount;
    }

    public void setIsFreeDish(int isFreeDish){
        this.isFreeDish = isFreeDish;
    }

    public int getIsFreeDish(){
        return isFreeDish;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    @Override
    public String toString(){
        return
                "FreeDishItem{" +
                        "quantity = '" + quantity + '\'' +
                        ",customerNote = '" + customerNote + '\'' +
                        ",dishId = '" + dishId + '\'' +
                        ",title = '" + title + '\'' +
                        ",addonCount = '" + addonCount + '\'' +
                        ",isFreeDish = '" + isFreeDish + '\'' +
                        "}";
    }
}
