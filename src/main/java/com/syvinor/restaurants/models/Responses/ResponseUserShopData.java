/*
 * Wraps the shop list one level down: the reply's data object holds a shops array, reached through
 * getData().getShops().
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get-shop-list. status is the text "true" or "false".
 */
public class ResponseUserShopData {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Holder for the data key. Its shops list is null when that key is absent, and getData itself
     * returns null when data is missing.
     */
    public static class Data {

        @SerializedName("shops")
        private List<ResponseShopList> shops;

        public List<ResponseShopList> getShops() {
            return shops;
        }
    }
}
