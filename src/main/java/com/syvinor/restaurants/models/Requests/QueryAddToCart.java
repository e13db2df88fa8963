/*
 * Describes a dish to add to a temporary order's cart: quantity, price, dish id, title and
 * free-text details, plus three lists of chosen option, addon and addon-group ids. Gson maps each
 * field to the JSON key in its annotation. The class is Serializable, so one instance can also be
 * passed whole through Java serialization. toString gives a readable dump of the scalar fields for
 * logging.
 */
package com.syvinor.restaurants.models.Requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QueryAddToCart implements Serializable{
    @SerializedName("temporaryOrderId")
    private int temporaryOrderId;
    @SerializedName("quantity")
    private int quantity ;
    /**
     * Unlike the int fields, price is a boxed Double and is null until it is set; Gson's default
     * output leaves null fields out instead of writing a zero.
     */
    @SerializedName("price")
    private Double price ;
    @SerializedName("dishId")
    private int dishId ;
    @SerializedName("details")
    private String details ;
    @SerializedName("title")
    private String title ;
    /**
     * All three id lists are stored by reference and stay null until their setters are called.
     */
    @SerializedName("optionsChoiceIds")
    private List<Integer> optionsChoiceIds;
    @SerializedName("addonIds")
    private List<Integer> addonIds;
    @SerializedName("addonGroupChoiceIds")
    private List<Integer> addonGroupChoiceIds;

    public void setTemporaryOrderId(int temporaryOrderId){
        this.temporaryOrderId = temporaryOrderId;
    }
    public int getTemporaryOrderId(){
        return temporaryOrderId;
    }

    public void setQuantity(int quantity){
        this.quantity = quantity;
    }
    public int getQuantity(){
        return quantity;
    }

    public void setPrice(Double price){
        this.price = price;
    }
    public Double getPrice(){
        return price;
    }

    public void setDishId(int dishId){
        this.dishId = dishId;
    }
    public int getDishId(){
        return dishId;
    }

    public void setDetails(String details){
        this.details = details;
    }
    public String getDetails(){
        return details;
    }

    public void setTitle(String title){
        this.title = title;
    }
    public String getTitle(){
        return title;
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

    /**
     * Leaves out the three id lists; for example, temporaryOrderId 7 with quantity 2 and no
     * details gives "temporaryOrderId = '7',quantity = '2',…,details = 'null'…".
     */
    @Override
    public String toString(){
        return
                "QueryAddToCart{" +
                        "temporaryOrderId = '" + temporaryOrderId + '\'' +
                        ",quantity = '" + quantity + '\'' +
                        ",price = '" + price + '\'' +
                        ",dishId = '" + dishId + '\'' +
                        ",details = '" + details + '\'' +
                        ",title = '" + title + '\'' +
                        "}";
    }
}
