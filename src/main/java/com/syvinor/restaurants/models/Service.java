/*
 * Describes one service entry, its type name, numeric id and int status, read by Gson from JSON
 * keys of the same names, with plain accessors and Serializable support.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Service implements Serializable {

    @SerializedName("serviceType")
    private String serviceType;

    @SerializedName("serviceId")
    private int serviceId;

    /**
     * An int whose meaning this class does not define; when the key is absent it stays 0.
     */
    @SerializedName("status")
    private int status;


    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

}
