package com.syvinor.restaurants.models.Responses;

/**
 * new-reservation and update-reservation answer like get-reservation: a status and the
 * reservation.
 */
public class ResponseAddUpdateReservation extends ResponseGetReservation {
}
