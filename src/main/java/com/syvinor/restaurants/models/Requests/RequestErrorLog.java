package com.syvinor.restaurants.models.Requests;

import com.google.gson.annotations.SerializedName;

/**
 * deviceInfo is the OS version text here, not the DeviceInfo object of a login.
 */
public class RequestErrorLog {

    @SerializedName("deviceInfo")
    private String deviceInfo;

    @SerializedName("message")
    private String message;

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
