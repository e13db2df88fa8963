/*
 * Email-receipt reply with only PostResponse's numeric status and message.
 */
package com.syvinor.restaurants.models.Responses;

public class ResponseEmailReceipt extends PostResponse {
}
