package com.syvinor.restaurants.models.Requests;

/**
 * The preview of a custom discount carries the same keys as RequestCustomDiscount, which applies
 * it.
 */
public class RequestCalculateAnyDiscount extends RequestCustomDiscount {
}
