/*
 * Describes one bill line to add to a temporary order's cart: its name, unit price, quantity,
 * category, and whether service charge and tax apply. Each field maps to the JSON key of the same
 * name, so the object serializes straight into the request body. No field is checked or derived
 * here, so callers must fill in all values.
 */
package com.syvinor.restaurants.models.Requests;

import com.google.gson.annotations.SerializedName;

public class QueryAddBillItemToCart {

    @SerializedName("temporaryOrderId")
    private int temporaryOrderId;
    @SerializedName("name")
    private String name ;
    /**
     * The unit price is a double and can hold fractions, while quantity, taxAmount and categoryId
     * are ints and hold whole numbers only.
     */
    @SerializedName("unitPrice")
    private double unitPrice;
    @SerializedName("quantity")
    private int quantity ;
    /**
     * Both boolean flags default to false, so an item built without calling their setters counts
     * as exempt from service charge and tax.
     */
    @SerializedName("serviceChargeApplicable")
    private boolean serviceChargeApplicable ;
    @SerializedName("taxAmount")
    private int taxAmount ;
    @SerializedName("taxApplicable")
    private boolean taxApplicable ;
    @SerializedName("categoryId")
    private int categoryId ;

 public int getTemporaryOrderId() {
     return temporaryOrderId;
 }

 public void setTemporaryOrderId(int temporaryOrderId) {
     this.temporaryOrderId = temporaryOrderId;
 }

 public String getName() {
     return name;
 }

 public void setName(String name) {
     this.name = name;
 }

 public int getQuantity() {
     return quantity;
 }

 public void setQuantity(int quantity) {
     this.quantity = quantity;
 }

 public double getUnitPrice() {
     return unitPrice;
 }

 public void setUnitPrice(double unitPrice) {
     this.unitPrice = unitPrice;
 }

 public boolean isServiceChargeApplicable() {
     return serviceChargeApplicable;
 }

 public void setServiceChargeApplicable(boolean serviceChargeApplicable) {
     this.serviceChargeApplicable = serviceChargeApplicable;
 }

 public boolean isTaxApplicable() {
     return taxApplicable;
 }

 public void setTaxApplicable(boolean taxApplicable) {
     this.taxApplicable = taxApplicable;
 }



    public int getTaxAmount() {
     return taxAmount;
    }

    public void setTaxAmount(int taxAmount) {
     this.taxAmount = taxAmount;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
