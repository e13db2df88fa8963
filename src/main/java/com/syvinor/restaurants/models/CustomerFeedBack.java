/*
 * Gson model for feedback on one order: free text, an experience name and a numeric experience
 * type, and a file reference with its URL. Unlike several neighbouring models it does not
 * implement Serializable, so it cannot be put into a Bundle as a Serializable extra.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

public class CustomerFeedBack {

    /**
     * The Java field name differs from the JSON key text; the annotation, not the field name,
     * decides the mapping, and the same holds for file and fileUrl below.
     */
    @SerializedName("text")
    private String feedbackText;

    @SerializedName("experienceName")
    private String experienceName;

    @SerializedName("experienceType")
    private int experienceType;

    @SerializedName("file")
    private String feedbackFile;

    @SerializedName("fileUrl")
    private String feedbackFileUrl;

    @SerializedName("orderId")
    private int orderId;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getExperienceType() {
        return experienceType;
    }

    public void setExperienceType(int experienceType) {
        this.experienceType = experienceType;
    }

    public String getExperienceName() {
        return experienceName;
    }

    public void setExperienceName(String experienceName) {
        this.experienceName = experienceName;
    }

    public String getFeedbackText() {
        return feedbackText;
    }

    public void setFeedbackText(String feedbackText) {
        this.feedbackText = feedbackText;
    }

    public String getFeedbackFile() {
        return feedbackFile;
    }

    public void setFeedbackFile(String feedbackFile) {
        this.feedbackFile = feedbackFile;
    }

    public String getFeedbackFileUrl() {
        return feedbackFileUrl;
    }

    public void setFeedbackFileUrl(String feedbackFileUrl) {
        this.feedbackFileUrl = feedbackFileUrl;
    }
}
