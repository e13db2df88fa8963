/*
 * Loads the order summary from the server: each fetch builds a request from the selected service
 * and payment lists, sends it with the stored API token through HelperClass, and publishes the
 * result to data or the error message to apiError.
 */
package com.syvinor.restaurants.viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.syvinor.restaurants.models.Requests.RequestOrderSummary
import com.syvinor.restaurants.models.Responses.ResponseOrderSummary
import com.syvinor.restaurants.utils.HelperClass
import com.syvinor.restaurants.utils.SharedPrefUtil

class OrderHistoryViewModel : ViewModel() {

    var data: MutableLiveData<ResponseOrderSummary> = MutableLiveData(ResponseOrderSummary())

    var apiError: MutableLiveData<String>? = null

    private val selectedServicesList: MutableList<Int> = mutableListOf()
    private val selectedPaymentList: MutableList<Int> = mutableListOf()

    fun getOrderSummary(): MutableLiveData<ResponseOrderSummary> = data

    fun fetchOrderHistoryFromServer(context: Context) {
        val token: String = SharedPrefUtil.getInstance().getApiToken(context)

        val request = RequestOrderSummary().apply {
            this.setServiceList(selectedServicesList)
            this.setPaymentList(selectedPaymentList)
        }

        HelperClass.getInstance().getOrderSummary(
            context,
            token,
            request,
            object : HelperClass.ResponseListener<ResponseOrderSummary> {
                override fun onSuccess(data: ResponseOrderSummary) {
                    // postValue can be called from any thread; observers receive the value later
                    // on the main thread.
                    this@OrderHistoryViewModel.data.postValue(data)
                }

                override fun onFailure(error: String) {
                    // setValue must run on the main thread, so both assignments share one posted
                    // block; active observers get the error and then null, so the old message is
                    // not redelivered.
                    Handler(Looper.getMainLooper()).post {
                        apiError?.value = error
                        apiError?.value = null // To clear this message for further calls
                    }
                }

            })
    }
}
