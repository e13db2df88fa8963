/*
 * Represents one dish on a menu, as Gson binds it from JSON: title, description, price and its
 * formatted text, calorie text, shop and status. It also holds the option, addon and addon group
 * lists with their counts, and three lists of ids. Two more fields, quantity and categoryTitle,
 * have no annotation; Gson still maps them by field name, and callers can set them directly.
 * Setters store values as given and getters return them, so nothing links counts to list sizes or
 * price to priceFormatted.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable means Java serialization also writes shop and every list, so those
 * types and their elements must be serializable for it to succeed.
 */
public class MenuListItem implements Serializable {
    @SerializedName("dishOptionCount")
    private int dishOptionCount;
    @SerializedName("dishAddonGroupCount")
    private int dishAddonGroupCount;
    @SerializedName("dishAddonCount")
    private int dishAddonCount;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    /**
     * price and priceFormatted are separate fields. setPrice does not refresh priceFormatted, so
     * after setPrice(12.5) the formatted text still shows whatever was last set or read.
     */
    @SerializedName("price")
    private double price;
    @SerializedName("dishId")
    private int dishId;
    @SerializedName("calorie")
    private String calorie;
    @SerializedName("options")
    private List<ItemOptions> options;
    @SerializedName("addon")
    private List<ItemAddOn> addon;
    /**
     * addonCount is a separate field from dishAddonCount and from the addon list's size, and none
     * of them is computed from the others.
     */
    @SerializedName("addonCount")
    private int addonCount;
    @SerializedName("addonGroup")
    private List<ItemGroupAddon> addonGroup;
    @SerializedName("shop")
    private Shop shop;
    @SerializedName("priceFormatted")
    private String priceFormatted;
    /**
     * These id lists carry the same names as FreeItem's id lists, but here they are annotated.
     * They remain null when the JSON lacks the key.
     */
    @SerializedName("optionsChoiceIds")
    private List<Integer> optionsChoiceIds;///Dish Item optionsChoiceIds
    @SerializedName("addonIds")
    private List<Integer> addonIds;//Dish Addon Item
    @SerializedName("addonGroupChoiceIds")
    private List<Integer> addonGroupChoiceIds;  //Dish Addon Group Item
    @SerializedName("status")
    private int status;

    /**
     * quantity defaults to 0 and categoryTitle to null until they are set or present in the JSON.
     */
    private int quantity;
    private String categoryTitle;

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public Shop getShop() {
        return shop;
    }

    public void setAddon(List<ItemAddOn> addon) {
        this.addon = addon;
    }

    public List<ItemAddOn> getAddon() {
        return addon;
    }

    public void setDishAddonGroupCount(int dishAddonGroupCount) {
        this.dishAddonGroupCount = dishAddonGroupCount;
    }

    public int getDishAddonGroupCount() {
        return dishAddonGroupCount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }



    public void setDishOptionCount(int dishOptionCount) {
        this.dishOptionCount = dishOptionCount;
    }

    public int getDishOptionCount() {
        return dishOptionCount;
    }

    public void setDishAddonCount(int dishAddonCount) {
        this.dishAddonCount = dishAddonCount;
    }

    public int getDishAddonCount() {
        return dishAddonCount;
    }

    public void setAddonGroup(List<ItemGroupAddon> addonGroup) {
        this.addonGroup = addonGroup;
    }

    public List<ItemGroupAddon> getAddonGroup() {
        return addonGroup;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public String getPriceFormatted() {
        return priceFormatted;
    }

    public void setPriceFormatted(String priceFormatted) {
        this.priceFormatted =priceFormatted;
    }

    public void setDishId(int dishId) {
        this.dishId = dishId;
    }

    public int getDishId() {
        return dishId;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setOptions(List<ItemOptions> options) {
        this.options = options;
    }

    public List<ItemOptions> getOptions() {
        return options;
    }

    public void setAddonCount(int addonCount) {
        this.addonCount = addonCount;
    }

    public int getAddonCount() {
        return addonCount;
    }

    /**
     * Returns the stored list, not a copy, so edits made through the result change this item.
     */
    public List<Integer> getOptionsChoiceIds() {
        return optionsChoiceIds;
    }

    public void setOptionsChoiceIds(List<Integer> optionsChoiceIds) {
        this.optionsChoiceIds = optionsChoiceIds;
    }

    public List<Integer> getAddonIds() {
        return addonIds;
    }

    public void setAddonIds(List<Integer> addonIds) {
        this.addonIds = addonIds;
    }

    public List<Integer> getAddonGroupChoiceIds() {
        return addonGroupChoiceIds;
    }

    public void setAddonGroupChoiceIds(List<Integer> addonGroupChoiceIds) {
        this.addonGroupChoiceIds = addonGroupChoiceIds;
    }

    public int getQuantity(){
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getStatus(){  return status; }

    public void setStatus(int status) { this.status = status; }

    public String getCategoryTitle(){
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    @Override
    public String toString(){
        return
                "MenuListItem{" +
                        "shop = '" + shop + '\'' +
                        ",addon = '" + addon + '\'' +
                        ",dishAddonGroupCount = '" + dishAddonGroupCount + '\'' +
                        ",description = '" + description + '\'' +
                        ",title = '" + title + '\'' +
                        ",dishOptionCount = '" + dishOptionCount + '\'' +
                        ",dishAddonCount = '" + dishAddonCount + '\'' +
                        ",addonGroup = '" + addonGroup + '\'' +
                        ",price = '" + price + '\'' +
                        ",dishId = '" + dishId + '\'' +
                        ",calorie = '" + calorie + '\'' +
                        ",options = '" + options + '\'' +
                        ",addonCount = '" + addonCount + '\'' +
                        "}";
    }
}
