/*
 * Wraps one Shop under the key shop; getShop returns null if that key is missing.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;
import com.syvinor.restaurants.models.Shop;

/**
 * The data of ResponseShopInfo.
 */
public class ResponseShopInfoData {

    @SerializedName("shop")
    private Shop shop;

    public Shop getShop() {
        return shop;
    }
}
