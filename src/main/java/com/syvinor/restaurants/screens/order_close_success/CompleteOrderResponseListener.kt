package com.syvinor.restaurants.screens.order_close_success

import com.syvinor.restaurants.models.Responses.ResponseCloseOrder
import com.syvinor.restaurants.utils.HelperClass
import es.dmoral.toasty.Toasty

/**
 * Result of closing the order from the close screen: on success the chosen receipt action runs
 * and the screen returns to the main screen.
 */
class CompleteOrderResponseListener(private val activity: OrderCloseSuccessActivity) :
    HelperClass.ResponseListener<ResponseCloseOrder> {

    override fun onSuccess(data: ResponseCloseOrder?) {
        Toasty.success(activity, "Order Closed").show()
        activity.handleOrderDone()
    }

    override fun onFailure(errorMsg: String?) {
        Toasty.error(activity, errorMsg ?: "Couldn't close the order").show()
    }
}
