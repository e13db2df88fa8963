/*
 * Only ever written: setters fill the credentials and the DeviceInfo, and Gson turns the fields
 * into the request JSON.
 */
package com.syvinor.restaurants.models.Requests;

import com.google.gson.annotations.SerializedName;
import com.syvinor.restaurants.models.DeviceInfo;

/**
 * Body of login and switch-user. shopId and fcmToken stay null, and so are left out, when not set.
 */
public class RequestLogin {

    @SerializedName("username")
    private String username;

    /**
     * The password is held as given and written unchanged into the JSON; there is no getter to
     * read it back.
     */
    @SerializedName("password")
    private String password;

    @SerializedName("shopId")
    private String shopId;

    @SerializedName("fcmToken")
    private String fcmToken;

    /**
     * Written as a nested JSON object under the key deviceInfo.
     */
    @SerializedName("deviceInfo")
    private DeviceInfo deviceInfo;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
