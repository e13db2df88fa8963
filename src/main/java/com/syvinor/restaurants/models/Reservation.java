/*
 * Holds one reservation record as a plain data object whose fields Gson fills from JSON, each
 * field bound to the key named in its SerializedName annotation, and read or changed through
 * matching getters and setters. Dates, times and amounts arrive as raw values next to separate
 * Formatted strings, and the class keeps no link between the two. No method validates or converts
 * anything, so whatever the JSON or a setter supplies is returned unchanged. Keys absent from the
 * JSON leave a field at its Java default, 0 for ints and null for Strings.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

public class Reservation {
    /**
     * Whole-number amount whose display text lives separately in advancePaymentFormatted, so
     * changing one never updates the other.
     */
    @SerializedName("advancePayment")
    private int advancePayment;
    @SerializedName("advancePaymentFormatted")
    private String advancePaymentFormatted;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("createdBy")
    private int createdBy;
    @SerializedName("customerAddress")
    private String customerAddress;
    @SerializedName("customerName")
    private String customerName;
    @SerializedName("customerPhoneNo")
    private String customerPhoneNo;
    /**
     * Both id and reservationId are kept, each read from its own JSON key, and nothing here ties
     * them together, so callers must pick the one they mean.
     */
    @SerializedName("id")
    private int id;
    /**
     * Held as an int rather than a boolean, so a missing key reads as 0.
     */
    @SerializedName("isCompleted")
    private int isCompleted;
    @SerializedName("noOfPeople")
    private int noOfPeople;
    @SerializedName("note")
    private String note;
    @SerializedName("notificationTime")
    private String notificationTime;
    @SerializedName("notificationTimeFormatted")
    private String notificationTimeFormatted;
    /**
     * The Java field name differs from the JSON key: Gson fills it from paymentModeId, while the
     * getter and setter follow the field name, and the textual form arrives separately in
     * paymentModeKey.
     */
    @SerializedName("paymentModeId")
    private int paymentMode;
    @SerializedName("paymentModeKey")
    private String paymentModeKey;
    /**
     * Date and times are stored as strings exactly as received; nothing here parses them, and each
     * Formatted counterpart is read from its own key rather than derived from the raw value.
     */
    @SerializedName("reservationDate")
    private String reservationDate;
    @SerializedName("reservationEndTime")
    private String reservationEndTime;
    @SerializedName("reservationEndTimeFormatted")
    private String reservationEndTimeFormatted;
    @SerializedName("reservationId")
    private int reservationId;
    @SerializedName("reservationStartTime")
    private String reservationStartTime;
    @SerializedName("reservationStartTimeFormatted")
    private String reservationStartTimeFormatted;
    @SerializedName("restaurantArea")
    private String restaurantArea;
    @SerializedName("shopId")
    private int shopId;
    @SerializedName("status")
    private int status;
    @SerializedName("tableNumbers")
    private String tableNumbers;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public String getReservationStartTime() {
        return reservationStartTime;
    }

    public void setReservationStartTime(String reservationStartTime) {
        this.reservationStartTime = reservationStartTime;
    }

    public String getReservationEndTime() {
        return reservationEndTime;
    }

    public void setReservationEndTime(String reservationEndTime) {
        this.reservationEndTime = reservationEndTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhoneNo() {
        return customerPhoneNo;
    }

    public void setCustomerPhoneNo(String customerPhoneNo) {
        this.customerPhoneNo = customerPhoneNo;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getRestaurantArea() {
        return restaurantArea;
    }

    public void setRestaurantArea(String restaurantArea) {
        this.restaurantArea = restaurantArea;
    }

    public String getTableNumbers() {
        return tableNumbers;
    }

    public void setTableNumbers(String tableNumbers) {
        this.tableNumbers = tableNumbers;
    }

    public int getNoOfPeople() {
        return noOfPeople;
    }

    public void setNoOfPeople(int noOfPeople) {
        this.noOfPeople = noOfPeople;
    }

    /**
     * Returns the value read from the paymentModeId key, not the paymentModeKey text.
     */
    public int getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(int paymentMode) {
        this.paymentMode = paymentMode;
    }

    public int getAdvancePayment() {
        return advancePayment;
    }

    /**
     * Only the numeric amount changes; advancePaymentFormatted keeps its old text until it is set
     * on its own.
     */
    public void setAdvancePayment(int advancePayment) {
        this.advancePayment = advancePayment;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getPaymentModeKey() {
        return paymentModeKey;
    }

    public void setPaymentModeKey(String paymentModeKey) {
        this.paymentModeKey = paymentModeKey;
    }

    public String getAdvancePaymentFormatted() {
        return advancePaymentFormatted;
    }

    public void setAdvancePaymentFormatted(String advancePaymentFormatted) {
        this.advancePaymentFormatted = advancePaymentFormatted;
    }

    public int getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    public String getNotificationTime() {
        return notificationTime;
    }

    public void setNotificationTime(String notificationTime) {
        this.notificationTime = notificationTime;
    }

    public String getReservationStartTimeFormatted() {
        return reservationStartTimeFormatted;
    }

    public void setReservationStartTimeFormatted(String reservationStartTimeFormatted) {
        this.reservationStartTimeFormatted = reservationStartTimeFormatted;
    }

    public String getReservationEndTimeFormatted() {
        return reservationEndTimeFormatted;
    }

    public void setReservationEndTimeFormatted(String reservationEndTimeFormatted) {
        this.reservationEndTimeFormatted = reservationEndTimeFormatted;
    }

    public String getNotificationTimeFormatted() {
        return notificationTimeFormatted;
    }

    public void setNotificationTimeFormatted(String notificationTimeFormatted) {
        this.notificationTimeFormatted = notificationTimeFormatted;
    }

    /**
     * Returns the value from the reservationId key, which is separate from the one getId returns.
     */
    public int getReservationId() {
        return reservationId;
    }

    public void setReservationId(int reservationId) {
        this.reservationId = reservationId;
    }
}
