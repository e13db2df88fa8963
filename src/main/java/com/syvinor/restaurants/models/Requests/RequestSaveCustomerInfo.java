/*
 * Declares an empty request type with no fields or methods.
 */
package com.syvinor.restaurants.models.Requests;

public class RequestSaveCustomerInfo {
}
