/*
 * Holds device facts that are only ever written: setters fill the five fields, and Gson reads them
 * straight from the fields when it builds the JSON, so no getters exist.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

/**
 * The device part of a login request.
 */
public class DeviceInfo {

    @SerializedName("deviceOS")
    private String deviceOS;

    /**
     * appType and deviceType are ints, so an unset one is written as 0 rather than left out, as an
     * unset String would be.
     */
    @SerializedName("appType")
    private int appType;

    @SerializedName("connectionType")
    private String connectionType;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("deviceType")
    private int deviceType;

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
