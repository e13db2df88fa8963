package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;

/**
 * The newest app version and whether the installed one must update.
 */
public class ResponseUpdateInfo {

    @SerializedName("version")
    private String version;

    @SerializedName("forceUpdate")
    private boolean forceUpdate;

    public String getVersion() {
        return version;
    }

    public boolean shouldForceUpdateApp() {
        return forceUpdate;
    }
}
