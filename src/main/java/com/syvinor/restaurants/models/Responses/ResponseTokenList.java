/*
 * Reads the availableTokenList array of strings; this reply class has no status key.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseTokenList {

    @SerializedName("availableTokenList")
    private List<String> availableTokenList;

    public List<String> getAvailableTokenList() {
        return availableTokenList;
    }
}
