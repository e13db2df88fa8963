/*
 * Callback that OrderActionsDialog invokes when an accept or decline request returns.
 */
package com.syvinor.restaurants.customWidget

interface OrderAcceptDeclineListener {
    fun onOrderAcceptedOrDeclined()
}
