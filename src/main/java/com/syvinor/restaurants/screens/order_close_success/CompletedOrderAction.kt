/*
 * Holds one selectable completion action: a numeric id and its display label.
 */
package com.syvinor.restaurants.screens.order_close_success

data class CompletedOrderAction(
    val actionId: Int,
    val action: String
)
