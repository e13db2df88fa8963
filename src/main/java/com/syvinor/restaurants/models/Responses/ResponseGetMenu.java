package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;
import com.syvinor.restaurants.models.Menu;

/**
 * menu is null when the cached menu is still current.
 */
public class ResponseGetMenu {

    @SerializedName("status")
    private int status;

    @SerializedName("menu")
    private Menu menu;

    public int getStatus() {
        return status;
    }

    public Menu getMenu() {
        return menu;
    }
}
