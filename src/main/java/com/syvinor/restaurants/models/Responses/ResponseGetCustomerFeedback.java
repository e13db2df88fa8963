/*
 * Reply read by Gson holding a numeric status code and one CustomerFeedBack object from the JSON
 * key feedback; a missing key leaves feedBack null and statusCode 0.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;
import com.syvinor.restaurants.models.CustomerFeedBack;

public class ResponseGetCustomerFeedback {
    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("feedback")
    private CustomerFeedBack feedBack;

    public CustomerFeedBack getFeedBack() {
        return feedBack;
    }

    public void setFeedBack(CustomerFeedBack feedBack) {
        this.feedBack = feedBack;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
