package com.syvinor.restaurants.models.Requests;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Filters and page of the order history. Kotlin callers assign the properties, so each has a
 * getter and a setter.
 */
public class RequestOrderSummary {

    @SerializedName("serviceList")
    private List<Integer> serviceList;

    @SerializedName("paymentList")
    private List<Integer> paymentList;

    @SerializedName("page")
    private int page;

    public List<Integer> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<Integer> serviceList) {
        this.serviceList = serviceList;
    }

    public List<Integer> getPaymentList() {
        return paymentList;
    }

    public void setPaymentList(List<Integer> paymentList) {
        this.paymentList = paymentList;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
