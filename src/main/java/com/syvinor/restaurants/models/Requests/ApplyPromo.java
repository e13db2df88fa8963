/*
 * Carries a promo code and the temporary order id it targets; Gson reads and writes each field
 * under the JSON key named in its annotation.
 */
package com.syvinor.restaurants.models.Requests;

import com.google.gson.annotations.SerializedName;

public class ApplyPromo {
    @SerializedName("promoCode")
    private String promoCode;
    /**
     * Left unset, this int stays 0 rather than null.
     */
    @SerializedName("temporaryOrderId")
    private int temporaryOrderId;






    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }
    public int getTemporaryOrderId() {
        return temporaryOrderId;
    }

    public void setTemporaryOrderId(int temporaryOrderId) {
        this.temporaryOrderId = temporaryOrderId;
    }
}
