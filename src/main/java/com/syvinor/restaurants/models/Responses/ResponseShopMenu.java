/*
 * Pairs a Shop with its list of MenuListItem entries, which Gson reads from the "shop" and
 * "menu_list" keys. The class implements Serializable, so Java serialization of an instance
 * succeeds only if Shop, MenuListItem and the list implementation are serializable too.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;
import com.syvinor.restaurants.models.MenuListItem;
import com.syvinor.restaurants.models.Shop;

import java.io.Serializable;
import java.util.List;

public class ResponseShopMenu implements Serializable {
    @SerializedName("shop")
    private Shop shop;

    @SerializedName("menu_list")
    private List<MenuListItem> menuList;

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public Shop getShop() {
        return shop;
    }

    public void setMenuList(List<MenuListItem> menuList) {
        this.menuList = menuList;
    }

    public List<MenuListItem> getMenuList() {
        return menuList;
    }

    @Override
    public String toString() {
        // Relies on the toString of Shop and of the list, and prints "null" for a missing field.
        return
                "ResponseShopMenu{" +
                        "shop = '" + shop + '\'' +
                        ",menu_list = '" + menuList + '\'' +
                        "}";
    }
}
