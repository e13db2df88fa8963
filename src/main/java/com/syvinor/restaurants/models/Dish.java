/*
 * Serializable Gson model for one dish line in an order or cart. It holds the dish and order-item
 * ids, the quantity, unit and total prices with their formatted forms, a customer note, lists of
 * addon and option choice ids, a category, a free-dish flag and a state. selectedForSplit carries
 * no SerializedName, so Gson maps it under its own field name, and indexInCart maps to the key
 * index_in_cart. A protected constructor fills the scalar fields from an Android Parcel in a fixed
 * order.
 */
package com.syvinor.restaurants.models;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Dish implements Serializable {

    @SerializedName("state")
    private int state;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("totalPrice")
    private double totalPrice;
    /**
     * Typed as double, unlike the String fields priceFormatted and unitPriceFormatted, so Gson
     * fails to parse this key if the JSON value is not numeric.
     */
    @SerializedName("totalPriceFormatted")
    private double totalPriceFormatted;
    @SerializedName("orderItemId")
    private int orderItemId;
    @SerializedName("price")
    private double price;
    @SerializedName("priceFormatted")
    private String priceFormatted;
    @SerializedName("customerNote")
    private String customerNote;
    @SerializedName("dishId")
    private int dishId;
    @SerializedName("details")
    private String details;
    @SerializedName("title")
    private String title;
    @SerializedName("addonCount")
    private int addonCount;
    /**
     * An int flag taken straight from the JSON rather than a boolean.
     */
    @SerializedName("isFreeDish")
    private int isFreeDish;

    /**
     * The field is named optionsChoiceIds while the JSON key is optionChoiceIds; the annotation
     * governs which key is read.
     */
    @SerializedName("optionChoiceIds")
    private List<Integer> optionsChoiceIds;

    @SerializedName("addonIds")
    private List<Integer> addonIds;

    @SerializedName("addonGroupChoiceIds")
    private List<Integer> addonGroupChoiceIds;

    @SerializedName("category")
    private NewCategory category;

    @SerializedName("unitPriceFormatted")
    private String unitPriceFormatted;

    /**
     * Without an annotation, Gson reads and writes this field under the name selectedForSplit.
     * Because the public no-arg constructor runs the initializer, the field stays false when the
     * key is absent.
     */
    private boolean selectedForSplit = false;
    @SerializedName("index_in_cart")
    private int indexInCart;

    public Dish() {

    }

    /**
     * Parcel reads are positional, so a writer must put the values in exactly this sequence, from
     * state through selectedForSplit. The id lists and the category are not read, so they stay
     * null. Parcel.readBoolean requires API level 29 or higher.
     */
    protected Dish(Parcel in) {
        state = in.readInt();
        quantity = in.readInt();
        totalPrice = in.readDouble();
        totalPriceFormatted = in.readDouble();
        orderItemId = in.readInt();
        price = in.readDouble();
        priceFormatted = in.readString();
        customerNote = in.readString();
        dishId = in.readInt();
        details = in.readString();
        title = in.readString();
        addonCount = in.readInt();
        isFreeDish = in.readInt();
        unitPriceFormatted = in.readString();
        selectedForSplit = in.readBoolean();
    }



    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setIndexInCart(int indexInCart) {
        this.indexInCart = indexInCart;
    }

    public int getIndexInCart() {
        return indexInCart;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setOrderItemId(int orderItemId) {
        this.orderItemId = orderItemId;
    }

    public int getOrderItemId() {
        return orderItemId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void setCustomerNote(String customerNote) {
        this.customerNote = customerNote;
    }

    public String getCustomerNote() {
        return customerNote;
    }

    public void setDishId(int dishId) {
        this.dishId = dishId;
    }

    public int getDishId() {
        return dishId;
    }

    public String getPriceFormatted() {
        return priceFormatted;
    }

    public void setPriceFormatted(String priceFormatted) {
        this.priceFormatted = priceFormatted;
    }


    public void setDetails(String details) {
        this.details = details;
    }

    public String getDetails() {
        return details;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setAddonCount(int addonCount) {
        this.addonCount = addonCount;
    }

    public int getAddonCount() {
        return addonCount;
    }


    public void setIsFreeDish(int isFreeDish) {
        this.isFreeDish = isFreeDish;
    }

    public int getIsFreeDish() {
        return isFreeDish;
    }

    public double getTotalPriceFormatted() {
        return totalPriceFormatted;
    }

    public void setTotalPriceFormatted(double totalPriceFormatted) {
        this.totalPriceFormatted = totalPriceFormatted;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it also change this
     * dish.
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

    /**
     * Returns the stored list reference, like getAddonIds and getOptionsChoiceIds, and is null
     * unless the JSON or a setter supplied it.
     */
    public List<Integer> getAddonGroupChoiceIds() {
        return addonGroupChoiceIds;
    }

    public void setAddonGroupChoiceIds(List<Integer> addonGroupChoiceIds) {
        this.addonGroupChoiceIds = addonGroupChoiceIds;
    }

    public NewCategory getCategory() {
        return category;
    }

    public void setCategory(NewCategory category) {
        this.category = category;
    }

    public String getUnitPriceFormatted() {
        return unitPriceFormatted;
    }

    public void setUnitPriceFormatted(String unitPriceFormatted) {
        this.unitPriceFormatted = unitPriceFormatted;
    }



    public boolean isSelectedForSplit() {
        return selectedForSplit;
    }

    public void setSelectedForSplit(boolean selectedForSplit) {
        this.selectedForSplit = selectedForSplit;
    }
}
