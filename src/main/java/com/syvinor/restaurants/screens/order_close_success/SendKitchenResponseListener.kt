package com.syvinor.restaurants.screens.order_close_success

import com.syvinor.restaurants.utils.HelperClass
import es.dmoral.toasty.Toasty

/**
 * Result of sending the order to the kitchen from the close screen.
 */
class SendKitchenResponseListener(private val activity: OrderCloseSuccessActivity) :
    HelperClass.ResponseListener<Boolean> {

    override fun onSuccess(data: Boolean?) {
        Toasty.success(activity, "Order Sent to Kitchen").show()
    }

    override fun onFailure(errorMsg: String?) {
        Toasty.error(activity, "Couldn't send to kitchen").show()
    }
}
