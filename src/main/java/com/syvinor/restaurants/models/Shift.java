/*
 * A work shift with an id, a title, and start and end times in two forms, read by Gson and
 * Serializable.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Times are HH:mm:ss; the Formatted ones are for display.
 */
public class Shift implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("endTime")
    private String endTime;

    @SerializedName("startTimeFormatted")
    private String startTimeFormatted;

    @SerializedName("endTimeFormatted")
    private String endTimeFormatted;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * endTime is the only field with a setter, so the raw end time can be replaced after parsing
     * while endTimeFormatted keeps the value the server sent.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTimeFormatted() {
        return startTimeFormatted;
    }

    public String getEndTimeFormatted() {
        return endTimeFormatted;
    }
}
