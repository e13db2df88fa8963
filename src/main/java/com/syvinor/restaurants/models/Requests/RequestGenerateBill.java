/*
 * Asks for a bill for a temporary order, with a mode id, details, a table number and comments,
 * each mapped to the JSON key of the same name.
 */
package com.syvinor.restaurants.models.Requests;

import com.google.gson.annotations.SerializedName;

public class RequestGenerateBill {
    @SerializedName("modeId")
    private int modeId;
    @SerializedName("details")
    private String details;
    @SerializedName("tableNo")
    private String tableNo;
    @SerializedName("temporaryOrderId")
    private int temporaryOrderId;


    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }
    /**
     * Declared between methods, but Gson maps it like any other field, so its position in the
     * class does not change the request.
     */
    @SerializedName("comments")
    private String comments;

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getTemporaryOrderId() {
        return temporaryOrderId;
    }

    public void setTemporaryOrderId(int temporaryOrderId) {
        this.temporaryOrderId = temporaryOrderId;
    }


    public int getModeId() {
        return modeId;
    }

    public void setModeId(int modeId) {
        this.modeId = modeId;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

}
