/*
 * Holds a numeric status and one Reservation, which Gson leaves null when the reply has no
 * reservation key. ResponseAddUpdateReservation inherits both fields.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;
import com.syvinor.restaurants.models.Reservation;

public class ResponseGetReservation {

    @SerializedName("status")
    private int status;

    @SerializedName("reservation")
    private Reservation reservation;

    public int getStatus() {
        return status;
    }

    public Reservation getReservation() {
        return reservation;
    }
}
