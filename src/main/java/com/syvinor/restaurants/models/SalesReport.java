/*
 * Keeps one shared sales summary: a static field holds the instance, getInstance creates it empty
 * on first use, and callers fill it through setters with order counts, totals, charge and tax
 * amounts and two lists of response entries. Each amount is stored twice, as a double and as a
 * separately set Formatted string, with nothing keeping the pair in step. Because every caller of
 * getInstance receives the same object, a value set in one place is seen everywhere until
 * replaced. toString renders the report as one line and needs both lists set first.
 */
package com.syvinor.restaurants.models;

import com.syvinor.restaurants.models.Responses.ResponseSalesStatus;

import java.util.List;

public class SalesReport {
    //Attributes
    private static SalesReport salesReportInstance;
    /**
     * Counts and totals here are kept as text, unlike the double amounts below, and are stored
     * exactly as given.
     */
    private String totalOrderCount, netSalesFormatted, totalAmount,
            salesTaxFormatted, deliveryChargeFormatted,
            customerFeeFormatted, supplementaryDutyFormatted,
            serviceChargeFormatted;
    private double netSales, serviceCharge, salesTax, customerFee, deliveryCharge;
    private double supplementaryDuty;
    /**
     * Both lists are stored by reference as passed in and are walked directly by toString.
     */
    private List<ResponseSalesStatus.CollectionSummary> collectionSummaries;
    private List<ResponseSalesStatus.Service> services;

    public String getTotalOrderCount() {
        return totalOrderCount;
    }

    public void setTotalOrderCount(String totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }

    public static SalesReport getSalesReportInstance() {
        return salesReportInstance;
    }

    /**
     * Replaces the shared instance; passing null makes the next getInstance call build a fresh
     * empty report.
     */
    public static void setSalesReportInstance(SalesReport salesReportInstance) {
        SalesReport.salesReportInstance = salesReportInstance;
    }

    public List<ResponseSalesStatus.Service> getServices() {
        return services;
    }

    public void setServices(List<ResponseSalesStatus.Service> services) {
        this.services = services;
    }

    //Getters and Setters
    public double getNetSales() {return netSales;}

    public void setNetSales(double netSales) {this.netSales = netSales;}

    public String getNetSalesFormatted() {return netSalesFormatted;}

    public void setNetSalesFormatted(String netSalesFormatted) {this.netSalesFormatted = netSalesFormatted;}

    public double getServiceCharge() {return serviceCharge;}

    public void setServiceCharge(double serviceCharge) {this.serviceCharge = serviceCharge;}

    public String getServiceChargeFormatted() {return serviceChargeFormatted;}

    public void setServiceChargeFormatted(String serviceChargeFormatted) {this.serviceChargeFormatted = serviceChargeFormatted;}

    public double getSalesTax() {
        return salesTax;
    }

    public void setSalesTax(double salesTax) {
        this.salesTax = salesTax;
    }

    public String getSalesTaxFormatted() {return salesTaxFormatted;}

    public void setSalesTaxFormatted(String salesTaxFormatted) {this.salesTaxFormatted = salesTaxFormatted;}

    public double getCustomerFee() {return customerFee;}

    public void setCustomerFee(double customerFee) {this.customerFee = customerFee;}

    public String getCustomerFeeFormatted() {return customerFeeFormatted;}

    public void setCustomerFeeFormatted(String customerFeeFormatted) {this.customerFeeFormatted = customerFeeFormatted;}

    public double getDeliveryCharge() {return deliveryCharge;}

    public void setDeliveryCharge(double deliveryCharge) {this.deliveryCharge = deliveryCharge;}

    public String getDeliveryChargeFormatted() {return deliveryChargeFormatted;}

    public void setDeliveryChargeFormatted(String deliveryChargeFormatted) {this.deliveryChargeFormatted = deliveryChargeFormatted;}

    public double getSupplementaryDuty() {
        return supplementaryDuty;
    }

    public void setSupplementaryDuty(double supplementaryDuty) {
        this.supplementaryDuty = supplementaryDuty;
    }

    public String getSupplementaryDutyFormatted() {return supplementaryDutyFormatted;}

    public void setSupplementaryDutyFormatted(String supplementaryDutyFormatted) {this.supplementaryDutyFormatted = supplementaryDutyFormatted;}

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<ResponseSalesStatus.CollectionSummary> getCollectionSummaries() {
        return collectionSummaries;
    }

    public void setCollectionSummaries(List<ResponseSalesStatus.CollectionSummary> collectionSummaries) {
        this.collectionSummaries = collectionSummaries;
    }

    //Default Constructor with private access
    private SalesReport(){
    }

    //GetInstance Method
    public static SalesReport getInstance(){
        // The first call, or the first after the static field is set to null, builds an empty
        // report whose lists are null and numbers 0; later calls return that same object.
        if (salesReportInstance == null) salesReportInstance = new SalesReport();
        return salesReportInstance;
    }

    /**
     * Both lists must be non-null, since the loops dereference them. Each entry adds its toString
     * followed by two spaces, from the format "%s %s" with a space argument, so entries A and B
     * give " A  B  " including the leading space. Formatted strings and supplementaryDuty are left
     * out, and doubles print as Double.toString renders them, for example 1500.0.
     */
    @Override
    public String toString() {
        String summaries = " ";
        for(ResponseSalesStatus.CollectionSummary collectionSummary : collectionSummaries) {
            summaries+= String.format("%s %s",collectionSummary.toString()," ");
        }
        String service= " ";
        for(ResponseSalesStatus.Service service1 : services) {
            service+= String.format("%s %s",service1.toString()," ");
        }
        return  "SalesReport{" +
                "totalOrderCount='" + totalOrderCount + '\'' +
                ", netSales='" + netSales + '\'' +
                ", serviceCharge='" + serviceCharge + '\'' +
                ", salesTax='" + salesTax + '\'' +
                ", customerFee='" + customerFee + '\'' +
                ", deliveryCharge='" + deliveryCharge + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", collectionSummaries=" + summaries + '\'' +
                ", services =" + service + '\'' +
                '}';
    }
}
