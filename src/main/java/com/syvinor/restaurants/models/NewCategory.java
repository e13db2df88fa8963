/*
 * Extends Category with the menu items that Gson reads from menuListItems; the list is null when
 * that key is absent.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A menu category with its items (Menu.menuList).
 */
public class NewCategory extends Category {

    @SerializedName("menuListItems")
    private List<MenuListItem> menuListItems;

    public List<MenuListItem> getMenuListItems() {
        return menuListItems;
    }
}
