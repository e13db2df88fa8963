/*
 * Gson model holding the discounts read from the JSON key discountList; it adds nothing beyond the
 * accessors and toString, and it is not Serializable.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Discount {

    @SerializedName("discountList")
    private List<DiscountListItem> discountList;

    public void setDiscountList(List<DiscountListItem> discountList) {
        this.discountList = discountList;
    }

    public List<DiscountListItem> getDiscountList() {
        return discountList;
    }

    @Override
    public String toString() {
        return
                "Discount{" +
                        "discountList = '" + discountList + '\'' +
                        "}";
    }
}
