/*
 * Lists the shop's services together with a delivery charge.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;
import com.syvinor.restaurants.models.Service;

import java.util.List;

/**
 * The same two keys as in Shop.
 */
public class ResponseService {

    @SerializedName("services")
    private List<Service> services;

    /**
     * A double, so a charge sent as a whole number or a decimal parses either way, and a missing
     * charge reads as 0.0.
     */
    @SerializedName("deliveryCharge")
    private double deliveryCharge;

    public List<Service> getServices() {
        return services;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }
}
