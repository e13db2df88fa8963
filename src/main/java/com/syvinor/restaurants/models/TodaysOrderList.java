/*
 * Gson model for a daily order report as returned in JSON: revenue, tax and net totals, each with
 * a separately supplied formatted string, a currency HTML code, an order count and number, a list
 * of orders and a list of collection summary rows. Nothing is computed here; the totals, the
 * formatted strings and noOfOrders are read as given, and no code ties noOfOrders to the size of
 * orderList. Each accessor reads or writes a single field, and the nested CollectionSummaryBean
 * describes each summary row in the same way.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TodaysOrderList {

    /**
     * Keys are matched case-sensitively; any key missing from the JSON leaves a number at 0 and a
     * String or List field null, so callers should check the lists before iterating.
     */
    @SerializedName("totalNetRevenue")
    private double totalNetRevenue;
    @SerializedName("totalSalesTax")
    private double totalSalesTax;
    @SerializedName("noOfOrders")
    private int noOfOrders;
    @SerializedName("totalRevenue")
    private double totalRevenue;
    /**
     * Stored exactly as received; turning it into a symbol for display is left to the code that
     * shows it.
     */
    @SerializedName("currencyHtmlCode")
    private String currencyHtmlCode;
    /**
     * The JSON key is orderNO with a capital O, unlike the field name; a payload using orderNo
     * would leave this field at 0.
     */
    @SerializedName("orderNO")
    private int orderNo;
    /**
     * The formatted strings come from the JSON alongside the raw doubles and are not derived from
     * them here, so changing a total through its setter does not update its formatted text.
     */
    @SerializedName("totalNetRevenueFormatted")
    private String totalNetRevenueFormatted;
    @SerializedName("totalSalesTaxFormatted")
    private String totalSalesTaxFormatted;
    @SerializedName("totalRevenueFormatted")
    private String totalRevenueFormatted;
    @SerializedName("collectionSummary")
    private List<CollectionSummaryBean> collectionSummary;
    @SerializedName("orderList")
    private List<Order> orderList;

    public void setTotalNetRevenue(double totalNetRevenue) {
        this.totalNetRevenue = totalNetRevenue;
    }

    public double getTotalNetRevenue() {
        return totalNetRevenue;
    }

    public void setTotalSalesTax(double totalSalesTax) {
        this.totalSalesTax = totalSalesTax;
    }

    public double getTotalSalesTax() {
        return totalSalesTax;
    }

    public void setOrderList(List<Order> orderList) {
        this.orderList = orderList;
    }

    public List<Order> getOrderList() {
        return orderList;
    }

    public void setNoOfOrders(int noOfOrders) {
        this.noOfOrders = noOfOrders;
    }

    public int getNoOfOrders() {
        return noOfOrders;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public void setTotalRevenue(double totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    public double getTotalRevenue() {
        return totalRevenue;
    }

    public String getCurrencyHtmlCode() {
        return currencyHtmlCode;
    }

    public void setCurrencyHtmlCode(String currencyHtmlCode) {
        this.currencyHtmlCode = currencyHtmlCode;
    }

    public String getTotalNetRevenueFormatted() {
        return totalNetRevenueFormatted;
    }

    public void setTotalNetRevenueFormatted(String totalNetRevenueFormatted) {
        this.totalNetRevenueFormatted = totalNetRevenueFormatted;
    }

    public String getTotalSalesTaxFormatted() {
        return totalSalesTaxFormatted;
    }

    public void setTotalSalesTaxFormatted(String totalSalesTaxFormatted) {
        this.totalSalesTaxFormatted = totalSalesTaxFormatted;
    }

    public String getTotalRevenueFormatted() {
        return totalRevenueFormatted;
    }

    public void setTotalRevenueFormatted(String totalRevenueFormatted) {
        this.totalRevenueFormatted = totalRevenueFormatted;
    }

    @Override
    public String toString() {
        // Prints only the three totals, the order list and the order count; the formatted strings,
        // currency code, orderNo and collection summary are left out of this text.
        return "TodaysOrderList{" +
                "totalNetRevenue = '" + totalNetRevenue + '\'' +
                ",totalSalesTax = '" + totalSalesTax + '\'' +
                ",orderList = '" + orderList + '\'' +
                ",noOfOrders = '" + noOfOrders + '\'' +
                ",totalRevenue = '" + totalRevenue + '\'' +
                "}";
    }

    public List<CollectionSummaryBean> getCollectionSummary() {
        return collectionSummary;
    }

    public void setCollectionSummary(List<CollectionSummaryBean> collectionSummary) {
        this.collectionSummary = collectionSummary;
    }

    /**
     * Declared static so Gson can create rows without an enclosing TodaysOrderList instance. Each
     * row pairs a title with a numeric amount and the amount's formatted text.
     */
    public static class CollectionSummaryBean {

        /**
         * amount and amountFormatted are separate JSON values; nothing here keeps them in step
         * when either one is set.
         */
        @SerializedName("amount")
        private double amount;
        @SerializedName("amountFormatted")
        private String amountFormatted;
        @SerializedName("title")
        private String title;

        public String getAmountFormatted() {
            return amountFormatted;
        }

        public void setAmountFormatted(String amountFormatted) {
            this.amountFormatted = amountFormatted;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
