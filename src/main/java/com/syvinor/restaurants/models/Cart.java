/*
 * Gson model of the cart response, holding a status code, the order with its lines, the free items
 * and an error message. Each field is filled from the JSON key named in its @SerializedName tag;
 * the free items come from the key freeItemList.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of get-cart-item, also kept as AppData.cart and posted on the EventBus.
 */
public class Cart {

    @SerializedName("status")
    private int status;

    @SerializedName("items")
    private Order items;

    /**
     * Gson leaves this null when the JSON has no freeItemList key.
     */
    @SerializedName("freeItemList")
    private List<FreeItem> freeItems;

    @SerializedName("error")
    private String error;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Order getItems() {
        return items;
    }

    public void setItems(Order items) {
        this.items = items;
    }

    public List<FreeItem> getFreeItems() {
        return freeItems;
    }

    public void setFreeItems(List<FreeItem> freeItems) {
        this.freeItems = freeItems;
    }

    /**
     * There is no setter for this field, so only Gson fills it.
     */
    public String getError() {
        return error;
    }
}
