/*
 * Describes a dish with its catalogue data and an offerId: title, category, price, preparation
 * cost, image URL, status, quantity, and the option, addon and addon group lists with their
 * counts, plus three lists of ids. Gson fills and writes the annotated fields under their JSON
 * keys. The three id lists have no annotation, so they are matched by their own field names under
 * Gson's default naming. All state sits in plain fields with pass-through accessors, so counts and
 * lists are stored independently and nothing keeps them consistent.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike FreeDishItem, ItemGroupAddon and ItemOptions, this class does not implement Serializable,
 * so an instance cannot go through Java serialization.
 */
public class FreeItem {
    /**
     * The three count fields are read from JSON separately from the lists below, and nothing here
     * checks that, for example, dishOptionCount equals options.size(), so callers must not rely on
     * them matching.
     */
    @SerializedName("dishOptionCount")
    private int dishOptionCount;
    @SerializedName("dishAddonCount")
    private int dishAddonCount;
    @SerializedName("dishAddonGroupCount")
    private int dishAddonGroupCount;
    @SerializedName("dishId")
    private int dishId;
    @SerializedName("title")
    private String title;
    @SerializedName("category")
    private Category  category;
    /**
     * price is a double while preparationCost is an int, so combining them needs a conversion.
     * Double arithmetic may also show rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    @SerializedName("price")
    private double price;
    @SerializedName("options")
    private List<ItemOptions> options;
    @SerializedName("addon")
    private List<ItemAddOn> addon;
    @SerializedName("addonCount")
    private int addonCount;
    @SerializedName("addonGroup")
    private List<ItemGroupAddon> addonGroup;
    @SerializedName("dishImageUrl")
    private String dishImageUrl;
    @SerializedName("preparationCost")
    private int preparationCost;
    @SerializedName("status")
    private int status;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("offerId")
    private int offerId;
    /**
     * These lists hold plain integer ids for option choices, addons and addon group choices. With
     * no annotation, Gson still reads and writes them under these field names, and they stay null
     * until they are set or present in the JSON.
     */
    private List<Integer> optionsChoiceIds;///Dish Item optionsChoiceIds
    private List<Integer> addonIds;//Dish Addon Item
    private List<Integer> addonGroupChoiceIds;  //Dish Addon Group Item

    public int getDishOptionCount() {
        return dishOptionCount;
    }

    public void setDishOptionCount(int dishOptionCount) {
        this.dishOptionCount = dishOptionCount;
    }

    public int getDishAddonCount() {
        return dishAddonCount;
    }

    public void setDishAddonCount(int dishAddonCount) {
        this.dishAddonCount = dishAddonCount;
    }

    public int getDishAddonGroupCount() {
        return dishAddonGroupCount;
    }

    public void setDishAddonGroupCount(int dishAddonGroupCount) {
        this.dishAddonGroupCount = dishAddonGroupCount;
    }

    public int getDishId() {
        return dishId;
    }

    public void setDishId(int dishId) {
        this.dishId = dishId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object and in anything else that holds the same list.
     */
    public List<ItemOptions> getOptions() {
        return options;
    }

    public void setOptions(List<ItemOptions> options) {
        this.options = options;
    }

    public List<ItemAddOn> getAddon() {
        return addon;
    }

    public void setAddon(List<ItemAddOn> addon) {
        this.addon = addon;
    }

    public int getAddonCount() {
        return addonCount;
    }

    public void setAddonCount(int addonCount) {
        this.addonCount = addonCount;
    }

    public List<ItemGroupAddon> getAddonGroup() {
        return addonGroup;
    }

    public void setAddonGroup(List<ItemGroupAddon> addonGroup) {
        this.addonGroup = addonGroup;
    }

    public String getDishImageUrl() {
        return dishImageUrl;
    }

    public void setDishImageUrl(String dishImageUrl) {
        this.dishImageUrl = dishImageUrl;
    }

    public int getPreparationCost() {
        return preparationCost;
    }

    public void setPreparationCost(int preparationCost) {
        this.preparationCost = preparationCost;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getOfferId() {
        return offerId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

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

    @Override
    public String toString() {
        return "FreeItem{" +
                "dishOptionCount=" + dishOptionCount +
                ", dishAddonCount=" + dishAddonCount +
                ", dishAddonGroupCount=" + dishAddonGroupCount +
                ", dishId=" + dishId +
                ", title='" + title + '\'' +
                ", category=" + category +
                ", price=" + price +
                ", options=" + options +
                ", addon=" + addon +
                ", addonCount=" + addonCount +
                ", addonGroup=" + addonGroup +
                ", dishImageUrl='" + dishImageUrl + '\'' +
                ", preparationCost=" + preparationCost +
                ", status=" + status +
                ", quantity=" + quantity +
                ", offerId=" + offerId +
                ", optionsChoiceIds=" + optionsChoiceIds +
                ", addonIds=" + addonIds +
                ", addonGroupChoiceIds=" + addonGroupChoiceIds +
                '}';
    }
}
