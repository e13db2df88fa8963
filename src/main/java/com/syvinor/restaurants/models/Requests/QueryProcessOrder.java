/*
 * Carries the final details for a temporary order: comments, table and token numbers, service
 * type, delivery charge, a flag asking for cart information, and nested delivery details. Gson
 * maps each field to its annotated key, and deliveryDetails becomes a nested JSON object built
 * from that type's own fields. The class is Serializable, so deliveryDetails must also be
 * Serializable for Java serialization of an instance to work.
 */
package com.syvinor.restaurants.models.Requests;

import com.google.gson.annotations.SerializedName;
import com.syvinor.restaurants.models.DeliveryDetails;

import java.io.Serializable;

public class QueryProcessOrder implements Serializable{
    @SerializedName("temporaryOrderId")
    private int temporaryOrderId;
    @SerializedName("comments")
    private String comments ;
    /**
     * tableNo and tokenNo are strings, so values keep any leading zeros or letters exactly as
     * given.
     */
    @SerializedName("tableNo")
    private String tableNo ;
    @SerializedName("tokenNo")
    private String tokenNo ;
    /**
     * serviceType is a plain int code; this class neither checks it nor links it to deliveryCharge
     * or deliveryDetails.
     */
    @SerializedName("serviceType")
    private int serviceType;
    @SerializedName("deliveryCharge")
    private double deliveryCharge;
    /**
     * cartInfoNeeded defaults to false, so it is sent as false unless setCartInfoNeeded(true) is
     * called.
     */
    @SerializedName("cartInfoNeeded")
    private boolean cartInfoNeeded;
    @SerializedName("deliveryDetails")
    private DeliveryDetails deliveryDetails;

    public void setTemporaryOrderId(int temporaryOrderId){
        this.temporaryOrderId = temporaryOrderId;
    }
    public int getTemporaryOrderId(){
        return temporaryOrderId;
    }

    public void setComments(String comments){
        this.comments = comments;
    }
    public String getComments(){
        return comments;
    }

    public void setTableNo(String tableNo){
        this.tableNo = tableNo;
    }
    public String getTableNo(){
        return tableNo;
    }


    public String getTokenNo() {
        return tokenNo;
    }

    public void setTokenNo(String tokenNo) {
        this.tokenNo = tokenNo;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public boolean isCartInfoNeeded() {
        return cartInfoNeeded;
    }

    public void setCartInfoNeeded(boolean cartInfoNeeded) {
        this.cartInfoNeeded = cartInfoNeeded;
    }

    public DeliveryDetails getDeliveryDetails() {
        return deliveryDetails;
    }

    public void setDeliveryDetails(DeliveryDetails deliveryDetails) {
        this.deliveryDetails = deliveryDetails;
    }

    /**
     * Prints only the order id, comments and table number, so tokenNo, serviceType, delivery
     * fields and the flag are left out of log output.
     */
    @Override
    public String toString(){
        return
                "QueryProcessOrder{" +
                        "temporaryOrderId = '" + temporaryOrderId + '\'' +
                        ",comments = '" + comments + '\'' +
                        ",tableNo = '" + tableNo + '\'' +
                        "}";
    }
}
