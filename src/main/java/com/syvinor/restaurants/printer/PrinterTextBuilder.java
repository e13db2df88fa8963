/*
 * Turns orders, kitchen tickets, reservations and sales summaries into markup strings for a
 * receipt printer. Each row starts with an alignment tag ([L], [C] or [R]), and text is wrapped in
 * font-size and bold or underline tags. The public builders assemble a document top to bottom by
 * appending pieces from shared private helpers: shop name and address, the optional print-setup
 * header and footer, item rows, separator lines and label/value rows. getPrintString applies the
 * font and style markup to most values, and formatLongString splits text wider than a fixed
 * character budget into several rows. Shop details and receipt size come from SharedPrefUtil
 * through a Context, shift and sale date from AppData, and everything else from the model objects
 * passed in.
 */
package com.syvinor.restaurants.printer;

import android.content.Context;
import android.util.Log;

import com.syvinor.restaurants.models.Cart;
import com.syvinor.restaurants.models.Customer;
import com.syvinor.restaurants.models.DeliveryDetails;
import com.syvinor.restaurants.models.Dish;
import com.syvinor.restaurants.models.Order;
import com.syvinor.restaurants.models.Reservation;
import com.syvinor.restaurants.models.Responses.CategoryWiseItemSaleListItem;
import com.syvinor.restaurants.models.Responses.ResponsePrintSetup;
import com.syvinor.restaurants.models.Responses.ResponseSalesStatus;
import com.syvinor.restaurants.models.Shift;
import com.syvinor.restaurants.models.Terminal;
import com.syvinor.restaurants.models.TransactionItem;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.DateTimeUtils;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.SharedPrefUtil;
import com.syvinor.restaurants.utils.Utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The object keeps no per-document state: every builder creates its own StringBuilder and returns
 * a new String, and none of them writes to the static fields, so the one instance from getInstance
 * can be reused for every print.
 */
public class PrinterTextBuilder {

    /**
     * The four SIZE_ values pick the font getPrintString emits: 1 normal, 2 big, 3 big-2, 4 big-4,
     * with any other value falling back to normal. SIZE_MEDIUM (2) is also compared against
     * receiptSize in buildBillItemString, where it selects the wider layout.
     */
    private final static int SIZE_REGUlAR = 1;
    private final static int SIZE_MEDIUM = 2;
    private final static int SIZE_LARGE = 3;
    private final static int SIZE_XL = 4;
    /**
     * STYLE_BOLD wraps text in <b> and STYLE_UNDERLINE in <u>; STYLE_NORMAL and any other value
     * add no style tag.
     */
    private final static int STYLE_NORMAL = 0;
    private final static int STYLE_BOLD = 1;
    private final static int STYLE_UNDERLINE = 2;
    /**
     * Created by getInstance on its first call and returned on every later call.
     */
    private static PrinterTextBuilder printerTextBuilder;
    /**
     * Wrap width in characters for bill item titles, shop name and address, item-wise sales labels
     * and buildLongString values; titles that fit are padded to one character more than this
     * width.
     */
    private static int ITEM_MAX_CHAR = 14;
    /**
     * Wrap width for kitchen item titles in buildKitchenItemString.
     */
    private static int ITEM_MAX_CHAR_KDS = 22;
    /**
     * Wrap width for header and footer texts: social links, tax registration, additional text and
     * greeting.
     */
    private static int RECEIPT_MAX_CHAR = 22;


    /**
     * Returns the same object on every call after the first.
     */
    public static PrinterTextBuilder getInstance() {

        if (printerTextBuilder == null) {

            printerTextBuilder = new PrinterTextBuilder();
        }
        return printerTextBuilder;
    }


    /**
     * Builds a bill, or with isReceipt a final receipt, for one order. Sections in order: optional
     * table/token banner, shop name and address, order date, print-setup header, order number row,
     * item table between a dotted and an underscored line, amount rows, optional advance and
     * remaining amounts, delivery details, cash and change, note, payment modes, customer info and
     * footer. receiptSize 2 selects the 48-character layout with a unit-price column; any other
     * value gives 32 characters and no unit price.
     */
    public String printBillOrReceipt(Context context, Order order, boolean isReceipt, ResponsePrintSetup printSetup, int receiptSize) {
        StringBuilder stringBuilder = new StringBuilder();
        String shopName = SharedPrefUtil.getInstance().getShopName(context);
        String shopAddress = SharedPrefUtil.getInstance().getShopAddress(context);
        // The temporary creation date wins when it is not null, otherwise the purchase date is
        // used; only null is checked here, whereas buildKOTReceipt also skips an empty value.
        String tempDate = order.getTemporaryOrderCreationDate() != null ? order.getTemporaryOrderCreationDate() :
                order.getPurchaseDate();
        String orderCreatedDateTime = Utils.formatDateTime(tempDate);
        String orderNote = order.getOrderNote();
        String token = order.getTokenNo();
        String table = order.getTableNo();

        // The pay-first setting controls both the banner at the top and which order-number layout
        // is used further down.
        boolean isPayFirst = Utils.getInstance().isShopPayFirst(context);

        // Every money amount below prints with exactly two decimals, so 12.5 becomes "12.50" and 3
        // becomes "3.00".
        DecimalFormat df = new DecimalFormat("0.00");
        double userNetPayable = order.getUserNetPayable();
        double netOrderAmount = order.getTotalAmount();
        double salesTax = order.getSalesTax();
        double discountAmount = order.getDiscountAnyAmount();
        double promotionAmount = order.getPromotionsAmount();
        double loyaltyAmount = order.getRedeemptionAmount();
        double netSales = order.getUserNetSales();
        double serviceCharge = order.getServiceChargeAmount();
        double deliveryCharge = order.getDeliveryChargeAmount();
        double redeemptionAmount = order.getRedeemptionAmount();
        double sd = order.getSupplementaryDuty();


        // Falls back to "Sales Tax" when the shop's title is null or empty; the same label is used
        // for the tax row and for the "Included" note.
        String salesTaxTitle = order.getShop().getSalesTaxTitle() == null || order.getShop().getSalesTaxTitle().isEmpty()
                ? "Sales Tax" : order.getShop().getSalesTaxTitle();

        stringBuilder.append("\n");
        // Pay-first shops get a banner unless the service is 3 or 4: table-type shops print the
        // table number extra-large and bold with "Table" beneath, other shops print the token at
        // normal size with "Token" beneath.
        if (isPayFirst && order.getService() != 3 && order.getService() != 4) {
            if (order.getShop().isTableOrTokenType() == 1) {
                stringBuilder.append(String.format("[C]%s\n\n",
                        getPrintString(SIZE_XL, STYLE_BOLD, table)));
                stringBuilder.append("[C]Table\n");
            } else {
                stringBuilder.append(String.format("[C]%s\n", getPrintString(SIZE_REGUlAR, STYLE_NORMAL, token)));
                stringBuilder.append("[C]Token\n");
            }
        }

        //Shop name
        stringBuilder.append(buildShopNamePrintString(shopName));

        //Shop address
        if (!isStringNullOrEmpty(shopAddress)) {
            stringBuilder.append(buildShopAddressPrintString(shopAddress));
        }


        stringBuilder.append(String.format("[C]%s\n", getPrintString(SIZE_REGUlAR, STYLE_NORMAL, orderCreatedDateTime)));

        //Print receipt header
        if (printSetup != null) {
            stringBuilder.append(buildReceiptHeader(printSetup));
        }

        // A plain "Order#" row is used for pay-first shops, or when the token or the table is
        // missing. Only on a pay-later shop with both values present does the order number share a
        // row with the table or token.
        if (isPayFirst || isStringNullOrEmpty(token) || isStringNullOrEmpty(table)) {
            stringBuilder.append(String.format("[C]Order#%s\n", getPrintString(SIZE_REGUlAR, STYLE_NORMAL, order.getOrderNo())));
        } else {

            // Table-type shops label the right column "Order # " and "Table# " and add a blank
            // line; token-type shops print the bare order number beside "Token# ".
            if (isReferenceTypeTable(order)) {
                stringBuilder.append(String.format("[L]%s [R]%s\n\n",
                        getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "Order # " + order.getOrderNo()),
                        getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "Table# " + table)));
            } else {

                stringBuilder.append(String.format("[L]%s [R]%s\n",
                        getPrintString(SIZE_REGUlAR, STYLE_NORMAL, order.getOrderNo()),
                        getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "Token# " + token)));

            }

        }

        // The header's column count follows the receipt size stored in preferences, while the
        // separator lines and item rows follow the receiptSize argument.
        stringBuilder.append(printTableHeader(context));
        // The dotted line separates the column header from the first item.
        stringBuilder.append(printDottedLine(receiptSize));

        //Print items
        stringBuilder.append(buildBillItemString(order.getOrderItemList(), receiptSize));

        // The underscore line separates the item rows from the totals.
        stringBuilder.append(printSolidLine2(receiptSize));

        // Subtotal always prints, from getTotalAmount. Each adjustment row after it appears only
        // when its amount is above zero, so both zero and negative values are omitted.
        stringBuilder.append(String.format("[L]%s [R]%s\n",
                getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "Subtotal"),
                getPrintString(SIZE_REGUlAR, STYLE_NORMAL, df.format(netOrderAmount))));

        if (discountAmount > 0) {

            stringBuilder.append(String.format("[L]%s [R]%s\n",
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "Discount"),
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, df.format(discountAmount))));

        }

        if (promotionAmount > 0) {
            stringBuilder.append(String.format("[L]%s [R]%s\n",
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "Promotions"),
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, df.format(promotionAmount))));

        }

        if (loyaltyAmount > 0) {
            stringBuilder.append(String.format("[L]%s [R]%s\n",
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "Loyalty"),
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, df.format(loyaltyAmount))));

        }

        if (redeemptionAmount > 0) {
            stringBuilder.append(String.format("[L]%s [R]%s\n",
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "Reward Redemption"),
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, df.format(redeemptionAmount))));

        }
        // Net Sales always prints, even at zero, unlike the optional rows around it.
        stringBuilder.append(String.format("[L]%s [R]%s\n",
                getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "Net Sales"),
                getPrintString(SIZE_REGUlAR, STYLE_NORMAL, df.format(netSales))));

        if (serviceCharge > 0) {
            stringBuilder.append(String.format("[L]%s [R]%s\n",
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "Service Charge"),
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, df.format(serviceCharge))));

        }

        // The tax row uses the title chosen above and appears only for a positive amount; at zero,
        // the "Included" note further down can appear instead.
        if (order.getSalesTax() > 0) {

            stringBuilder.append(String.format("[L]%s [R]%s\n",
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, salesTaxTitle),
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, df.format(order.getSalesTax()))));

        }
        // Supplementary duty has its own row with a fixed label, shown only when positive.
        if (sd > 0) {
            stringBuilder.append(String.format("[L]%s [R]%s\n",
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "Supplementary Duty"),
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, df.format(sd))));
        }

        if (deliveryCharge > 0) {

            stringBuilder.append(String.format("[L]%s [R]%s\n",
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "Delivery Charge"),
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, df.format(deliveryCharge))));

        }

        // Total is the user's net payable and always prints in bold.
        stringBuilder.append(String.format("[L]%s [R]%s\n",
                getPrintString(SIZE_REGUlAR, STYLE_BOLD, "Total"),
                getPrintString(SIZE_REGUlAR, STYLE_BOLD, df.format(userNetPayable))));

        // Advance and remaining amounts appear only on receipts, never on bills, and each only
        // when positive.
        if (isReceipt) {
            if (order.getAdvancePayment() > 0) {
                stringBuilder.append(String.format("[L]%s [R]%s\n",
                        getPrintString(SIZE_REGUlAR, STYLE_BOLD, "Advance Payment"),
                        getPrintString(SIZE_REGUlAR, STYLE_BOLD, df.format(order.getAdvancePayment()))));
            }
            if (order.getRemainingAmount() > 0) {
                stringBuilder.append(String.format("[L]%s [R]%s\n",
                        getPrintString(SIZE_REGUlAR, STYLE_BOLD, "Remaining Amount"),
                        getPrintString(SIZE_REGUlAR, STYLE_BOLD, df.format(order.getRemainingAmount()))));
            }

        }


        // Shops whose prices include VAT and whose order carries no separate tax get a
        // right-aligned "<title> Included" row.
        if (order.getShop().getIsVatIncluded() && order.getSalesTax() == 0) {

            stringBuilder.append(getPrintString(SIZE_REGUlAR, STYLE_NORMAL,
                    String.format("[R]%s Included\n", salesTaxTitle)));

        }


        // The delivery contact and address are added only for orders that carry delivery details.
        if (order.getDeliveryDetails() != null) {

            stringBuilder.append(buildDeliveryInformationString(order.getDeliveryDetails()));
        }


        // The cash block, framed by dotted lines, appears only when change was provided; inside
        // it, each of the two rows is still skipped when its amount is not positive.
        if (order.isChangeProvided()) {


            stringBuilder.append(printDottedLine(receiptSize));
            if (order.getCashReceived() > 0) {

                stringBuilder.append(String.format("[L]Cash Received [R]%s\n",
                        getPrintString(SIZE_REGUlAR, STYLE_NORMAL, df.format(order.getCashReceived()))));
            }
            if (order.getCustomerChange() > 0) {
                stringBuilder.append(String.format("[L]Customer Change [R]%s\n",
                        getPrintString(SIZE_REGUlAR, STYLE_NORMAL, df.format(order.getCustomerChange()))));
            }

            stringBuilder.append(printDottedLine(receiptSize));
            stringBuilder.append("\n");


        }
        //Print order note
        try {

            // A note stored as the literal text "null", or an empty note, is skipped. A null
            // reference throws NullPointerException on equals; the catch below logs it through
            // HelperClass and printing continues.
            if (!orderNote.equals("null") && !orderNote.isEmpty()) {
                stringBuilder.append(String.format("[L]%s\n", getPrintString(SIZE_REGUlAR, STYLE_NORMAL, orderNote)));
            }
        } catch (Exception e) {

            HelperClass.getInstance().saveExceptionToErrorLog(e);

        }


        // Joins the shop payment-mode keys of the transactions whose type name is set, separated
        // by commas; keys CASH and CARD give "CASH,CARD". The trailing comma is removed, and if no
        // transaction qualifies the row still prints with an empty value.
        if (order.getTransactionList() != null && !order.getTransactionList().isEmpty()) {

            StringBuilder paymentMode = new StringBuilder();
            for (TransactionItem transactionItem : order.getTransactionList()) {
                if (transactionItem.getPaymentModeTypeName() != null) {
                    paymentMode.append(transactionItem.getShopPaymentModeKey());
                    paymentMode.append(",");
                }
            }
            if (paymentMode.length() > 0) {
                paymentMode.deleteCharAt(paymentMode.length() - 1);
            }

            stringBuilder.append(String.format("[L]Paid Through %s\n",
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, paymentMode.toString())));
        }

        //Print customer info
        if (!isReceipt && order.getCustomer() != null && order.getShop().getCustomerLoyaltyStatus() == 1) {

            stringBuilder.append(buildCustomerInformationString(order.getCustomer()));
        }

        //Print receipt footer
        stringBuilder.append(buildReceiptFooter(printSetup));


        return stringBuilder.toString();
    }


    /**
     * Builds a kitchen order ticket. receiptSize is a column width in characters that picks the
     * item text size in buildKitchenItemString, while divider is passed to printDottedLine as the
     * receipt size, so only 2 there gives the 48-character rule. When newItems has entries, only
     * those print, each with its kitchen-state marker; otherwise the full order prints without
     * markers.
     */
    public String buildKOTReceipt(Cart cart, List<Dish> newItems, List<Dish> fullOrderItems, int receiptSize, int divider) {
        StringBuilder stringBuilder = new StringBuilder();

        Order order = cart.getItems();
        String orderNote = order.getOrderNote();
        String service = order.getServiceType();
        String tableOrToken = "";
        // Uses the static Utils check on the cart, not this class's isReferenceTypeTable on an
        // Order; table-type selects the table number, otherwise the token number is used.
        boolean isReference = Utils.isReferenceTypeTable(cart);
        if (isReference)
            tableOrToken = order.getTableNo();
        else
            tableOrToken = order.getTokenNo();

        // lineDivider drives both dotted lines and charDivider4LineText drives the item text size;
        // the two are independent.
        final int lineDivider = divider;
        int charDivider4LineText = receiptSize;

        //KOT title
        stringBuilder.append(String.format("[C]%s\n\n\n", getPrintString(SIZE_MEDIUM, STYLE_BOLD, " KOT # " + order.getTemporaryOrderId())));

        //Print table/token number
        if (isStringNullOrEmpty(tableOrToken)) {
            // With no table or token, the service type alone is centered in its place.
            stringBuilder.append(String.format("[C]%s\n", getPrintString(SIZE_REGUlAR, STYLE_NORMAL, service)));
        } else {
            // Online orders label the value with the service type and pass it to buildLongString,
            // which moves anything past 14 characters onto a second row; other orders show a
            // "Table" or "Token" label beside the value.
            if (order.isOnlineOrder()) {
                stringBuilder.append(buildLongString(service, tableOrToken, SIZE_REGUlAR, STYLE_NORMAL));
            } else {

                stringBuilder.append(String.format("[L]%s [R]%s\n",
                        getPrintString(SIZE_REGUlAR, STYLE_NORMAL, isReference ? "Table" : "Token"),
                        getPrintString(SIZE_REGUlAR, STYLE_NORMAL, tableOrToken)));
            }
        }

        //Person name
        stringBuilder.append(String.format("[L]Placed By [R]%s\n",
                getPrintString(SIZE_REGUlAR, STYLE_NORMAL, order.getOperator().getName())));

        // Falls back to the purchase date when the temporary creation date is null or empty; date
        // and time are then formatted separately for the left and right columns.
        String purchaseDateTime = order.getTemporaryOrderCreationDate() != null && !order.getTemporaryOrderCreationDate().isEmpty() ? order.getTemporaryOrderCreationDate() :
                order.getPurchaseDate();

        //Order time
        String purchaseDate = Utils.formatDate(purchaseDateTime);
        String purchaseTime = Utils.formatTime(purchaseDateTime);
        stringBuilder.append(String.format("[L]%s [R]%s\n",
                getPrintString(SIZE_REGUlAR, STYLE_NORMAL, purchaseDate),
                getPrintString(SIZE_REGUlAR, STYLE_NORMAL, purchaseTime)));

        stringBuilder.append(printDottedLine(lineDivider));

        // A null or empty newItems list makes the ticket show every item in fullOrderItems, with
        // no kitchen-state markers.
        if (newItems != null && !newItems.isEmpty()) {
            stringBuilder.append(buildKitchenItemString(newItems, true, charDivider4LineText));
        } else {
            stringBuilder.append(buildKitchenItemString(fullOrderItems, false, charDivider4LineText));

        }


        stringBuilder.append(printDottedLine(lineDivider));

        //Order note
        stringBuilder.append(getPrintString(SIZE_REGUlAR, STYLE_NORMAL, orderNote));
        // Two blank lines close the ticket after the note.
        stringBuilder.append("\n\n");

        return stringBuilder.toString();
    }

    /**
     * Prints a reservation slip: shop name and address, print-setup header, then date, time range,
     * tables, area, diners, advance with its payment mode, the customer block and the footer. The
     * reservation's customer fields are copied into a new Customer so that
     * buildCustomerInformationString can be reused.
     */
    public String buildReservationReceipt(Context context, Reservation reservation, ResponsePrintSetup printSetup) {

        StringBuilder stringBuilder = new StringBuilder();
        String shopName = SharedPrefUtil.getInstance().getShopName(context);
        String shopAddress = SharedPrefUtil.getInstance().getShopAddress(context);

        String reservationDate = reservation.getReservationDate();
        String reservationStartTime = reservation.getReservationStartTime();
        String reservationEndTime = reservation.getReservationEndTime();
        String tables = reservation.getTableNumbers();
        String restaurantArea = reservation.getRestaurantArea();
        double advance = reservation.getAdvancePayment();
        int noOfDiners = reservation.getNoOfPeople();
        String paidBy = reservation.getPaymentModeKey();

        Customer customer = new Customer();
        customer.setAddress(reservation.getCustomerAddress());
        customer.setPhoneNo(reservation.getCustomerPhoneNo());
        customer.setName(reservation.getCustomerName());

        //Shop name
        stringBuilder.append(buildShopNamePrintString(shopName));

        //Shop address
        if (!isStringNullOrEmpty(shopAddress)) {
            stringBuilder.append(buildShopAddressPrintString(shopAddress));
        }

        //Print receipt header
        if (printSetup != null) {
            stringBuilder.append(buildReceiptHeader(printSetup));
        }

        // The "Reservation" heading is bold and left-aligned; the date row after it always prints,
        // even when the date is null.
        stringBuilder.append(String.format("[L]%s\n", getPrintString(SIZE_REGUlAR, STYLE_BOLD, "Reservation")));
        stringBuilder.append(String.format("[L]%s [R]%s\n",
                getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "Date"),
                getPrintString(SIZE_REGUlAR, STYLE_NORMAL, reservationDate)));

        // The time row needs a start time. When an end time is also present it reads "start - end"
        // using the formatted getters; otherwise it shows only the start.
        if (reservationStartTime != null) {

            String reservationTime = reservation.getReservationStartTimeFormatted();
            if (reservationEndTime != null)
                reservationTime = String.format("%s - %s", reservation.getReservationStartTimeFormatted(), reservation.getReservationEndTimeFormatted());
            stringBuilder.append(String.format("[L]%s [R]%s\n",
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "Time"),
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, reservationTime)));

        }
        // Tables and area rows are skipped when their text is null or empty.
        if (!isStringNullOrEmpty(tables)) {

            stringBuilder.append(String.format("[L]%s [R]%s\n",
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "Tables"),
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, tables)));

        }
        if (!isStringNullOrEmpty(restaurantArea)) {

            stringBuilder.append(String.format("[L]%s [R]%s\n",
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "Restaurant Area"),
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, restaurantArea)));

        }

        // Zero or negative diner counts are left out.
        if (noOfDiners > 0) {

            stringBuilder.append(String.format("[L]%s [R]%s\n",
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "No. of Diners"),
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, Integer.toString(noOfDiners))));
        }
        // The "Paid By" row depends on the advance: with no positive advance, neither row prints.
        if (advance > 0) {

            stringBuilder.append(String.format("[L]%s [R]%s\n",
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "Advance"),
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, Utils.getInstance().formatDouble(advance))));

            stringBuilder.append(String.format("[L]%s [R]%s\n",
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "Paid By"),
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, paidBy)));
        }

        //Customer Info
        stringBuilder.append(buildCustomerInformationString(customer));
        // Three blank lines separate the customer block from the footer.
        stringBuilder.append("\n\n\n");

        //Receipt footer
        stringBuilder.append(buildReceiptFooter(printSetup));

        return stringBuilder.toString();
    }

    /**
     * Builds the sales status report for the current shift. It prints an optional "shift :
     * terminal" heading, the sale date, every collection summary entry, completed-order counts per
     * service, the positive totals, and finally the bold collection total, which always prints.
     */
    public String buildSalesReport(ResponseSalesStatus result) {

        StringBuilder stringBuilder = new StringBuilder();
        // The tax row's label is the report's tax title, or "Sales Tax" when that title is null or
        // empty.
        String salesTax = !isStringNullOrEmpty(result.getSalesTaxTitle()) ? result.getSalesTaxTitle() : "Sales Tax";
        String vat = !isStringNullOrEmpty(result.getSalesTaxTitle()) ? result.getSalesTaxTitle() : "Sales Tax";
        salesTax = vat;

        Shift currentShift = AppData.getInstance().getCurrentShift();
        Terminal currentTerminal = AppData.getInstance().getCurrentTerminal();

        // The heading needs both a shift and a terminal with non-empty titles, and reads like
        // "Morning : Till 1".
        if (currentShift != null && !isStringNullOrEmpty(currentShift.getTitle()) &&
                currentTerminal != null && !isStringNullOrEmpty(currentTerminal.getTitle())) {

            String shiftName = String.format("%s : %s", currentShift.getTitle(), currentTerminal.getTitle());
            stringBuilder.append(String.format("[C]%s\n\n", shiftName));
        }

        //Sale date
        stringBuilder.append(String.format("[C]%s\n\n", getPrintString(SIZE_REGUlAR, STYLE_NORMAL, getFormattedSaleDate())));

        //Collection summary intro
        stringBuilder.append(String.format("\n[L]%s\n", getPrintString(SIZE_REGUlAR, STYLE_BOLD, "Collection Summary")));

        //Collection summary
        for (ResponseSalesStatus.CollectionSummary collectionSummary : result.getCollectionSummary()) {

            // Every collection entry prints, including zero amounts, with the value formatted by
            // Utils.formatDouble.
            stringBuilder.append(String.format("[L]%s [R]%s\n",
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, collectionSummary.getTitle()),
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, Utils.getInstance().formatDouble(collectionSummary.getAmount()))));
        }

        //Orders intro
        stringBuilder.append(String.format("\n[L]%s\n", getPrintString(SIZE_REGUlAR, STYLE_BOLD, "Orders")));

        //orders
        for (ResponseSalesStatus.Service service : result.getServices()) {

            // Services with no completed orders are omitted; the count goes through formatDouble
            // like the money values.
            if (service.getCompletedOrders() > 0) {

                stringBuilder.append(String.format("[L]%s [R]%s\n",
                        getPrintString(SIZE_REGUlAR, STYLE_NORMAL, service.getServiceName()),
                        getPrintString(SIZE_REGUlAR, STYLE_NORMAL, Utils.getInstance().formatDouble(service.getCompletedOrders()))));
            }

        }

        // Each total from here on appears only when it is positive.
        if (result.getNetSales() > 0) {

            stringBuilder.append(String.format("[L]%s [R]%s\n",
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "Net Sales"),
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, Utils.getInstance().formatDouble(result.getNetSales()))));
        }

        if (result.getTotalServiceCharge() > 0) {

            stringBuilder.append(String.format("[L]%s [R]%s\n",
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "Service Charge"),
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, Utils.getInstance().formatDouble(result.getTotalServiceCharge()))));
        }

        if (result.getTotalSalesTax() > 0) {

            stringBuilder.append(String.format("[L]%s [R]%s\n",
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, salesTax),
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, Utils.getInstance().formatDouble(result.getTotalSalesTax()))));
        }

        if (result.getTotalSupplementaryDuty() > 0) {

            stringBuilder.append(String.format("[L]%s [R]%s\n",
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "SD"),
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, Utils.getInstance().formatDouble(result.getTotalSupplementaryDuty()))));
        }

        if (result.getTotalCustomerFee() > 0) {

            stringBuilder.append(String.format("[L]%s [R]%s\n",
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "Customer Fee"),
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, Utils.getInstance().formatDouble(result.getTotalCustomerFee()))));
        }
        //Total sale amount
        stringBuilder.append(String.format("[L]%s [R]%s\n",
                getPrintString(SIZE_REGUlAR, STYLE_BOLD, "Total"),
                getPrintString(SIZE_REGUlAR, STYLE_BOLD, Utils.getInstance().formatDouble(result.getTotalCollection()))));

        return stringBuilder.toString();

    }

    /**
     * Builds a preview of an order's kitchen ticket: shop header, print-setup header, a bold KOT
     * and table-or-token row, the items and the footer. The stored receipt size drives the dotted
     * lines.
     */
    public String buildOrderPreviewReport(Context context, Order cart, ResponsePrintSetup printSetup) {
        // Read from preferences rather than passed in, so the dotted lines match the configured
        // paper width.
        int receiptSize = SharedPrefUtil.getInstance().getReceiptSize(context);

        StringBuilder stringBuilder = new StringBuilder();
        String shopName = SharedPrefUtil.getInstance().getShopName(context);
        String shopAddress = SharedPrefUtil.getInstance().getShopAddress(context);

        String kotId = Integer.toString(cart.getTemporaryOrderId());
        String token = cart.getTokenNo();
        String table = cart.getTableNo();

        //Shop Name
        stringBuilder.append(buildShopNamePrintString(shopName));
        //Shop address
        if (!isStringNullOrEmpty(shopAddress)) {
            stringBuilder.append(buildShopAddressPrintString(shopAddress));
        }

        //Receipt header
        if (printSetup != null) {
            stringBuilder.append(buildReceiptHeader(printSetup));
        }

        // The KOT row ends without a newline; the leading newline of the dotted line that follows
        // terminates it.
        if (isReferenceTypeTable(cart)) {
            stringBuilder.append(String.format("[L]%s [R]%s",
                    getPrintString(SIZE_REGUlAR, STYLE_BOLD, String.format("KOT # %s", cart.getTemporaryOrderId())),
                    getPrintString(SIZE_REGUlAR, STYLE_BOLD, String.format("Table # %s", table))));
        } else {
            stringBuilder.append(String.format("[L]%s [R]%s",
                    getPrintString(SIZE_REGUlAR, STYLE_BOLD, String.format("KOT # %s", cart.getTemporaryOrderId())),
                    getPrintString(SIZE_REGUlAR, STYLE_BOLD, String.format("Token # %s", token))));
        }

        stringBuilder.append(printDottedLine(receiptSize));
        // Width 0 keeps the items at normal text size, and false leaves out the kitchen-state
        // markers.
        stringBuilder.append(buildKitchenItemString(cart.getOrderItemList(), false, 0));
        stringBuilder.append(printDottedLine(receiptSize));

        //Receipt footer
        stringBuilder.append(buildReceiptFooter(printSetup));

        return stringBuilder.toString();

    }

    /**
     * Builds the item-wise sales report: an optional shift heading and the sale date, then for
     * each category a bold row with its sale value, followed by one normal row per item.
     */
    public String buildItemWiseSalesReport(List<CategoryWiseItemSaleListItem> result) {

        StringBuilder stringBuilder = new StringBuilder();

        Shift currentShift = AppData.getInstance().getCurrentShift();
        Terminal currentTerminal = AppData.getInstance().getCurrentTerminal();

        if (currentShift != null && !isStringNullOrEmpty(currentShift.getTitle()) &&
                currentTerminal != null && !isStringNullOrEmpty(currentTerminal.getTitle())) {

            String shiftName = String.format("%s : %s", currentShift.getTitle(), currentTerminal.getTitle());
            stringBuilder.append(String.format("[C]%s\n\n", shiftName));
        }

        //Sale date
        stringBuilder.append(String.format("[C]%s\n\n", getPrintString(SIZE_REGUlAR, STYLE_NORMAL, getFormattedSaleDate())));

        // A blank line comes before each category and another after its heading row.
        for (CategoryWiseItemSaleListItem categoryWiseItemSaleListItem : result) {

            stringBuilder.append("\n");
            stringBuilder.append(buildItemSalesString(categoryWiseItemSaleListItem.getCategoryTitle(),
                    categoryWiseItemSaleListItem.getCategoryWiseSale(), STYLE_BOLD));
            stringBuilder.append("\n");

            for (com.syvinor.restaurants.models.Responses.Dish dish : categoryWiseItemSaleListItem.getItems()) {

                // Item rows read "<count>x <title>", so 3 of an item titled Tea gives "3x Tea";
                // labels wrap at 14 characters like the other sales rows.
                stringBuilder.append(buildItemSalesString(String.format("%sx %s", dish.getItemCount(), dish.getItemTitle()),
                        dish.getItemWiseSale(), STYLE_NORMAL));

            }
        }

        return stringBuilder.toString();

    }

    /**
     * Prints a free-text note. With isHeaderRequired it is framed by the shop name and address
     * above and, after four blank lines, the powered-by line below. Without it, only the note row
     * is returned, with no trailing newline.
     */
    public String buildPrintNoteString(Context context, String orderNote, boolean isHeaderRequired) {

        StringBuilder stringBuilder = new StringBuilder();

        String shopName = SharedPrefUtil.getInstance().getShopName(context);
        String shopAddress = SharedPrefUtil.getInstance().getShopAddress(context);
        if (isHeaderRequired) {
            //Shop Name
            stringBuilder.append(buildShopNamePrintString(shopName));

            //Shop address
            if (!isStringNullOrEmpty(shopAddress)) {
                stringBuilder.append(buildShopAddressPrintString(shopAddress));
            }

        }

        stringBuilder.append(String.format("[L]%s",
                getPrintString(SIZE_REGUlAR, STYLE_NORMAL, orderNote)));

        if (isHeaderRequired) {
            stringBuilder.append("\n\n\n\n");
            stringBuilder.append(buildPoweredByString());
            stringBuilder.append("\n\n");
        }

        return stringBuilder.toString();

    }

    //[L]1x     Rosefinch Flower Bouquet[R]24.00[R]24.00
    private String buildBillItemString(List<Dish> orderItemsList, int receiptSize) {

        // Each item becomes one row of quantity, padded title and price, plus a unit-price column
        // when receiptSize equals SIZE_MEDIUM (2). Titles longer than ITEM_MAX_CHAR are wrapped,
        // and the overflow is printed on an indented second row. Details have bracketed prices
        // removed and are printed under the item. A blank line follows every item.
        StringBuilder stringBuilder = new StringBuilder();

        for (Dish item : orderItemsList) {


            StringBuilder itemTitle = new StringBuilder(item.getTitle());

            int maxCharacters = ITEM_MAX_CHAR;
            // Price and quantity are turned into text with String.valueOf, not the two-decimal
            // DecimalFormat used for the totals; only the medium layout's unit price uses a
            // preformatted getter.
            String itemPrice = String.valueOf(item.getPrice());
            String quantity = String.valueOf(item.getQuantity());
            String details = item.getDetails() != null ? item.getDetails() :
                    "";

            // Bracketed prices are stripped first, then " + " is tightened to "+", so "Cheese
            // (1.50)" becomes "Cheese " and "Ham + Egg" becomes "Ham+Egg".
            if (item.getDetails() != null) {

                details = deletePricesFromDetailsText(item.getDetails(), "");
                details = details.replace(" + ", "+");
            }

            int unit = itemTitle.length();
            String aa;

            // Short titles get spaceCount + 1 spaces, one more than the gap, so a 3-character
            // title receives 12 spaces and ends at 15 characters.
            if (unit <= maxCharacters) {
                int spaceCount = maxCharacters - unit;

                for (int i = 0; i <= spaceCount; i++) {

                    itemTitle.append(" ");
                }

                aa = String.format("[L]%sx  %s[R]%s\n",
                        getPrintString(SIZE_REGUlAR, STYLE_NORMAL, quantity),
                        getPrintString(SIZE_REGUlAR, STYLE_NORMAL, itemTitle.toString()),
                        getPrintString(SIZE_REGUlAR, STYLE_NORMAL, itemPrice));

                // Medium receipts rebuild the row with the unit price before the line total.
                if (receiptSize == SIZE_MEDIUM) {

                    aa = String.format("[L]%sx  %s[R]%s[R]%s\n",
                            getPrintString(SIZE_REGUlAR, STYLE_NORMAL, quantity),
                            getPrintString(SIZE_REGUlAR, STYLE_NORMAL, itemTitle.toString()),
                            getPrintString(SIZE_REGUlAR, STYLE_NORMAL, item.getUnitPriceFormatted()),
                            getPrintString(SIZE_REGUlAR, STYLE_NORMAL, itemPrice));
                }

                // Each finished row is logged at debug level under the tag "PRINT".
                Log.d("PRINT", aa);

                stringBuilder.append(aa);


                // add details
                if (!details.isEmpty()) {

                    // In the short-title case, details are split on " \n" and then on single
                    // spaces, so each word gets its own row indented four spaces: "Ham+Egg Large"
                    // gives the rows "Ham+Egg" and "Large". Medium receipts add a third empty [L]
                    // column.
                    List<String> detailsStringList = new ArrayList<>();

                    String[] detailTempArray = details.split(" \n");

                    for (int i = 0; i < detailTempArray.length; i++) {

                        List<String> detailToList = Arrays.asList(detailTempArray[i].split(" "));
                        detailsStringList.addAll(detailToList);

                    }


                    for (String detail : detailsStringList) {

                        if (receiptSize == SIZE_MEDIUM) {
                            aa = String.format("[L]    %s[L][L][L]\n", detail);
                        } else {

                            aa = String.format("[L]    %s[L][L]\n", detail);
                        }

                        stringBuilder.append(aa);
                    }

                }

            } else {


                // Long titles are wrapped at ITEM_MAX_CHAR. The first chunk goes on the item row,
                // and the remaining chunks are appended back to back for the second row, so
                // "Chicken Tikka Masala" prints "Chicken Tikka" and then "Masala".
                List<String> formattedTitleList = formatLongString(itemTitle.toString(), ITEM_MAX_CHAR);

                StringBuilder formattedTitle = new StringBuilder(formattedTitleList.get(0));

                StringBuilder comment = new StringBuilder();
                for (int i = 1; i < formattedTitleList.size(); i++) {

                    comment.append(formattedTitleList.get(i));
                }

                // Every chunk from formatLongString is at most ITEM_MAX_CHAR long, so this check
                // always passes and the first chunk is padded as in the short case.
                unit = formattedTitle.length();
                if (unit <= maxCharacters) {
                    int spaceCount = maxCharacters - unit;


                    for (int i = 0; i <= spaceCount; i++) {

                        formattedTitle.append(" ");
                    }

                }

                aa = String.format("[L]%sx  %s[R]%s\n",
                        getPrintString(SIZE_REGUlAR, STYLE_NORMAL, quantity),
                        getPrintString(SIZE_REGUlAR, STYLE_NORMAL, formattedTitle.toString()),
                        getPrintString(SIZE_REGUlAR, STYLE_NORMAL, itemPrice));

                if (receiptSize == SIZE_MEDIUM) {

                    aa = String.format("[L]%sx  %s[R]%s[R]%s\n",
                            getPrintString(SIZE_REGUlAR, STYLE_NORMAL, quantity),
                            getPrintString(SIZE_REGUlAR, STYLE_NORMAL, formattedTitle.toString()),
                            getPrintString(SIZE_REGUlAR, STYLE_NORMAL, item.getUnitPriceFormatted()),
                            getPrintString(SIZE_REGUlAR, STYLE_NORMAL, itemPrice));
                }

                Log.d("PRINT", aa);
                stringBuilder.append(aa);

                if (comment.length() > 0) {

                    // The overflow row is indented four spaces below the item row.
                    aa = String.format("[L]    %s[L][L]\n", getPrintString(SIZE_REGUlAR, STYLE_NORMAL, comment.toString()));
                    stringBuilder.append(aa);
                }

                // add details
                if (!details.isEmpty()) {
                    // Here details are split only on newlines, so multi-word lines stay together,
                    // indented six spaces.
                    String[] detailTempArray = details.split("\n");

                    for (String detail : detailTempArray) {

                        aa = String.format("[L]      %s[L][L]\n", detail);
                        stringBuilder.append(aa);
                    }
                }


            }


            // A blank line follows every item in both branches.
            stringBuilder.append("\n");


        }

        return stringBuilder.toString();
    }

    /**
     * Renders item rows for kitchen tickets and previews. receiptSize is a column width in
     * characters: 15 to 29 selects the big font, above 29 big-2, and anything lower, including 0,
     * normal. With checkForKitchenState, each item row gets the marker from
     * getItemRowByKitchenState. Detail rows always print at normal size.
     */
    public String buildKitchenItemString(List<Dish> orderItemsList, boolean checkForKitchenState, int receiptSize) {


        StringBuilder stringBuilder = new StringBuilder();
        int receiptColumnCharSize = receiptSize;
        int textSize = SIZE_REGUlAR;

        if (receiptColumnCharSize >= 15 && receiptColumnCharSize <= 29) {
            textSize = SIZE_MEDIUM;
        } else if (receiptColumnCharSize > 29) {
            textSize = SIZE_LARGE;
        }

        for (Dish item : orderItemsList) {

            StringBuilder itemTitle = new StringBuilder(item.getTitle());

            String quantity = String.valueOf(item.getQuantity());
            // Prices are removed from the details and every "+" is pushed right by three spaces,
            // so "Ham+Egg" reads "Ham   +Egg".
            String details = item.getDetails() != null ? deletePricesFromDetailsText(item.getDetails(), "") : "";
            details = details.replace("+", "   +");

            int unit = itemTitle.length();
            String aa;

            // Titles up to ITEM_MAX_CHAR_KDS (22) stay on one row, but padding is counted from
            // ITEM_MAX_CHAR (14). A 10-character title gets 5 spaces, while titles of 15 to 22
            // characters produce a negative count and receive no padding.
            if (unit <= ITEM_MAX_CHAR_KDS) {
                int spaceCount = ITEM_MAX_CHAR - unit;

                for (int i = 0; i <= spaceCount; i++) {

                    itemTitle.append(" ");
                }

                aa = String.format("[L]%s  %s [L] [L]\n",
                        getPrintString(textSize, STYLE_BOLD, quantity + "x"),
                        getPrintString(textSize, STYLE_BOLD, itemTitle.toString()));

                // this is to check if kitchen state of the order is required for printing
                if (checkForKitchenState) {
                    // The marker is placed in front of the row's [L] tag.
                    aa = getItemRowByKitchenState(item.getState(), aa);
                }

                Log.d("PRINT", aa);

                // With details, the item row, which already ends in a newline, is followed by one
                // row per detail line. Without details, an extra newline is appended, leaving a
                // blank line after the item.
                if (!details.isEmpty()) {

                    stringBuilder.append(aa);

                    String[] detailTempArray = details.split("\n");

                    for (String detail : detailTempArray) {

                        aa = String.format("[L]     %s [L] [L]", getPrintString(SIZE_REGUlAR, STYLE_NORMAL, detail));
                        stringBuilder.append(aa);
                        stringBuilder.append("\n");
                    }

                } else

                    stringBuilder.append(aa + "\n");


            } else {

                // Titles over 22 characters are wrapped at 22. The first chunk is padded to 23
                // characters, and the remaining chunks are joined into a bold continuation row at
                // the item's text size.
                List<String> formattedTitleList = formatLongString(itemTitle.toString(), ITEM_MAX_CHAR_KDS);
                StringBuilder formattedTitle = new StringBuilder(formattedTitleList.get(0));
                StringBuilder comment = new StringBuilder();
                for (int i = 1; i < formattedTitleList.size(); i++) {

                    comment.append(formattedTitleList.get(i));
                }

                // The appended newline makes comment non-empty, so the continuation row below
                // always prints in this branch and carries that newline inside its markup.
                comment.append("\n");

                unit = formattedTitle.length();
                if (unit <= ITEM_MAX_CHAR_KDS) {
                    int spaceCount = ITEM_MAX_CHAR_KDS - unit;

                    for (int i = 0; i <= spaceCount; i++) {

                        formattedTitle.append(" ");
                    }

                }

                aa = String.format("[L]%s  %s [L] [L]\n",
                        getPrintString(textSize, STYLE_BOLD, quantity + "x"),
                        getPrintString(textSize, STYLE_BOLD, formattedTitle.toString()));


                // this is to check if kitchen state of the order is required for printing
                if (checkForKitchenState) {
                    aa = getItemRowByKitchenState(item.getState(), aa);
                }

                Log.d("PRINT", aa);
                stringBuilder.append(aa);


                if (comment.length() > 0) {

                    aa = String.format("[L]     %s [L]  [L]  ", getPrintString(textSize, STYLE_BOLD, comment.toString()));
                    stringBuilder.append(aa);
                    stringBuilder.append("\n");
                }

                if (!details.isEmpty()) {


                   String[] detailTempArray = details.split("\n");

                    for (String detail : detailTempArray) {

                        aa = String.format("[L]     %s [L] [L]",getPrintString(SIZE_REGUlAR, STYLE_NORMAL, detail));
                        stringBuilder.append(aa);
                        stringBuilder.append("\n");


                    }
                    // Only this long-title branch adds a blank line after the details.
                    stringBuilder.append("\n");

                }


            }

        }

        return stringBuilder.toString();
    }


    /**
     * Prefixes a kitchen ticket row with "+  " for states 1 and 2 and "-  " for states 0 and 3;
     * any other state leaves the row unchanged.
     */
    private String getItemRowByKitchenState(int state, String aa) {

        if (state == 1)
            aa = "+  " + aa;
        else if (state == 2)
            aa = "+  " + aa;
        else if (state == 3)
            aa = "-  " + aa;
        else if (state == 0)
            aa = "-  " + aa;

        return aa;
    }

    /**
     * Formats one label/value row for the item-wise report. The label is wrapped at ITEM_MAX_CHAR,
     * its first chunk padded and paired with the right-aligned value, and any remaining chunks
     * joined on a following row. styleBold is applied to both: STYLE_BOLD for categories,
     * STYLE_NORMAL for items. An empty label yields no chunks, so get(0) throws
     * IndexOutOfBoundsException.
     */
    private String buildItemSalesString(String itemTitle, String itemSale, int styleBold) {


        StringBuilder stringBuilder = new StringBuilder();


        List<String> formattedTitleList = formatLongString(itemTitle, ITEM_MAX_CHAR);

        StringBuilder formattedTitle = new StringBuilder(formattedTitleList.get(0));

        StringBuilder comment = new StringBuilder();
        for (int i = 1; i < formattedTitleList.size(); i++) {

            comment.append(formattedTitleList.get(i));
        }

        int unit = formattedTitle.length();
        if (unit <= ITEM_MAX_CHAR) {
            int spaceCount = ITEM_MAX_CHAR - unit;

            for (int i = 0; i <= spaceCount; i++) {

                formattedTitle.append(" ");
            }

        }

        String aa = String.format("[L]%s [R]%s\n",
                getPrintString(SIZE_REGUlAR, styleBold, formattedTitle.toString()),
                getPrintString(SIZE_REGUlAR, styleBold, itemSale));
        stringBuilder.append(aa);

        if (comment.length() > 0) {

            aa = String.format("[L]%s [R]\n", getPrintString(SIZE_REGUlAR, styleBold, comment.toString()));
            stringBuilder.append(aa);
        }

        return stringBuilder.toString();
    }

    /**
     * Puts key on the left and the first ITEM_MAX_CHAR-character chunk of longString on the right,
     * with any overflow on a left-aligned row below, both in the given size and style. Key
     * "Delivery" with value "Room 12 North Wing" gives "Room 12 North" beside the key and "Wing"
     * below.
     */
    private String buildLongString(String key, String longString, int size, int style) {

        StringBuilder stringBuilder = new StringBuilder();

        List<String> formattedValueList = formatLongString(longString, ITEM_MAX_CHAR);

        StringBuilder formattedValue = new StringBuilder(formattedValueList.get(0));

        StringBuilder comment = new StringBuilder();
        for (int i = 1; i < formattedValueList.size(); i++) {

            comment.append(formattedValueList.get(i));
        }

        String aa = String.format("[L]%s [R]%s\n",
                getPrintString(size, style, key),
                getPrintString(size, style, formattedValue.toString()));
        stringBuilder.append(aa);

        if (comment.length() > 0) {

            aa = String.format("[L]%s\n", getPrintString(size, style, comment.toString()));
            stringBuilder.append(aa);
        }

        return stringBuilder.toString();

    }

    // removes bracketed prices such as "(12.50)" from the details text
    private String deletePricesFromDetailsText(String detailsToDeletePrice, String stringToMakeupName) {

        // The unescaped dot matches any single character, so besides "(12.50)" forms like
        // "(12,50)" are also removed; digits are required on both sides. replaceAll resets the
        // matcher, so every match is removed, including the one find() located. stringToMakeupName
        // is the replacement text, and every caller here passes "".
        String pattern = "\\(\\d+.\\d+\\)";

        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(detailsToDeletePrice);
        if (m.find()) {

            return m.replaceAll(stringToMakeupName);
        }

        return detailsToDeletePrice;
    }


    /**
     * Delivery block: a bold heading, then the contact phone with the name in parentheses when a
     * name is set (phone 555 and name Alex give "555( Alex )"), then the address when present, and
     * finally a blank line.
     */
    private String buildDeliveryInformationString(DeliveryDetails oderDeliveryDetails) {

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("\n");
        stringBuilder.append(String.format("[L]%s\n", getPrintString(SIZE_REGUlAR, STYLE_BOLD, "Delivery Information: ")));
        String phoneNo = oderDeliveryDetails.getContactNo();
        String name = oderDeliveryDetails.getContactName();
        String address = oderDeliveryDetails.getDeliveryAddress();
        stringBuilder.append(String.format("[L]%s\n", getPrintString(SIZE_REGUlAR, STYLE_BOLD,
                name != null && !name.isEmpty() ? phoneNo + "( " + name + " )" : phoneNo)));
        if (address != null && !address.isEmpty()) {

            stringBuilder.append(String.format("[L]%s\n", getPrintString(SIZE_REGUlAR, STYLE_BOLD, address)));
        }
        stringBuilder.append("\n");

        return stringBuilder.toString();

    }

    /**
     * A missing phone becomes empty text, so a name alone prints as "( Alex )". The address row
     * needs a non-empty address, and the points row needs a positive balance.
     */
    private String buildCustomerInformationString(Customer customerInfo) {

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(String.format("[L]%s\n", getPrintString(SIZE_REGUlAR, STYLE_BOLD, "Customer Information: ")));
        String phoneNo = customerInfo.getPhoneNo() != null && !customerInfo.getPhoneNo().isEmpty() ?
                customerInfo.getPhoneNo() : "";
        String name = customerInfo.getName();
        stringBuilder.append(String.format("[L]%s\n", getPrintString(SIZE_REGUlAR, STYLE_NORMAL,
                name != null && !name.isEmpty() ? phoneNo + "( " + name + " )" : phoneNo)));
        if (!isStringNullOrEmpty(customerInfo.getAddress())) {
            stringBuilder.append(String.format("[L]%s\n", getPrintString(SIZE_REGUlAR, STYLE_NORMAL, customerInfo.getAddress())));
        }
        if (customerInfo.getAvailablePoints() > 0) {

            stringBuilder.append(String.format("[L]%s\n", getPrintString(SIZE_REGUlAR, STYLE_BOLD,
                    String.format("Available Reward Points    %d", customerInfo.getAvailablePoints()))));
        }
        stringBuilder.append("\n");

        return stringBuilder.toString();
    }

    //Receipt header
    private String buildReceiptHeader(ResponsePrintSetup printSetup) {

        // Builds the centered header lines under the shop address: email and phone when set;
        // Facebook, LinkedIn and Instagram, each wrapped at RECEIPT_MAX_CHAR, when
        // getPrintSocialMedia is 1; and the tax registration when getPrintTaxReg is 1 and both
        // parts are non-empty. Every caller checks printSetup for null first, because it is
        // dereferenced immediately.
        StringBuilder stringBuilder = new StringBuilder();
        String shopEmail = printSetup.getContactEmail();
        String shopPhoneNo = printSetup.getPhoneNo();
        String tax = printSetup.getTaxRegistrationNumber();
        String taxTitle = printSetup.getTaxRegistrationTitle();

        if (!isStringNullOrEmpty(shopEmail)) {

            stringBuilder.append(String.format("[C]%s\n", getPrintString(SIZE_REGUlAR, STYLE_NORMAL, shopEmail)));
        }
        if (!isStringNullOrEmpty(shopPhoneNo)) {

            stringBuilder.append(String.format("[C]%s\n",
                    getPrintString(SIZE_REGUlAR, STYLE_NORMAL, shopPhoneNo)));
        }

        //Social media info
        if (printSetup.getPrintSocialMedia() == 1) {

            if (!isStringNullOrEmpty(printSetup.getFacebook())) {

                List<String> facebookStringList = formatLongString(printSetup.getFacebook(), RECEIPT_MAX_CHAR);
                for (String facbookString : facebookStringList) {

                    stringBuilder.append(String.format("[C]%s\n", getPrintString(SIZE_REGUlAR, STYLE_NORMAL, facbookString)));
                }
            }
            if (!isStringNullOrEmpty(printSetup.getLinkedin())) {

                List<String> linkedinStringList = formatLongString(printSetup.getLinkedin(), RECEIPT_MAX_CHAR);
                for (String linkedinString : linkedinStringList) {

                    stringBuilder.append(String.format("[C]%s\n", getPrintString(SIZE_REGUlAR, STYLE_NORMAL, linkedinString)));
                }
            }
            if (!isStringNullOrEmpty(printSetup.getInstagram())) {

                List<String> instagramStringList = formatLongString(printSetup.getInstagram(), RECEIPT_MAX_CHAR);
                for (String instagramString : instagramStringList) {

                    stringBuilder.append(String.format("[C]%s\n", getPrintString(SIZE_REGUlAR, STYLE_NORMAL, instagramString)));
                }
            }

        }


        if (printSetup.getPrintTaxReg() == 1 &&
                !isStringNullOrEmpty(tax) && !isStringNullOrEmpty(taxTitle)) {


            // The text reads "title :number" and carries its own trailing newline, so the last
            // wrapped chunk ends with that newline as well as the row's own.
            String taxString = String.format("%s :%s\n", taxTitle, tax);
            List<String> stringList = formatLongString(taxString, RECEIPT_MAX_CHAR);
            for (String str : stringList) {

                stringBuilder.append(String.format("[C]%s\n", getPrintString(SIZE_REGUlAR, STYLE_NORMAL, str)));
            }
        }


        return stringBuilder.toString();

    }

    /**
     * With a print setup, the additional text is wrapped at RECEIPT_MAX_CHAR in bold, followed by
     * a blank line and then the greeting at the big size, or "Thank You!" when the greeting is
     * empty. With no print setup, only "Thank You!" prints. The powered-by line and two blank
     * lines always close the document.
     */
    private String buildReceiptFooter(ResponsePrintSetup printSetup) {

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("\n");

        if (printSetup != null) {

            if (!isStringNullOrEmpty(printSetup.getAdditionalText())) {

                List<String> stringList = formatLongString(printSetup.getAdditionalText(), RECEIPT_MAX_CHAR);

                for (String str : stringList) {

                    stringBuilder.append(String.format("[C]%s\n", getPrintString(SIZE_REGUlAR, STYLE_BOLD, str)));
                }


            }
            stringBuilder.append("\n");

            if (!isStringNullOrEmpty(printSetup.getGreetingText())) {

                List<String> stringList = formatLongString(printSetup.getGreetingText(), RECEIPT_MAX_CHAR);

                for (String str : stringList) {

                    stringBuilder.append(String.format("[C]%s\n", getPrintString(SIZE_MEDIUM, STYLE_BOLD, str)));
                }
            } else {
                stringBuilder.append(String.format("[C]%s\n", getPrintString(SIZE_MEDIUM, STYLE_BOLD, "Thank You!")));

            }
        } else {

            stringBuilder.append(String.format("[C]%s\n", getPrintString(SIZE_MEDIUM, STYLE_BOLD, "Thank You!")));

        }

        stringBuilder.append(buildPoweredByString());
        stringBuilder.append("\n\n");

        return stringBuilder.toString();
    }

    /**
     * The shop name is wrapped at ITEM_MAX_CHAR (14) and each chunk is centered in big bold type,
     * followed by two blank lines; an empty name prints no name rows.
     */
    private String buildShopNamePrintString(String shopName) {

        StringBuilder stringBuilder = new StringBuilder();

        List<String> nameList = formatLongString(shopName, ITEM_MAX_CHAR);

        for (String name : nameList) {

            stringBuilder.append(String.format("[C]%s\n", getPrintString(SIZE_MEDIUM, STYLE_BOLD, name)));
        }
        stringBuilder.append("\n\n");

        return stringBuilder.toString();
    }

    /**
     * The address uses the same 14-character wrap at normal size, followed by one blank line.
     */
    private String buildShopAddressPrintString(String shopAddress) {

        StringBuilder stringBuilder = new StringBuilder();

        List<String> addressList = formatLongString(shopAddress, ITEM_MAX_CHAR);

        for (String addr : addressList) {

            stringBuilder.append(String.format("[C]%s\n", getPrintString(SIZE_REGUlAR, STYLE_NORMAL, addr)));
        }
        stringBuilder.append("\n");

        return stringBuilder.toString();
    }

    //for table
    private String printTableHeader(Context context) {

        // Size 2 receipts get a four-column header. That variant has no trailing newline, which
        // the next dotted line's leading newline supplies.
        String tableHeader = "[L]Qty  Item [R]Price\n";

        if (SharedPrefUtil.getInstance().getReceiptSize(context) == 2) {
            tableHeader = "[L]Qty  Item [R]Price [R]Total Price";
        }

        return tableHeader;

    }

    /**
     * A centered powered-by line preceded by a newline, shared by the footer and the note
     * printout.
     */
    private String buildPoweredByString() {
        return String.format("\n[C]%s\n", getPrintString(SIZE_REGUlAR, STYLE_NORMAL, "Powered By Acme Soft"));
    }

    /**
     * Width is 32, or 48 when receiptSize is 2. The loop writes one dash fewer, 31 or 47, between
     * a leading newline and a trailing blank line.
     */
    private String printDottedLine(int receiptSize) {

        StringBuilder stringBuilder = new StringBuilder("\n");
        int appropriateLength = 32;
        if (receiptSize == 2) appropriateLength = 48;
        for (int i = 0; i < appropriateLength - 1; i++) {

            stringBuilder.append("-");
        }
        stringBuilder.append("\n\n");

        return stringBuilder.toString();
    }

    /**
     * Same shape as printDottedLine, but drawn with underscores.
     */
    private String printSolidLine2(int receiptSize) {

        StringBuilder stringBuilder = new StringBuilder("\n");
        int appropriateLength = 32;
        if (receiptSize == 2) appropriateLength = 48;
        for (int i = 0; i < appropriateLength - 1; i++) {

            stringBuilder.append("_");
        }
        stringBuilder.append("\n\n");

        return stringBuilder.toString();
    }

    /**
     * Wraps the text in a font tag for the size and then, outside it, a style tag; SIZE_MEDIUM
     * with STYLE_BOLD and "KOT" gives "<b><font size='big'>KOT</font></b>". A null string is
     * concatenated as the text "null".
     */
    private String getPrintString(int size, int style, String string) {

        String formattedString;

        if (size == SIZE_XL) {

            formattedString = "<font size='big-4'>" + string;

        } else if (size == SIZE_LARGE) {

            formattedString = "<font size='big-2'>" + string;

        } else if (size == SIZE_MEDIUM) {

            formattedString = "<font size='big'>" + string;
        } else {
            formattedString = "<font size='normal'>" + string;
        }

        formattedString = formattedString + "</font>";

        if (style == STYLE_BOLD) {

            formattedString = "<b>" + formattedString + "</b>";
        } else if (style == STYLE_UNDERLINE) {
            formattedString = "<u>" + formattedString + "</u>";
        }

        return formattedString;
    }

    /**
     * Shop type 1 means orders are referenced by table number; any other value means by token.
     */
    private boolean isReferenceTypeTable(Order item) {
        return item.getShop().isTableOrTokenType() == 1;
    }


    // splits the text into chunks of at most maxChar characters, breaking at the last space where possible
    private List<String> formatLongString(String str, int maxChar) {

        // An empty string returns an empty list, so callers that read get(0) need at least one
        // character; a null string throws NullPointerException at toCharArray.
        List<String> stringsList = new ArrayList<>();
        char[] seprator = str.toCharArray();

        boolean done = false;
        int end;
        // Each pass takes at most maxChar characters from i; after a break at a space it resumes
        // one past the cut, so that space is dropped. With maxChar 14, "Chicken Tikka Masala" splits at
        // the space at index 13 into "Chicken Tikka" and "Masala".
        for (int i = 0; i < seprator.length; i = end + 1) {

            // j counts the characters taken from i, and space remembers the offset of the last
            // space inside that window; an offset of 0 counts as no space.
            int j = 0;
            int space = 0;

            while (j < maxChar) {

                if (seprator[j + i] == ' ') space = j;

                j++;

                // Reaching the end of the text sets done, which makes this the final chunk
                // whatever spaces it contains.
                if ((j + i) == str.length()) {
                    done = true;
                    break;
                }

            }

            if (done) {
                end = str.length();
            } else if (space > 0) {
                end = i + space;
            } else {
                // Without a usable space, the chunk is cut at exactly maxChar characters.
                end = i + j;
            }

            stringsList.add(str.substring(i, end));
            // The decrement makes the next pass resume right at the cut instead of skipping a
            // character. With maxChar 14, "ABCDEFGHIJKLMNOPQR" splits into "ABCDEFGHIJKLMN" and
            // "OPQR".
            if (!done && space == 0) end--;
        }

        return stringsList;


    }

    private boolean isStringNullOrEmpty(String str) {

        return str == null || str.isEmpty();
    }

    //Get formatted sale date
    private String getFormattedSaleDate() {

        // Uses the current shift's sale date, stored as yyyy-MM-dd and rewritten as dd/MM/yyyy.
        // Without one, today's date is printed in the same dd/MM/yyyy pattern using the default
        // locale.
        String currentShiftSaleDate = AppData.getInstance().getCurrentShiftSaleDate();

        if (!isStringNullOrEmpty(currentShiftSaleDate)) {

            return DateTimeUtils.convertDateToFormat(currentShiftSaleDate, "yyyy-MM-dd", "dd/MM/yyyy");
        }

        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
    }

}
