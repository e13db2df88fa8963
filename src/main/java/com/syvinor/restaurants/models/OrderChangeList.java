/*
 * Wraps a single KitchenWiseCart under the JSON key order, so Gson reads an object of the form
 * {"order": {...}}.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

public class OrderChangeList {

    @SerializedName("order")
    private KitchenWiseCart kitchenWiseCart;

    public KitchenWiseCart getKitchenWiseCart() {
        return kitchenWiseCart;
    }

    public void setKitchenWiseCart(KitchenWiseCart kitchenWiseCart) {
        this.kitchenWiseCart = kitchenWiseCart;
    }
}
