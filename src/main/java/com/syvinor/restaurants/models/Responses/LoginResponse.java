package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;
import com.syvinor.restaurants.models.LoginResponseData;

/**
 * Reply of login and switch-user. status is the text "true" or "false".
 */
public class LoginResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private LoginResponseData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public LoginResponseData getData() {
        return data;
    }
}
