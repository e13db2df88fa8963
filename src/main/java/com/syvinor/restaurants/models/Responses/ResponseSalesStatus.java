/*
 * Carries a sales summary decoded by Gson: order counts, money totals each paired with a display
 * string, a per-service breakdown in Service and a per-title breakdown in CollectionSummary.
 * Nothing here computes or checks a value, since every number and string comes from its own JSON
 * key. A total and its formatted text therefore agree only if the server sends matching values.
 * Keys absent from the JSON leave ints and doubles at zero and lists and strings at null, so code
 * that iterates services or collectionSummary must handle null.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseSalesStatus {

    /**
     * This is null when the key is missing, not an empty list. Its elements are the inner Service
     * type declared below.
     */
    @Expose
    @SerializedName("services")
    private List<Service> services;

    /**
     * Read as an int, so the JSON value must be a whole number within int range or Gson fails to
     * parse it.
     */
    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("totalCustomerFee")
    private double totalCustomerFee;

    @Expose
    @SerializedName("totalCollection")
    private double totalCollection;

    /**
     * completedOrders and noOfOrders come from separate keys, and no relation between them is
     * enforced here. For example, 12 orders with 9 completed is stored exactly as received.
     */
    @Expose
    @SerializedName("completedOrders")
    private int completedOrders;

    @Expose
    @SerializedName("totalSalesTax")
    private double totalSalesTax;

    @Expose
    @SerializedName("noOfOrders")
    private int noOfOrders;

    @Expose
    @SerializedName("totalServiceCharge")
    private double totalServiceCharge;

    /**
     * Stored as a binary double, so a value such as 10.10 may not be held exactly.
     * netSalesFormatted carries the server's own text form of it.
     */
    @Expose
    @SerializedName("netSales")
    private double netSales;

    @Expose
    @SerializedName("totalDeliveryCharge")
    private double totalDeliveryCharge;

    /**
     * Each formatted field is filled only from its own key and is never derived from its numeric
     * field. Setting a number with a setter therefore leaves its formatted twin unchanged.
     */
    @Expose
    @SerializedName("totalCollectionFormatted")
    private String totalCollectionFormatted;

    @Expose
    @SerializedName("netSalesFormatted")
    private String netSalesFormatted;

    @Expose
    @SerializedName("totalSalesTaxFormatted")
    private String totalSalesTaxFormatted;

    @Expose
    @SerializedName("totalCustomerFeeFormatted")
    private String totalCustomerFeeFormatted;

    @Expose
    @SerializedName("totalServiceChargeFormatted")
    private String totalServiceChargeFormatted;

    @Expose
    @SerializedName("totalDeliveryChargeFormatted")
    private String totalDeliveryChargeFormatted;

    @SerializedName("totalSupplementaryDuty")
    private double totalSupplementaryDuty;

    @SerializedName("totalSupplementaryDutyFormatted")
    private String totalSupplementaryDutyFormatted;

    @SerializedName("salesTaxTitle")
    private String salesTaxTitle;

    /**
     * This breakdown list is read from "collectionSummary" and is null when the key is absent,
     * rather than empty.
     */
    @Expose
    @SerializedName("collectionSummary")
    private List<CollectionSummary> collectionSummary;


    /**
     * Read from "currencyHtmlCode" as plain text, and nothing here escapes or converts it.
     */
    @Expose
    @SerializedName("currencyHtmlCode")
    private String currencyHtmlCode;


    /**
     * Declared static, so instances exist without an enclosing ResponseSalesStatus. Each item
     * pairs an amount with its display string and a title.
     */
    public static class CollectionSummary{

        @Expose
        @SerializedName("amountFormatted")
        private String amountFormatted;

        /**
         * amount and amountFormatted come from separate keys and are not cross-checked against
         * each other.
         */
        @Expose
        @SerializedName("amount")
        private double amount;

        @Expose
        @SerializedName("title")
        private String title;

        public String getAmountFormatted() {
            return amountFormatted;
        }

        public void setAmountFormatted(String amountFormatted) {
            this.amountFormatted = amountFormatted;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public List<CollectionSummary> getCollectionSummary() {
        return collectionSummary;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show through
     * getCollectionSummary.
     */
    public void setCollectionSummary(List<CollectionSummary> collectionSummary) {
        this.collectionSummary = collectionSummary;
    }

    public String getCurrencyHtmlCode() {
        return currencyHtmlCode;
    }

    public void setCurrencyHtmlCode(String currencyHtmlCode) {
        this.currencyHtmlCode = currencyHtmlCode;
    }


    public String getTotalDeliveryChargeFormatted() {
        return totalDeliveryChargeFormatted;
    }

    public void setTotalDeliveryChargeFormatted(String totalDeliveryChargeFormatted) {
        this.totalDeliveryChargeFormatted = totalDeliveryChargeFormatted;
    }

    public String getTotalServiceChargeFormatted() {
        return totalServiceChargeFormatted;
    }

    public void setTotalServiceChargeFormatted(String totalServiceChargeFormatted) {
        this.totalServiceChargeFormatted = totalServiceChargeFormatted;
    }

    public String getTotalCustomerFeeFormatted() {
        return totalCustomerFeeFormatted;
    }

    public void setTotalCustomerFeeFormatted(String totalCustomerFeeFormatted) {
        this.totalCustomerFeeFormatted = totalCustomerFeeFormatted;
    }

    public String getTotalSalesTaxFormatted() {
        return totalSalesTaxFormatted;
    }

    public void setTotalSalesTaxFormatted(String totalSalesTaxFormatted) {
        this.totalSalesTaxFormatted = totalSalesTaxFormatted;
    }

    public String getNetSalesFormatted() {
        return netSalesFormatted;
    }

    public void setNetSalesFormatted(String netSalesFormatted) {
        this.netSalesFormatted = netSalesFormatted;
    }

    public String getTotalCollectionFormatted() {
        return totalCollectionFormatted;
    }

    public void setTotalCollectionFormatted(String totalCollectionFormatted) {
        this.totalCollectionFormatted = totalCollectionFormatted;
    }



    public double getTotalDeliveryCharge() {
        return totalDeliveryCharge;
    }

    public void setTotalDeliveryCharge(double totalDeliveryCharge) {
        this.totalDeliveryCharge = totalDeliveryCharge;
    }

    public double getTotalServiceCharge() {
        return totalServiceCharge;
    }

    public void setTotalServiceCharge(double totalServiceCharge) {
        this.totalServiceCharge = totalServiceCharge;
    }


    public double getTotalCustomerFee() {
        return totalCustomerFee;
    }

    public void setTotalCustomerFee(double totalCustomerFee) {
        this.totalCustomerFee = totalCustomerFee;
    }

    public double getTotalSalesTax() {
        return totalSalesTax;
    }

    public void setTotalSalesTax(double totalSalesTax) {
        this.totalSalesTax = totalSalesTax;
    }

    public double getNetSales() {
        return netSales;
    }

    public void setNetSales(double netSales) {
        this.netSales = netSales;
    }

    public double getTotalCollection() {
        return totalCollection;
    }

    public void setTotalCollection(double totalCollection) {
        this.totalCollection = totalCollection;
    }

    public int getCompletedOrders() {
        return completedOrders;
    }

    public void setCompletedOrders(int completedOrders) {
        this.completedOrders = completedOrders;
    }

    public int getNoOfOrders() {
        return noOfOrders;
    }

    public void setNoOfOrders(int noOfOrders) {
        this.noOfOrders = noOfOrders;
    }



    public List<Service> getServices() {
        return services;
    }

    /**
     * The list reference is kept, not copied, the same as in setCollectionSummary.
     */
    public void setServices(List<Service> services) {
        this.services = services;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public String getTotalSupplementaryDutyFormatted() {
        return totalSupplementaryDutyFormatted;
    }

    public void setTotalSupplementaryDutyFormatted(String totalSupplementaryDutyFormatted) {
        this.totalSupplementaryDutyFormatted = totalSupplementaryDutyFormatted;
    }

    public double getTotalSupplementaryDuty() {
        return totalSupplementaryDuty;
    }

    public void setTotalSupplementaryDuty(double totalSupplementaryDuty) {
        this.totalSupplementaryDuty = totalSupplementaryDuty;
    }

    public String getSalesTaxTitle() {
        return salesTaxTitle;
    }

    public void setSalesTaxTitle(String salesTaxTitle) {
        this.salesTaxTitle = salesTaxTitle;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * ResponseSalesStatus. Creating one outside Gson needs an outer instance, as in outer.new
     * Service().
     */
    public class Service
    {
        @Expose
        @SerializedName("serviceId")
        private int serviceId;

        /**
         * A count for this service alone, separate from the top-level completedOrders; nothing
         * here sums the two.
         */
        @Expose
        @SerializedName("completedOrders")
        private int completedOrders;

        /**
         * The field is named serviceName but reads the JSON key "serviceType". Renaming the field
         * does not change the key, while changing the annotation does.
         */
        @Expose
        @SerializedName("serviceType")
        private String serviceName;

        public int getServiceId() {
            return serviceId;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public int getCompletedOrders() {
            return completedOrders;
        }

        public void setCompletedOrders(int completedOrders) {
            this.completedOrders = completedOrders;
        }
    }

}
