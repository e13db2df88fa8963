/*
 * Asks that free items tied to one offer be added to a temporary order's cart. The order id, the
 * offer id and the item list each map to a JSON key of the same name.
 */
package com.syvinor.restaurants.models.Requests;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QueryAddFreeItemsToCart {
    @SerializedName("temporaryOrderId")
    private int temporaryOrderId;
    @SerializedName("offerId")
    private int offerId;
    /**
     * The setter stores the caller's list itself, so later changes to that list appear when the
     * request is serialized.
     */
    @SerializedName("freeItems")
    private List<QueryAddFreeItem> freeItems;

    public int getTemporaryOrderId() {
        return temporaryOrderId;
    }

    public void setTemporaryOrderId(int temporaryOrderId) {
        this.temporaryOrderId = temporaryOrderId;
    }

    public int getOfferId() {
        return offerId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public List<QueryAddFreeItem> getFreeItems() {
        return freeItems;
    }

    public void setFreeItems(List<QueryAddFreeItem> freeItems) {
        this.freeItems = freeItems;
    }


}
