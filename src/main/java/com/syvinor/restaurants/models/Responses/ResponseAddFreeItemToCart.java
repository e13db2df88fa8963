/*
 * Reply to adding free items; all of its keys come from ResponseAddUpdateToCart.
 */
package com.syvinor.restaurants.models.Responses;

public class ResponseAddFreeItemToCart extends ResponseAddUpdateToCart {
}
