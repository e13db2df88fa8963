package com.syvinor.restaurants.models.Responses;

/**
 * Element of the get-shop-menu-category reply, which nothing calls; none of its keys are read.
 */
public class ResponseMenuCategory {
}
