/*
 * Built with setters and written out by Gson: a dish id and quantity, plus three lists of ids that
 * select the dish's options, add-ons and add-on group choices.
 */
package com.syvinor.restaurants.models.Requests;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One chosen free dish of QueryAddFreeItemsToCart.
 */
public class QueryAddFreeItem {

    @SerializedName("dishId")
    private int dishId;

    @SerializedName("quantity")
    private int quantity;

    /**
     * A list left unset stays null and Gson omits its key, while an empty list is written as [].
     */
    @SerializedName("optionsChoiceIds")
    private List<Integer> optionsChoiceIds;

    @SerializedName("addonIds")
    private List<Integer> addonIds;

    @SerializedName("addonGroupChoiceIds")
    private List<Integer> addonGroupChoiceIds;

    public void setDishId(int dishId) {
        this.dishId = dishId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setOptionsChoiceIds(List<Integer> optionsChoiceIds) {
        this.optionsChoiceIds = optionsChoiceIds;
    }

    public void setAddonIds(List<Integer> addonIds) {
        this.addonIds = addonIds;
    }

    public void setAddonGroupChoiceIds(List<Integer> addonGroupChoiceIds) {
        this.addonGroupChoiceIds = addonGroupChoiceIds;
    }
}
