/*
 * Maps string keys to entries that each wrap one list of Dish objects, which adds one level of
 * nesting compared with a map of bare lists.
 */
package com.syvinor.restaurants.models.Responses;

import java.util.HashMap;
import java.util.List;

public class KitchenItemList {

    private HashMap<String, KitchenItemListEntry> kitchenListValues;

    public HashMap<String, KitchenItemListEntry> getKitchenListValues() {
        return kitchenListValues;
    }

    public void setKitchenListValues(HashMap<String, KitchenItemListEntry> kitchenListValues) {
        this.kitchenListValues = kitchenListValues;
    }

    /**
     * Each entry's list comes from a JSON key named itemList, and it stays null when that key is
     * absent.
     */
    public static class KitchenItemListEntry {
        private List<com.syvinor.restaurants.models.Dish> itemList;

        public List<com.syvinor.restaurants.models.Dish> getItemList() {
            return itemList;
        }

        public void setItemList(List<com.syvinor.restaurants.models.Dish> itemList) {
            this.itemList = itemList;
        }
    }
}
