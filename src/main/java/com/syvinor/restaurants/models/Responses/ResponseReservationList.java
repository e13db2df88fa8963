/*
 * Holds a numeric status and a list of Reservation objects read from reservationList. Gson leaves
 * the list null rather than empty when that key is absent.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;
import com.syvinor.restaurants.models.Reservation;

import java.util.List;

public class ResponseReservationList {

    @SerializedName("status")
    private int status;

    @SerializedName("reservationList")
    private List<Reservation> reservationList;

    public int getStatus() {
        return status;
    }

    public List<Reservation> getReservationList() {
        return reservationList;
    }
}
