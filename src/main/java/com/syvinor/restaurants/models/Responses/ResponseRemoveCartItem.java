/*
 * Holds a numeric status, the msg text, the updated Order under items, and a list of FreeItem
 * entries.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;
import com.syvinor.restaurants.models.FreeItem;
import com.syvinor.restaurants.models.Order;

import java.util.List;

/**
 * Reply of remove-cart-item and process-order.
 */
public class ResponseRemoveCartItem {

    @SerializedName("status")
    private int status;

    @SerializedName("msg")
    private String msg;

    @SerializedName("items")
    private Order items;

    /**
     * freeItemList is null when the reply omits it, so it needs a null check before it is looped
     * over.
     */
    @SerializedName("freeItemList")
    private List<FreeItem> freeItemList;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Order getItems() {
        return items;
    }

    public List<FreeItem> getFreeItemList() {
        return freeItemList;
    }
}
