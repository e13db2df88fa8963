/*
 * Holds one order's data as mapped from JSON by Gson: each annotated field is filled from the key
 * named in its @SerializedName, and the getters and setters read and replace fields with no checks
 * and no derived values. Most money amounts are kept twice, as a double and as a ready-to-show
 * string, and nothing here keeps the two in step. An order can be passed between Android
 * components through a Parcel: writeToParcel flattens every field, nested objects and lists
 * included, in one fixed sequence, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same sequence. The class is also Serializable, so Java serialization of an order
 * walks the nested model objects too.
 */
package com.syvinor.restaurants.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Both Serializable and Parcelable are implemented, so one instance can travel either way. The
 * Parcelable path writes each field explicitly below. The Serializable path uses default Java
 * serialization of every non-transient field, which needs Shop, Customer, Operator and the other
 * nested objects and list elements to be Serializable whenever they are non-null.
 */
public class Order implements Serializable, Parcelable {

    /**
     * The setter for this flag is named setBillGenerated and assigns only this field. Marking the
     * bill generated does not change orderStatus, any amount or any formatted text.
     */
    @SerializedName("isBillGenerated")
    private boolean isBillGenerated;

    @SerializedName("purchaseDate")
    private String purchaseDate;

    @SerializedName("temporaryOrderCreationDate")
    private String temporaryOrderCreationDate;

    /**
     * This id is independent of orderId: each has its own setter, and an int that Gson never
     * filled stays 0. An order may therefore carry either id, both, or neither.
     */
    @SerializedName("temporaryOrderId")
    private int temporaryOrderId;

    @SerializedName("orderId")
    private int orderId;

    @SerializedName("orderNote")
    private String orderNote;

    @SerializedName("shopReceivable")
    private double shopReceivable;

    /**
     * The numeric status and orderStatusText are separate fields, and neither setter updates the
     * other. Code that changes the status for display has to set both.
     */
    @SerializedName("orderStatus")
    private int orderStatus;

    @SerializedName("orderStatusText")
    private String orderStatusText;

    /**
     * This amount has a matching salesTaxFormatted string, as most amounts here do. After salesTax
     * changes through its setter, the formatted field still holds its old text until it is set as
     * well.
     */
    @SerializedName("salesTax")
    private double salesTax;

    @SerializedName("salesTaxFormatted")
    private String salesTaxFormatted;

    @SerializedName("supplementaryDuty")
    private double supplementaryDuty;

    @SerializedName("supplementaryDutyFormatted")
    private String supplementaryDutyFormatted;

    @SerializedName("orderNo")
    private String orderNo;

    @SerializedName("userNetPayable")
    private double userNetPayable;

    @SerializedName("totalCollection")
    private double totalCollection;

    @SerializedName("totalCollectionFormatted")
    private String totalCollectionFormatted;

    @SerializedName("userNetSales")
    private double userNetSales;

    @SerializedName("userNetSalesFormatted")
    private String userNetSalesFormatted;

    @SerializedName("promotionsAmount")
    private double promotionsAmount;

    @SerializedName("promotionsAmountFormatted")
    private String promotionsAmountFormatted;

    /**
     * The annotation value must match the incoming JSON key character for character. When it
     * differs, Gson leaves this field at its default of 0.0 and raises no error.
     */
    @SerializedName("redeemptionAmount")
    private double redeemptionAmount;

    @SerializedName("redeemptionAmountFormatted")
    private String redeemptionAmountFormatted;

    @SerializedName("serviceChargeAmount")
    private double serviceChargeAmount;

    @SerializedName("serviceChargeAmountFormatted")
    private String serviceChargeAmountFormatted;

    @SerializedName("customerPaymentChargeFormatted")
    private String customerPaymentChargeFormatted;

    @SerializedName("customerPaymentCharge")
    private double customerPaymentCharge;

    @SerializedName("discountAnyAmount")
    private double discountAnyAmount;

    @SerializedName("discountAnyAmountFormatted")
    private String discountAnyAmountFormatted;

    @SerializedName("userNetPayableFormatted")
    private String userNetPayableFormatted;

    /**
     * Stored as received. It is not recomputed from orderItemList, so the count and the list can
     * disagree if only one of them is changed.
     */
    @SerializedName("allOrderItemsQuantity")
    private int allOrderItemsQuantity;

    @SerializedName("shopNetPayable")
    private double shopNetPayable;

    @SerializedName("shopId")
    private int shopId;

    @SerializedName("operatorId")
    private int operatorId;

    @SerializedName("tableNo")
    private String tableNo;

    @SerializedName("tokenNo")
    private String tokenNo;

    @SerializedName("userId")
    private int userId;

    @SerializedName("currentTime")
    private String currentTime;

    @SerializedName("totalAmount")
    private double totalAmount;

    /**
     * Declared double but given two setters, one taking double and one taking int. An int argument
     * such as 5 picks the int overload and is widened to 5.0, so both paths store the same value.
     */
    @SerializedName("shopDiscount")
    private double shopDiscount;

    @SerializedName("shopCount")
    private int shopCount;

    /**
     * Boxed so that an absent value stays null rather than becoming 0.0. Gson leaves it null when
     * the key is missing or null, and writeToParcel adds a presence flag so the null survives the
     * round trip.
     */
    @SerializedName("totalDiscount")
    private Double totalDiscount;

    @SerializedName("totalDiscountFormatted")
    private String totalDiscountFormatted;

    @SerializedName("paymentTitle")
    private String paymentTitle;

    @SerializedName("deliveryChargeAmount")
    private double deliveryChargeAmount;

    @SerializedName("deliveryChargeAmountFormatted")
    private String deliveryChargeAmountFormatted;

    @SerializedName("service")
    private int service;

    @SerializedName("serviceType")
    private String serviceType;

    @SerializedName("totalAmountFormatted")
    private String totalAmountFormatted;

    @SerializedName("kitchenStatus")
    private int kitchenStatus;

    @SerializedName("kitchenStatusText")
    private String kitchenStatusText;

    /**
     * Gson parses each nested object from a JSON object under its key. writeToParcel sends it with
     * writeValue, so its type must be one Parcel can marshal, such as Parcelable or Serializable;
     * otherwise writing the order throws.
     */
    @SerializedName("shop")
    private Shop shop;

    @SerializedName("customer")
    private Customer customer;

    /**
     * Gson builds this list from a JSON array. On the Parcel path writeList writes each element
     * with writeValue, so every element type carries the same Parcel requirement as the single
     * nested objects.
     */
    @SerializedName("shopPromotion")
    private List<ShopPromotion> shopPromotion;

    @SerializedName("operator")
    private Operator operator;

    @SerializedName("orderItemList")
    private List<Dish> orderItemList;


    private double cashReceived;
    private double customerChange;
    private boolean changeProvided;

    @SerializedName("transactionList")
    private List<TransactionItem> transactionList;


    /**
     * The JSON key differs from the field name. Gson fills orderAccepted only from
     * "isOrderAcceptedFromCounter", so a payload that uses "orderAccepted" leaves it false.
     */
    @SerializedName("isOrderAcceptedFromCounter")
    private boolean orderAccepted;

    @SerializedName("deliveryDetails")
    private DeliveryDetails deliveryDetails;


    @SerializedName("advancePayment")
    private double advancePayment;


    @SerializedName("advancePaymentFormatted")
    private String advancePaymentFormatted;


    @SerializedName("remainingAmount")
    private double remainingAmount;


    @SerializedName("remainingAmountFormatted")
    private String remainingAmountFormatted;


    @SerializedName("isOnlineOrder")
    private boolean isOnlineOrder;

    /**
     * The key here is "isOnlineOrderPaymentCompleted", longer than the field name. A payload must
     * use that exact key for the flag to become true.
     */
    @SerializedName("isOnlineOrderPaymentCompleted")
    private boolean isOnlinePaymentCompleted;


    /**
     * Both values are stored as given. Nothing in this class reads anyDiscountType to decide how
     * anyDiscountAmountOrPercentage is applied, and discountAnyAmount is a separate field that is
     * not computed from them.
     */
    @SerializedName("anyDiscountType")
    private int anyDiscountType;

    @SerializedName("anyDiscountAmountOrPercentage")
    private double anyDiscountAmountOrPercentage;


    @SerializedName("userShiftSession")
    private UserShiftSession userShiftSession;


    /**
     * Gson uses this no-argument constructor when it creates an Order, so every field missing from
     * the JSON keeps its default: 0 or 0.0 for numbers, false for booleans, and null for strings,
     * lists, nested objects and totalDiscount.
     */
    public Order() {}

    public boolean isBillGenerated() {
        return isBillGenerated;
    }

    public void setBillGenerated(boolean billGenerated) {
        isBillGenerated = billGenerated;
    }

    public String getPromotionsAmountFormatted() {
        return promotionsAmountFormatted;
    }

    public void setPromotionsAmountFormatted(String promotionsAmountFormatted) {
        this.promotionsAmountFormatted = promotionsAmountFormatted;
    }

    public String getRedeemptionAmountFormatted() {
        return redeemptionAmountFormatted;
    }

    public void setRedeemptionAmountFormatted(String redeemptionAmountFormatted) {
        this.redeemptionAmountFormatted = redeemptionAmountFormatted;
    }

    public String getPaymentTitle() {
        return paymentTitle;
    }

    public void setPaymentTitle(String paymentTitle) {
        this.paymentTitle = paymentTitle;
    }

    public int getService() {
        return service;
    }

    public void setService(int service) {
        this.service = service;
    }

    /**
     * Dates and times stay as raw strings. Nothing here parses or validates them, so a malformed
     * value only shows up in code that later parses it.
     */
    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public void setOrderStatusText(String orderStatusText) {
        this.orderStatusText = orderStatusText;
    }

    public void setShopDiscount(double shopDiscount) {
        this.shopDiscount = shopDiscount;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public Shop getShop() {
        return shop;
    }

    public String getUserNetPayableFormatted() {
        return userNetPayableFormatted;
    }

    public void setUserNetPayableFormatted(String userNetPayableFormatted) {
        this.userNetPayableFormatted = userNetPayableFormatted;
    }

    public String getDiscountAnyAmountFormatted() {
        return discountAnyAmountFormatted;
    }

    public void setDiscountAnyAmountFormatted(String discountAnyAmountFormatted) {
        this.discountAnyAmountFormatted = discountAnyAmountFormatted;
    }

    public String getUserNetSalesFormatted() {
        return userNetSalesFormatted;
    }

    public void setUserNetSalesFormatted(String userNetSalesFormatted) {
        this.userNetSalesFormatted = userNetSalesFormatted;
    }

    /**
     * Stores the caller's list reference itself, and getOrderItemList returns that same reference.
     * Later changes to the list through either side show up in this order and in what
     * writeToParcel writes.
     */
    public void setOrderItemList(List<Dish> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public String getTokenNo() {
        return tokenNo;
    }

    public void setTokenNo(String tokenNo) {
        this.tokenNo = tokenNo;
    }

    public List<Dish> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderId(int id) {
        this.orderId = id;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getTemporaryOrderCreationDate() {
        return temporaryOrderCreationDate;
    }

    public void setTemporaryOrderCreationDate(String temporaryOrderCreationDate) {
        this.temporaryOrderCreationDate = temporaryOrderCreationDate;
    }

    public int getTemporaryOrderId() {
        return temporaryOrderId;
    }

    public void setTemporaryOrderId(int temporaryOrderId) {
        this.temporaryOrderId = temporaryOrderId;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public void setShopReceivable(double shopReceivable) {
        this.shopReceivable = shopReceivable;
    }

    public double getShopReceivable() {
        return shopReceivable;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setSalesTax(double salesTax) {
        this.salesTax = salesTax;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getSalesTax() {
        return salesTax;
    }

    /**
     * Setting this amount leaves remainingAmount, totalCollection and userNetPayableFormatted
     * untouched. Each has to be set separately when it should reflect the new value.
     */
    public void setUserNetPayable(double userNetPayable) {
        this.userNetPayable = userNetPayable;
    }

    public double getUserNetPayable() {
        return userNetPayable;
    }

    public void setOperator(Operator operator) {
        this.operator = operator;
    }

    public Operator getOperator() {
        return operator;
    }

    public void setAllOrderItemsQuantity(int allOrderItemsQuantity) {
        this.allOrderItemsQuantity = allOrderItemsQuantity;
    }

    public int getAllOrderItemsQuantity() {
        return allOrderItemsQuantity;
    }

    public void setShopNetPayable(double shopNetPayable) {
        this.shopNetPayable = shopNetPayable;
    }

    public double getShopNetPayable() {
        return shopNetPayable;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setShopPromotion(List<ShopPromotion> shopPromotion) {
        this.shopPromotion = shopPromotion;
    }

    public List<ShopPromotion> getShopPromotion() {
        return shopPromotion;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Widens the int to double on assignment. For example, 150 is stored as 150.0, the same result
     * as the double overload.
     */
    public void setShopDiscount(int shopDiscountAmount) {
        this.shopDiscount = shopDiscountAmount;
    }

    public double getShopDiscount() {
        return shopDiscount;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public int getShopCount() {
        return shopCount;
    }

    /**
     * Accepts null, which marks the discount as absent. getTotalDiscount then returns null, and a
     * caller that unboxes it into a double gets a NullPointerException.
     */
    public void setTotalDiscount(Double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Customer getCustomer() {
        return customer;
    }

    public double getPromotionsAmount() {
        return promotionsAmount;
    }

    public void setPromotionsAmount(double promotionsAmount) {
        this.promotionsAmount = promotionsAmount;
    }

    public double getRedeemptionAmount() {
        return redeemptionAmount;
    }

    public void setRedeemptionAmount(double redeemptionAmount) {
        this.redeemptionAmount = redeemptionAmount;
    }

    public double getDiscountAnyAmount() {
        return discountAnyAmount;
    }

    public void setDiscountAnyAmount(double discountAnyAmount) {
        this.discountAnyAmount = discountAnyAmount;
    }

    public double getUserNetSales() {
        return userNetSales;
    }

    public void setUserNetSales(double userNetSales) {
        this.userNetSales = userNetSales;
    }

    public double getServiceChargeAmount() {
        return serviceChargeAmount;
    }

    public void setServiceChargeAmount(double serviceChargeAmount) {
        this.serviceChargeAmount = serviceChargeAmount;
    }

    public String getServiceChargeAmountFormatted() {
        return serviceChargeAmountFormatted;
    }

    public void setServiceChargeAmountFormatted(String serviceChargeAmountFormatted) {
        this.serviceChargeAmountFormatted = serviceChargeAmountFormatted;
    }

    public double getDeliveryChargeAmount() {
        return deliveryChargeAmount;
    }

    public void setDeliveryChargeAmount(double deliveryChargeAmount) {
        this.deliveryChargeAmount = deliveryChargeAmount;
    }

    public String getDeliveryChargeAmountFormatted() {
        return deliveryChargeAmountFormatted;
    }

    public void setDeliveryChargeAmountFormatted(String deliveryChargeAmountFormatted) {
        this.deliveryChargeAmountFormatted = deliveryChargeAmountFormatted;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getSalesTaxFormatted() {
        return salesTaxFormatted;
    }

    public void setSalesTaxFormatted(String salesTaxFormatted) {
        this.salesTaxFormatted = salesTaxFormatted;
    }

    public double getSupplementaryDuty() {
        return supplementaryDuty;
    }

    public void setSupplementaryDuty(double supplementaryDuty) {
        this.supplementaryDuty = supplementaryDuty;
    }

    public String getSupplementaryDutyFormatted() {
        return supplementaryDutyFormatted;
    }

    public void setSupplementaryDutyFormatted(String supplementaryDutyFormatted) {
        this.supplementaryDutyFormatted = supplementaryDutyFormatted;
    }

    public String getCustomerPaymentChargeFormatted() {
        return customerPaymentChargeFormatted;
    }

    public void setCustomerPaymentChargeFormatted(String customerPaymentChargeFormatted) {
        this.customerPaymentChargeFormatted = customerPaymentChargeFormatted;
    }

    public String getTotalDiscountFormatted() {
        return totalDiscountFormatted;
    }

    public void setTotalDiscountFormatted(String totalDiscountFormatted) {
        this.totalDiscountFormatted = totalDiscountFormatted;
    }

    public String getTotalAmountFormatted() {
        return totalAmountFormatted;
    }

    public void setTotalAmountFormatted(String totalAmountFormatted) {
        this.totalAmountFormatted = totalAmountFormatted;
    }

    public double getCustomerPaymentCharge() {
        return customerPaymentCharge;
    }

    public void setCustomerPaymentCharge(double customerPaymentCharge) {
        this.customerPaymentCharge = customerPaymentCharge;
    }

    public double getTotalCollection() {
        return totalCollection;
    }

    public void setTotalCollection(double totalCollection) {
        this.totalCollection = totalCollection;
    }

    public String getTotalCollectionFormatted() {
        return totalCollectionFormatted;
    }

    public void setTotalCollectionFormatted(String totalCollectionFormatted) {
        this.totalCollectionFormatted = totalCollectionFormatted;
    }

    public int getKitchenStatus() {
        return kitchenStatus;
    }

    public void setKitchenStatus(int kitchenStatus) {
        this.kitchenStatus = kitchenStatus;
    }

    public String getKitchenStatusText() {
        return kitchenStatusText;
    }

    public void setKitchenStatusText(String kitchenStatusText) {
        this.kitchenStatusText = kitchenStatusText;
    }

    public double getCashReceived() {
        return cashReceived;
    }

    public void setCashReceived(double cashReceived) {
        this.cashReceived = cashReceived;
    }

    public double getCustomerChange() {
        return customerChange;
    }

    /**
     * Stored as given. This class does not compute it from cashReceived or any payable amount, and
     * changeProvided is likewise set only through its own setter.
     */
    public void setCustomerChange(double customerChange) {
        this.customerChange = customerChange;
    }

    public boolean isChangeProvided() {
        return changeProvided;
    }

    public void setChangeProvided(boolean changeProvided) {
        this.changeProvided = changeProvided;
    }

    public List<TransactionItem> getTransactionList() {
        return transactionList;
    }

    public void setTransactionList(List<TransactionItem> transactionList) {
        this.transactionList = transactionList;
    }

    /**
     * Reads the field that Gson fills from "isOrderAcceptedFromCounter". It is false for any order
     * built from JSON without that key.
     */
    public boolean isOrderAccepted() {
        return orderAccepted;
    }

    public void setOrderAccepted(boolean orderAccepted) {
        this.orderAccepted = orderAccepted;
    }

    public DeliveryDetails getDeliveryDetails() {
        return deliveryDetails;
    }

    public void setDeliveryDetails(DeliveryDetails deliveryDetails) {
        this.deliveryDetails = deliveryDetails;
    }

    public double getAdvancePayment() {
        return advancePayment;
    }

    public void setAdvancePayment(double advancePayment) {
        this.advancePayment = advancePayment;
    }

    public String getAdvancePaymentFormatted() {
        return advancePaymentFormatted;
    }

    public void setAdvancePaymentFormatted(String advancePaymentFormatted) {
        this.advancePaymentFormatted = advancePaymentFormatted;
    }

    public double getRemainingAmount() {
        return remainingAmount;
    }

    /**
     * Stored as given. This class does not derive it from advancePayment or any total, and
     * remainingAmountFormatted is updated only by its own setter.
     */
    public void setRemainingAmount(double remainingAmount) {
        this.remainingAmount = remainingAmount;
    }

    public String getRemainingAmountFormatted() {
        return remainingAmountFormatted;
    }

    public void setRemainingAmountFormatted(String remainingAmountFormatted) {
        this.remainingAmountFormatted = remainingAmountFormatted;
    }

    public boolean isOnlineOrder() {
        return isOnlineOrder;
    }

    public void setOnlineOrder(boolean onlineOrder) {
        isOnlineOrder = onlineOrder;
    }

    public boolean isOnlinePaymentCompleted() {
        return isOnlinePaymentCompleted;
    }

    public void setOnlinePaymentCompleted(boolean onlinePaymentCompleted) {
        isOnlinePaymentCompleted = onlinePaymentCompleted;
    }

    public int getAnyDiscountType() {
        return anyDiscountType;
    }

    public void setAnyDiscountType(int anyDiscountType) {
        this.anyDiscountType = anyDiscountType;
    }

    public double getAnyDiscountAmountOrPercentage() {
        return anyDiscountAmountOrPercentage;
    }

    public void setAnyDiscountAmountOrPercentage(double anyDiscountAmountOrPercentage) {
        this.anyDiscountAmountOrPercentage = anyDiscountAmountOrPercentage;
    }

    public UserShiftSession getUserShiftSession() {
        return userShiftSession;
    }

    /**
     * Keeps the caller's reference without copying it. On the Parcel path it is written last with
     * writeValue.
     */
    public void setUserShiftSession(UserShiftSession userShiftSession) {
        this.userShiftSession = userShiftSession;
    }

    /**
     * Rebuilds an order by reading values in exactly the sequence writeToParcel wrote them. A
     * Parcel holds no field names, so reads match writes by position alone. Any read added,
     * dropped or moved on one side shifts every later read, for example reading a double where a
     * string was written.
     */
    protected Order(Parcel in) {
        // Booleans travel as a single byte. Any nonzero byte reads back as true, so a true written
        // as 1 gives 1 != 0, which is true.
        isBillGenerated = in.readByte() != 0;
        purchaseDate = in.readString();
        temporaryOrderCreationDate = in.readString();
        temporaryOrderId = in.readInt();
        // readArrayList returns an ArrayList, or null when writeList was given null, and uses the
        // class loader to find element classes. The assignment to List<Dish> is unchecked, so an
        // element of another type is only noticed when it is used.
        orderItemList = in.readArrayList(Dish.class.getClassLoader());
        orderId = in.readInt();
        orderNote = in.readString();
        shopReceivable = in.readDouble();
        orderStatus = in.readInt();
        orderStatusText = in.readString();
        salesTax = in.readDouble();
        salesTaxFormatted = in.readString();
        supplementaryDuty = in.readDouble();
        supplementaryDutyFormatted = in.readString();
        orderNo = in.readString();
        userNetPayable = in.readDouble();
        totalCollection = in.readDouble();
        totalCollectionFormatted = in.readString();
        userNetSales = in.readDouble();
        userNetSalesFormatted = in.readString();
        promotionsAmount = in.readDouble();
        promotionsAmountFormatted = in.readString();
        redeemptionAmount = in.readDouble();
        redeemptionAmountFormatted = in.readString();
        serviceChargeAmount = in.readDouble();
        serviceChargeAmountFormatted = in.readString();
        // Here the formatted string comes before its number, unlike most pairs. writeToParcel
        // writes them in the same order, so both sides must change together.
        customerPaymentChargeFormatted = in.readString();
        customerPaymentCharge = in.readDouble();
        discountAnyAmount = in.readDouble();
        discountAnyAmountFormatted = in.readString();
        userNetPayableFormatted = in.readString();
        allOrderItemsQuantity = in.readInt();
        shopNetPayable = in.readDouble();
        shopId = in.readInt();
        operatorId = in.readInt();
        tableNo = in.readString();
        tokenNo = in.readString();
        userId = in.readInt();
        currentTime = in.readString();
        totalAmount = in.readDouble();
        shopDiscount = in.readDouble();
        shopCount = in.readInt();
        // A 0 flag means writeToParcel saw null and wrote no double. For 12.5 the stream holds 1
        // then 12.5, and the field reads back as 12.5. For null it holds only 0, and the next read
        // is totalDiscountFormatted.
        if (in.readByte() == 0) {
            totalDiscount = null;
        } else {
            totalDiscount = in.readDouble();
        }
        totalDiscountFormatted = in.readString();
        paymentTitle = in.readString();
        deliveryChargeAmount = in.readDouble();
        deliveryChargeAmountFormatted = in.readString();
        service = in.readInt();
        serviceType = in.readString();
        totalAmountFormatted = in.readString();
        kitchenStatus = in.readInt();
        kitchenStatusText = in.readString();
        cashReceived = in.readDouble();
        customerChange = in.readDouble();
        // It must stay in step with the matching write in writeToParcel.
        changeProvided = in.readByte() != 0;
        // readValue first reads the type tag that writeValue stored and returns null if null was
        // written. The class loader lets it find the concrete class, and the cast throws
        // ClassCastException if a different type sits at this position.
        shop = (Shop) in.readValue(Shop.class.getClassLoader());
        customer = (Customer) in.readValue(Customer.class.getClassLoader());
        shopPromotion = in.readArrayList(ShopPromotion.class.getClassLoader());
        operator = (Operator) in.readValue(Operator.class.getClassLoader());
        transactionList = in.readArrayList(TransactionItem.class.getClassLoader());
        orderAccepted = in.readByte() != 0;
        deliveryDetails = (DeliveryDetails) in.readValue(DeliveryDetails.class.getClassLoader());
        advancePayment = in.readDouble();
        advancePaymentFormatted = in.readString();
        remainingAmount = in.readDouble();
        remainingAmountFormatted = in.readString();
        isOnlineOrder = in.readByte() != 0;
        isOnlinePaymentCompleted = in.readByte() != 0;
        anyDiscountType = in.readInt();
        anyDiscountAmountOrPercentage = in.readDouble();
        // This is the last value in the stream. A field appended after it here has to be written
        // at the same point, after userShiftSession, in writeToParcel.
        userShiftSession = (UserShiftSession) in.readValue(UserShiftSession.class.getClassLoader());

    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit
        // is never reported.
        return 0;
    }

    /**
     * Writes every field in the fixed order the Parcel constructor reads them. The flags argument
     * is not used, so the output is the same whatever flags are passed.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isBillGenerated ? 1 : 0));
        dest.writeString(purchaseDate);
        dest.writeString(temporaryOrderCreationDate);
        dest.writeInt(temporaryOrderId);
        // writeList writes the size, or -1 for a null list, then each element with writeValue.
        // That is what lets readArrayList give back null for a null list.
        dest.writeList(orderItemList);
        dest.writeInt(orderId);
        dest.writeString(orderNote);
        dest.writeDouble(shopReceivable);
        dest.writeInt(orderStatus);
        dest.writeString(orderStatusText);
        dest.writeDouble(salesTax);
        dest.writeString(salesTaxFormatted);
        dest.writeDouble(supplementaryDuty);
        dest.writeString(supplementaryDutyFormatted);
        dest.writeString(orderNo);
        dest.writeDouble(userNetPayable);
        dest.writeDouble(totalCollection);
        dest.writeString(totalCollectionFormatted);
        dest.writeDouble(userNetSales);
        dest.writeString(userNetSalesFormatted);
        dest.writeDouble(promotionsAmount);
        dest.writeString(promotionsAmountFormatted);
        dest.writeDouble(redeemptionAmount);
        dest.writeString(redeemptionAmountFormatted);
        dest.writeDouble(serviceChargeAmount);
        dest.writeString(serviceChargeAmountFormatted);
        dest.writeString(customerPaymentChargeFormatted);
        dest.writeDouble(customerPaymentCharge);
        dest.writeDouble(discountAnyAmount);
        dest.writeString(discountAnyAmountFormatted);
        dest.writeString(userNetPayableFormatted);
        dest.writeInt(allOrderItemsQuantity);
        dest.writeDouble(shopNetPayable);
        dest.writeInt(shopId);
        dest.writeInt(operatorId);
        dest.writeString(tableNo);
        dest.writeString(tokenNo);
        dest.writeInt(userId);
        dest.writeString(currentTime);
        dest.writeDouble(totalAmount);
        dest.writeDouble(shopDiscount);
        dest.writeInt(shopCount);
        // Writing the Double directly would unbox it and throw NullPointerException on null, so a
        // presence byte goes first and the double follows only when there is a value.
        if (totalDiscount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalDiscount);
        }
        dest.writeString(totalDiscountFormatted);
        dest.writeString(paymentTitle);
        dest.writeDouble(deliveryChargeAmount);
        dest.writeString(deliveryChargeAmountFormatted);
        dest.writeInt(service);
        dest.writeString(serviceType);
        dest.writeString(totalAmountFormatted);
        dest.writeInt(kitchenStatus);
        dest.writeString(kitchenStatusText);
        dest.writeDouble(cashReceived);
        dest.writeDouble(customerChange);
        dest.writeByte((byte) (changeProvided ? 1 : 0));
        // writeValue accepts null and stores a null tag that readValue turns back into null. A
        // missing shop, customer, operator, delivery details or shift session therefore needs no
        // presence flag, unlike totalDiscount.
        dest.writeValue(shop);
        dest.writeValue(customer);
        dest.writeList(shopPromotion);
        dest.writeValue(operator);
        dest.writeList(transactionList);
        dest.writeByte((byte) (orderAccepted ? 1 : 0));
        dest.writeValue(deliveryDetails);
        dest.writeDouble(advancePayment);
        dest.writeString(advancePaymentFormatted);
        dest.writeDouble(remainingAmount);
        dest.writeString(remainingAmountFormatted);
        dest.writeByte((byte) (isOnlineOrder ? 1 : 0));
        dest.writeByte((byte) (isOnlinePaymentCompleted ? 1 : 0));
        dest.writeInt(anyDiscountType);
        dest.writeDouble(anyDiscountAmountOrPercentage);
        dest.writeValue(userShiftSession);

    }

    /**
     * Android looks up this public static field by name to rebuild orders from a Parcel, for
     * example when reading an Order back from an Intent extra or a Bundle. createFromParcel hands
     * the Parcel to the protected constructor.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            // Lets Parcel create a typed Order array of the requested size, with every slot null,
            // before it fills arrays of orders.
            return new Order[size];
        }
    };
}
