/*
 * Reuses every key of ResponseAddUpdateToCart for the bill-item reply and adds nothing.
 */
package com.syvinor.restaurants.models.Responses;

public class ResponseAddBillItemToCart extends ResponseAddUpdateToCart {
}
