/*
 * Names a temporary order and the cart lines to move out of it. Each line is a DishInfo holding
 * the line's index in the cart and the quantity to move.
 */
package com.syvinor.restaurants.models.Requests;

import com.google.gson.annotations.SerializedName;
import com.syvinor.restaurants.models.DishInfo;

import java.util.List;

public class RequestSplitOrder {

    @SerializedName("temporaryOrderId")
    private int temporaryOrderId;

    @SerializedName("dishInfoList")
    private List<DishInfo> dishInfoList;

    public void setTemporaryOrderId(int temporaryOrderId) {
        this.temporaryOrderId = temporaryOrderId;
    }

    public void setDishInfoList(List<DishInfo> dishInfoList) {
        this.dishInfoList = dishInfoList;
    }
}
