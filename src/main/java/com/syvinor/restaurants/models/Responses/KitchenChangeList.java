/*
 * Holds one map from string keys to lists of Dish objects; since the field has no @SerializedName,
 * Gson reads the map from a JSON key named kitchenListValues.
 */
package com.syvinor.restaurants.models.Responses;

import java.util.HashMap;
import java.util.List;

public class KitchenChangeList {

    /**
     * Stays null until a setter or Gson fills it, so callers should check before iterating.
     */
    private HashMap<String, List<com.syvinor.restaurants.models.Dish>> kitchenListValues;

    public KitchenChangeList() {
    }

    public HashMap<String, List<com.syvinor.restaurants.models.Dish>> getKitchenListValues() {
        return kitchenListValues;
    }

    public void setKitchenListValues(HashMap<String, List<com.syvinor.restaurants.models.Dish>> kitchenListValues) {
        this.kitchenListValues = kitchenListValues;
    }
}
