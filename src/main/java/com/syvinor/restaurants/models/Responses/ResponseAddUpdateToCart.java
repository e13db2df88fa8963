/*
 * Reply shape read by Gson through @SerializedName keys, holding an Order, a list of FreeItem, a
 * text status and a numeric status code.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;
import com.syvinor.restaurants.models.FreeItem;
import com.syvinor.restaurants.models.Order;

import java.util.List;

public class ResponseAddUpdateToCart {

    @SerializedName("items")
    private Order items;

    /**
     * The JSON key is freeItemList while the field is freeItems; Gson reads the annotation, not
     * the field name, so only a change to the annotation alters what is parsed.
     */
    @SerializedName("freeItemList")
    private List<FreeItem> freeItems;

    @SerializedName("status")
    private String status;

    /**
     * Stays 0 when the key is absent, because Gson leaves a primitive at its default, so a missing
     * code cannot be told from a real 0.
     */
    @SerializedName("statusCode")
    private int statusCode;

    public Order getItems() {
        return items;
    }

    public void setItems(Order items) {
        this.items = items;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public List<FreeItem> getFreeItems() {
        return freeItems;
    }

    public void setFreeItems(List<FreeItem> freeItems) {
        this.freeItems = freeItems;
    }

    /**
     * Builds a debug string from all four fields, relying on the toString of Order and of each
     * FreeItem for nested content; a null field prints as null.
     */
    @Override
    public String toString() {
        return "ResponseAddUpdateToCart{" +
                "items=" + items +
                ", status='" + status + '\'' +
                ", statusCode=" + statusCode +
                ", freeItems=" + freeItems +
                '}';
    }
}
