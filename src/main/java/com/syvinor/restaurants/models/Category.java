/*
 * Serializable Gson model that pairs a menu category title with its numeric id, read from the JSON
 * keys title and menuCategoryId.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {

    @SerializedName("title")
    private String title;

    /**
     * An int defaults to 0 when the JSON omits the key, so a 0 here cannot be told apart from a
     * missing id.
     */
    @SerializedName("menuCategoryId")
    private int menuCategoryId;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setMenuCategoryId(int menuCategoryId) {
        this.menuCategoryId = menuCategoryId;
    }

    public int getMenuCategoryId() {
        return menuCategoryId;
    }

    @Override
    public String toString() {
        return
                "Category{" +
                        "title = '" + title + '\'' +
                        ",menuCategoryId = '" + menuCategoryId + '\'' +
                        "}";
    }
}
