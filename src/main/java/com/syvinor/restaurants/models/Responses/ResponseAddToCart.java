package com.syvinor.restaurants.models.Responses;

/**
 * Reply of add-item-to-cart-v2, which nothing calls; none of its keys are read.
 */
public class ResponseAddToCart {
}
