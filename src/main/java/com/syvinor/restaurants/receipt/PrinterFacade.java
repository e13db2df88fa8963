/*
 * Turns restaurant data into printed output on a Bluetooth receipt printer: sales bills and
 * receipts, kitchen tickets, reservations, item-wise and shift sales reports, free notes and
 * ready-made bitmaps. One shared instance holds a BTPrinting connection and a POSHelper. Most
 * print jobs bind the helper to that connection with Set, write their lines, sleep so the printer
 * can drain, and then close the connection. Most text goes through printString, which uses ESC/POS
 * text output unless the printer name selects the plain isSunmi text path. Two-column lines are
 * padded to the paper width by formatString, and long item names are wrapped by formatLongString.
 */
package com.syvinor.restaurants.receipt;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.lvrenyang.io.BTPrinting;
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

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrinterFacade {
    /**
     * Encoding name passed with every POS_S_TextOut and printText call in this class.
     */
    private static final String CHARACTER_ENCODING = "UTF-8";
    private static final String KOT_SPACING = "              ";
    private static final boolean TYPE_TABLE = true;
    private static PrinterFacade printerFacade;
    /**
     * Selectors passed to POS_RTQueryStatus, followed by the reply bytes that printByStatus
     * compares against before it will print bitmaps.
     */
    private final byte PRINTER_STATUS = 1;
    private final byte PAPER_STATUS = 4;
    private final byte PRINTER_OK = 0x12;
    private final byte PRINTER_ERROR = 0x1A;
    private final byte PAPER_NOT_DETECTED = 0x72;
    /**
     * Time limit given to each of the two status queries in executePrinting.
     */
    private final int POS_QUERY_TIMEOUT = 1000;
    /**
     * Context from the first construction. It is used to read shop settings through SharedPrefUtil
     * and to show toasts.
     */
    private Context context;
    /**
     * Command helper. Each job calls Set to bind it to a BTPrinting connection before writing to
     * it.
     */
    private POSHelper pos;
    private BTPrinting btInstance;
    /**
     * Created with pattern 0.00 at the start of formatAndPrintSales and reused for that method's
     * amount strings.
     */
    private DecimalFormat decimalFormat;
    /**
     * Name column width on receipts, and the wrap width in printItemSales and printLongString.
     * Shorter names are padded with spaces so the price column lines up.
     */
    private static int ITEM_MAX_CHAR = 18;
    /**
     * Wider wrap width for item names on kitchen tickets, used by printItemsKDS.
     */
    private static int ITEM_MAX_CHAR_KDS = 22;

    /**
     * Creates a new helper and connection object. No link is opened until connectBT is called.
     */
    public PrinterFacade(Context context) {
        this.context = context;
        pos = new POSHelper();
        btInstance = new BTPrinting();
    }

    /**
     * Creates the shared instance lazily. Once it exists, the context passed to later calls is
     * ignored and the first context stays in use.
     */
    public static PrinterFacade getInstance(Context context) {
        if (printerFacade == null)
            printerFacade = new PrinterFacade(context);
        return printerFacade;
    }

    public BTPrinting getBtInstance() {
        return btInstance;
    }

    public void setBtInstance(BTPrinting btInstance) {
        this.btInstance = btInstance;
    }

    public POSHelper getPos() {
        return pos;
    }

    public void setPos(POSHelper pos) {
        this.pos = pos;
    }

    /**
     * Opens the link to the given device address and reports whether it is open afterwards. A
     * false result means the jobs that write to btInstance have no connection.
     */
    public boolean connectBT(String address) {
        btInstance.Open(address);
        return btInstance.IsOpened();
    }

    /**
     * Prints on the printer passed in, not on btInstance, and closes that printer when done.
     */
    public void printMultipleBitmaps(List<Bitmap> bitmaps, BTPrinting printer, POSHelper pos, String printerName) {
        pos.Set(printer);
        executePrinting(bitmaps, printerName,pos);
        printer.Close();
    }

    /**
     * Wraps the single bitmap in a list for executePrinting. A null bitmap skips printing, but the
     * printer is still closed.
     */
    public void printBitmap(Bitmap bitmap, BTPrinting printer, POSHelper pos, String printerName) {
        pos.Set(printer);
        if (bitmap != null) {
            List<Bitmap> bitmaps = new ArrayList<>();
            bitmaps.add(bitmap);
            executePrinting(bitmaps, printerName, pos);
        }
        printer.Close();
    }

    /**
     * Prints one kitchen ticket per inner list. Every list in allDishes prints first without state
     * marks, then every list in dishContainer prints with +/- state marks. Each ticket is built
     * from the shared AppData.cart. The printer is closed once after all tickets, because
     * formatAndPrintKitchen leaves the connection open on its normal path.
     */
    public void printMultipleKOT(List<List<com.syvinor.restaurants.models.Dish>> dishContainer,
                                 List<List<com.syvinor.restaurants.models.Dish>> allDishes,
                                 BTPrinting printer, POSHelper pos, String printerName) {
        pos.Set(printer);
        if (allDishes != null && !allDishes.isEmpty()) {
            for (List<com.syvinor.restaurants.models.Dish> dishes : allDishes)
                formatAndPrintKitchen(AppData.cart, null, dishes, printerName);
        }
        if (dishContainer != null && !dishContainer.isEmpty()) {
            for (List<com.syvinor.restaurants.models.Dish> dishes : dishContainer)
                formatAndPrintKitchen(AppData.cart, dishes, null, printerName);
        }
        printer.Close();
    }

    /**
     * Reads one status byte for the given selector into a one-element buffer. If the query leaves
     * the buffer untouched, Java's zero initialisation makes the result 0. That matches neither
     * error code, so printing goes ahead.
     */
    private byte getPrinterStatus(POSHelper pos, int timeout, byte queryStatus) {
        byte[] status = new byte[1];
        pos.POS_RTQueryStatus(status, timeout, queryStatus);
        return status[0];
    }


    /**
     * Both statuses are read before POS_Reset. The code then waits 800 ms after the reset before
     * sending any image. An interrupt during that wait is printed and the bitmaps are not sent.
     */
    private void executePrinting(List<Bitmap> bitmaps, String printerName,POSHelper pos) {
        byte printer_status = getPrinterStatus(pos, POS_QUERY_TIMEOUT, PRINTER_STATUS);
        byte paper_status = getPrinterStatus(pos, POS_QUERY_TIMEOUT, PAPER_STATUS);
        try {
            pos.POS_Reset();
            Thread.sleep(800);
            printByStatus(bitmaps, printer_status, paper_status, printerName);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refuses to print when either check reports a problem. When both fail, the paper message is
     * shown. A printer error alone shows the check-printer message. A missing-paper reply without
     * a printer error prints nothing and shows no toast.
     */
    private void printByStatus(List<Bitmap> bitmaps, byte printer_status, byte paper_status, String printerName) {
        if (printer_status == PRINTER_ERROR || paper_status == PAPER_NOT_DETECTED) {
            System.out.println(printer_status);
            if (paper_status == PAPER_NOT_DETECTED && printer_status == PRINTER_ERROR) {
                showErrorToast(String.format("Printer %s could not detect any paper", printerName));
            } else if (printer_status == PRINTER_ERROR) {
                showErrorToast(String.format("Please check your Printer %s", printerName));
            }
        } else {
            try {
                boolean bwPic = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
                // Both flags are computed once, since neither depends on the bitmap. When isSunmi
                // is true the loop always takes the printImage branch, with a blank line and a 100
                // ms pause before each image.
                boolean isSunmi = isSunmiPrinter(printerName);
                for (Bitmap bitmap : bitmaps) {
                    //Check if current API is equal or greater than 30 - Android 11 + BW Picture can be printed else escpos command needed
                    if (bwPic && !isSunmi)// Print BW Picture
                        pos.POS_PrintBWPic(bitmap, 384, 0);
                    else { //Print with ESC/POS
                        printnewLine(isSunmi); //Explicitly added one newline also used for Sunmi Printer
                        Thread.sleep(100);
                        // Both branches pass 384 as the image width and 0 as the last argument.
                        pos.printImage(bitmap, 384, 0);
                    }
                }
                // The last pause runs after the final image, before the caller closes the printer.
                Thread.sleep(800);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Splits str into pieces of at most size characters, breaking at the last space seen in each
     * window and dropping that space. Example with size 18: "Chicken Tikka Masala Special" (28
     * chars) scans indices 0–17 and the last space is at 13, so piece one is "Chicken Tikka" and
     * scanning resumes at 14. The remaining 14 characters reach the end of the string and become
     * "Masala Special". An empty or one-character string yields an empty list.
     */
    private List<String> formatLongString(String str, int size) {
        List<String> strings = new ArrayList<>();
        char[] items = str.toCharArray();
        int outerIndex = 0;
        boolean newLineFlag = false;
        while (outerIndex < items.length - 1) {
            int innerIdx = 0;
            int lastSpaceIdx = 0;
            while (innerIdx < size) {
                // lastSpaceIdx stays 0 when no space appears after the window's first character,
                // and the cut then falls at the full window width.
                if (items[innerIdx + outerIndex] == ' ')
                    lastSpaceIdx = innerIdx;
                innerIdx++;
                // Reaching the end of the string stops the scan, and everything left becomes the
                // final piece.
                if (innerIdx + outerIndex == str.length()) {
                    newLineFlag = true;
                    break;
                }
            }
            int moveUpIndex;
            if (newLineFlag) moveUpIndex = str.length();
            else if (lastSpaceIdx > 0) moveUpIndex = lastSpaceIdx + outerIndex;
            else moveUpIndex = innerIdx + outerIndex;

            strings.add(str.substring(outerIndex, moveUpIndex));
            outerIndex = moveUpIndex + 1;
        }
        return strings;
    }

    /**
     * Toasts need a thread with a Looper. Posting to the main looper with a 100 ms delay lets this
     * be called from whichever thread runs the blocking print job.
     */
    private void showErrorToast(String message) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Toasty.error(context, message, Toast.LENGTH_LONG).show();
            }
        }, 100);
    }


    /**
     * Prints a bill when isBill is true, otherwise a final receipt, for the cart's order. A null
     * cart closes the connection and returns. An order with no items returns and leaves the
     * connection as it is. Failures other than an interrupt show a bill- or receipt-specific toast
     * and are logged, and the connection is closed after the try block either way.
     */
    public void formatAndPrintSales(Cart cart, ResponsePrintSetup printsetupResponse ,boolean isBill, String printerName) {
        if (cart == null) {
            btInstance.Close();
            return;
        }
        if (cart.getItems().getOrderItemList().size() == 0)
            return;

        boolean isSunmi= isSunmiPrinter(printerName);
        // Pay-first shops get the table or token number printed large at the top and the order
        // number alone further down. Other shops get the order number paired with the reference on
        // one line.
        boolean isCustomerPrePaymentActive = Utils.getInstance().isShopPayFirst(context);

        Order order = cart.getItems();

        // Any non-null temporary creation date takes precedence over the purchase date here, even
        // an empty one. printOrderDateAndTime also rejects an empty one.
        String purchaseDate = order.getTemporaryOrderCreationDate() != null ? order.getTemporaryOrderCreationDate() : order.getPurchaseDate();
        String formattedDate = Utils.formatDateTime(purchaseDate);
        String comments = order.getOrderNote();
        String tokenNo = order.getTokenNo();
        String tableNo = order.getTableNo();

        // Amounts get exactly two decimals; for example 12.5 becomes 12.50 and 7 becomes 7.00.
        decimalFormat = new DecimalFormat("0.00");
        String netPayable = decimalFormat.format(order.getUserNetPayable());
        String totalStr = decimalFormat.format(order.getTotalAmount());
        String salesTaxStr = decimalFormat.format(order.getSalesTax());
        double discountAmount = order.getDiscountAnyAmount();
        double promotionAmount = order.getPromotionsAmount();
        double loyaltyAmount = order.getRedeemptionAmount();
        String totalSalesStr = decimalFormat.format(order.getUserNetSales());
        double serviceChargeAmount = order.getServiceChargeAmount();
        double deliveryChargesAmount = order.getDeliveryChargeAmount();
        double rewardRedeemedAmount = order.getRedeemptionAmount();
        double supplementaryDutyAmount = order.getSupplementaryDuty();

        // Falls back to the label Sales Tax when the shop has no title of its own. The resolved
        // label is reused for the tax-included note.
        String salesTaxTitle="Sales Tax";
            if (order.getShop().getSalesTaxTitle()!=null && !order.getShop().getSalesTaxTitle().isEmpty())
                salesTaxTitle=order.getShop().getSalesTaxTitle();

        // Binds the shared helper to the shared connection, so every write below goes to
        // btInstance.
        pos.Set(btInstance);


        try {
            pos.POS_Reset();
            printStringWithOutSize(1,"\n",0,isSunmi); //Explicitly added one newline
            printnewLine(isSunmi);//Explicitly added one newline
            if (isCustomerPrePaymentActive) {
                if (isReferenceTypeTable(cart))
                    printTableNo(tableNo, isSunmi);
                else
                    printTokenNo(tokenNo, isSunmi);
            }
            printnewLine(isSunmi);
            // Print-setup header text, when non-empty, is printed above the shop name by
            // printBrandNameAndHeader.
            String additionalText = null;
            if (printsetupResponse != null) {
                if (printsetupResponse.getHeaderText() != null && !printsetupResponse.getHeaderText().isEmpty()) {
                    additionalText = printsetupResponse.getHeaderText();
                }
            }
            printnewLine(isSunmi);
            printBrandNameAndHeader(SharedPrefUtil.getInstance().getShopName(context), additionalText, isSunmi);
            printAddress(SharedPrefUtil.getInstance().getShopAddress(context), isSunmi);

            // Contact, social and tax-registration lines appear only when a print setup was
            // supplied.
            if (printsetupResponse!=null)
                printPrintSetupHeader(printsetupResponse, isSunmi);
            printDateAndTime(formattedDate, isSunmi);

            printnewLine(isSunmi);
            if (isCustomerPrePaymentActive)
                printOrderNo(order.getOrderNo(), isSunmi);
            else {
                if (isReferenceTypeTable(cart))
                    printOrderNoAndTable(order.getOrderNo(), tableNo, isSunmi);
                else
                    printOrderNoAndToken(order.getOrderNo(), tokenNo, isSunmi);
            }


            // Item table: a header row, a dashed rule, one row per dish, then an underscore rule
            // before the totals.
            printTableHeader(isSunmi);
            printDottedLine(isSunmi);
            printItems(order.getOrderItemList(), isSunmi);
            printSolidLine2(isSunmi);

            // Subtotal, net sales and total always print. Each deduction and each surcharge prints
            // only when its amount is above zero, so a zero discount leaves no line at all.
            printSubTotal(totalStr,isSunmi);
            if (discountAmount > 0)
                printDiscount(discountAmount,isSunmi);
            if (promotionAmount > 0)
                printPromotion(promotionAmount,isSunmi);
            if (loyaltyAmount > 0)
                printLoyaltyDiscount(loyaltyAmount,isSunmi);
            if (rewardRedeemedAmount > 0)
                printRewardRedemption(rewardRedeemedAmount,isSunmi);
            printNetSales(totalSalesStr,isSunmi);
            if (serviceChargeAmount > 0)
                printServiceCharge(serviceChargeAmount,isSunmi);
            if (order.getSalesTax() > 0)
                printSalesTax(salesTaxStr,salesTaxTitle,isSunmi);
            if (supplementaryDutyAmount > 0)
                printSupplementaryDuty(supplementaryDutyAmount,isSunmi);
            printDeliveryCharge(deliveryChargesAmount);
            printTotal(netPayable,isSunmi);

            // Advance and remaining-amount lines appear only on bills; a final receipt omits them.
            if (isBill) {
                if (order.getAdvancePayment() > 0)
                    printAdvance(decimalFormat.format(order.getAdvancePayment()),isSunmi);
                if (order.getRemainingAmount() > 0)
                    printRemainingAmount(decimalFormat.format(order.getRemainingAmount()),isSunmi);
            }

            // When prices already include tax and no separate tax was charged, a note such as "
            // (Sales Tax Included)" is printed with the resolved title.
            if ((order.getShop().getIsVatIncluded()) && order.getSalesTax()==0)
                printVatIncluded(salesTaxTitle,isSunmi);

            if (order.getDeliveryDetails() != null)
                printDeliveryInformation(order.getDeliveryDetails(),isSunmi);

            // The cash-change block, framed by dashed rules, appears only when the order records
            // that change was given. Each amount inside still has to be above zero to print.
            if (order.isChangeProvided()) {
                printDottedLine2(isSunmi);
                if (order.getCashReceived() > 0)
                    printCashReceived(decimalFormat.format(order.getCashReceived()),isSunmi);
                if (order.getCustomerChange() > 0)
                    printCustomerChange(decimalFormat.format(order.getCustomerChange()),isSunmi);
                printDottedLine2(isSunmi);
            }

            // A null note makes equals throw, and this inner catch logs it so printing carries on.
            // The literal text null is also treated as no note.
            try {
                if(!comments.equals("null") && !comments.isEmpty())
                    printComment(comments,isSunmi);
            } catch (Exception e) {
                HelperClass.getInstance().saveExceptionToErrorLog(e);
            }

            // Builds a comma-separated list of shop payment-mode keys from transactions whose type
            // name is non-null, then drops the trailing comma. For example, keys CASH and CARD
            // give "Paid Through CASH,CARD". If no transaction qualifies, the line still prints
            // with an empty list.
            if (order.getTransactionList() != null && !order.getTransactionList().isEmpty()) {
                StringBuilder paymentMethodsBuilder = new StringBuilder();
                for (TransactionItem transactionItem : order.getTransactionList()) {
                    if (transactionItem.getPaymentModeTypeName() != null)
                        paymentMethodsBuilder.append(transactionItem.getShopPaymentModeKey()+",");
                }
                if (paymentMethodsBuilder.length() > 0)
                    paymentMethodsBuilder.deleteCharAt(paymentMethodsBuilder.length() - 1);
                printPaymentMethod(paymentMethodsBuilder.toString(),isSunmi);
            }

            // Reward and loyalty customer
            if (!isBill && order.getCustomer() != null && order.getShop().getCustomerLoyaltyStatus() == 1)
                printCustomerInformation(order.getCustomer(),isSunmi);

            // Footer, two blank lines, then a 500 ms wait before the connection is closed.
            printReceiptFooter(printsetupResponse,isSunmi);
            printnewLine(isSunmi);
            printnewLine(isSunmi);
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            showErrorToast(isBill ? "Failed To Print Bill" : "Failed To Print Receipt");
            HelperClass.getInstance().saveExceptionToErrorLog(e);
        }
        // Reached after the normal path and after both caught exception types.
        btInstance.Close();
    }

    /**
     * A shop reference type of 1 means orders are identified by table; any other value is treated
     * as token.
     */
    private boolean isReferenceTypeTable(Cart cart) {
        return cart.getItems().getShop().isTableOrTokenType() == 1;
    }

    private void printVATRegNo(String vat) {
        if (vat != null && !vat.isEmpty()) {
            String vatNoStr = String.format("Tax Reg. No : %s\n", vat);
            pos.POS_S_Align(1);
            pos.POS_S_TextOut(vatNoStr, CHARACTER_ENCODING, 0, 0, 0, 0, 0);
        }
    }

    /**
     * Right-aligned. For example, the title Sales Tax gives " (Sales Tax Included)" followed by a
     * newline and a space.
     */
    private void printVatIncluded(String saleTaxTitle,boolean isSunmi) {
        printStringWithOutSize(2,String.format(" (%s Included)\n ", saleTaxTitle),0,isSunmi);
    }

    /**
     * Left-aligned, with a blank line before the payment list.
     */
    private void printPaymentMethod(String paymentMode,boolean isSunmi) {
        printStringWithOutSize(0,String.format("\nPaid Through %s\n", paymentMode),0,isSunmi);
    }

    /**
     * Prints a kitchen ticket for the cart's order. stateDishes takes precedence when non-null and
     * marks each row by kitchen state; otherwise plainDishes prints unmarked. The connection is
     * closed only when cart is null, so callers close it afterwards. Interrupts are printed; other
     * exceptions show a toast and are logged.
     */
    public void formatAndPrintKitchen(Cart cart, List<com.syvinor.restaurants.models.Dish> stateDishes,
                                      List<com.syvinor.restaurants.models.Dish> plainDishes, String printerName) {
        if (cart == null) {
            btInstance.Close();
            return;
        }
        // An order with no items prints nothing, and the connection is left open.
        if (cart.getItems().getOrderItemList().size() == 0)
            return;

        Order order = cart.getItems();
        String comments = order.getOrderNote();
        String serviceType = order.getServiceType();
        //KOT uses temporary order id instead of order number
        boolean isRefType = Utils.isReferenceTypeTable(cart);
        // The reference is the table number for table-type shops and the token number otherwise.
        String tableOrTokenNo;
        if (isRefType)
            tableOrTokenNo = order.getTableNo();
        else
            tableOrTokenNo = order.getTokenNo();
        boolean isSunmi = isSunmiPrinter(printerName);
        pos.Set(btInstance);

        try {
            printDottedLine2(isSunmi);
            printKOTno(order.getTemporaryOrderId(), isSunmi);

            //Custom spacing after KOT no heading
            printnewLine(isSunmi);
            // Online orders print the reference as stored; other orders prefix it with "Table #"
            // or "Token #". With no reference, only the service type is printed, centred.
            if (tableOrTokenNo != null && !tableOrTokenNo.isEmpty()) {
                if (order.isOnlineOrder())
                    printServiceTypeAndReference(tableOrTokenNo, serviceType, isSunmi);
                else {
                    if (isRefType)
                        printServiceTypeAndReference(String.format("Table # %s", tableOrTokenNo), serviceType, isSunmi);
                    else
                        printServiceTypeAndReference(String.format("Token # %s", tableOrTokenNo), serviceType, isSunmi);
                }
            } else
                printServiceType(serviceType, isSunmi);

            //Printing Placed by on KOT
            printPlacedBy(order.getOperator().getName(), isSunmi);

            //DateTime of the order
            printOrderDateAndTime(cart.getItems(), isSunmi);

            printDottedLine2(isSunmi);

            if (stateDishes != null)
                printItemsKDS(stateDishes, pos, true, isSunmi);
            else
                printItemsKDS(plainDishes, pos, false, isSunmi);

            try {
                // Unlike the receipt path, null is checked first, so a null note, the literal text
                // null and an empty note are all skipped without an exception.
                if (comments != null && !comments.equals("null") && !comments.isEmpty())
                    printComment(comments, isSunmi);
            } catch (Exception e) {
                HelperClass.getInstance().saveExceptionToErrorLog(e);
            }

            //Custom spacing for KOT
            printDottedLine2(isSunmi);
            printnewLine(isSunmi);
            printnewLine(isSunmi);
            // The wait happens before the caller closes or reuses the connection.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            showErrorToast("Failed To Print KOT");
            HelperClass.getInstance().saveExceptionToErrorLog(e);
        }
    }

    /**
     * Prints the item-wise sales report: a centred date heading, then for each category its title
     * and total in style 8, followed by one line per dish with its amount. A null or empty list
     * closes the connection and prints nothing. Null categories and null dishes are skipped,
     * though every category slot still adds a blank line.
     */
    public void printItemWiseSales(List<CategoryWiseItemSaleListItem> categoryWiseItemSales, String printerName) {
        if (categoryWiseItemSales == null || categoryWiseItemSales.isEmpty()) {
            btInstance.Close();
            return;
        }
        boolean isSunmi = isSunmiPrinter(printerName);
        pos.Set(btInstance);
        try {
            printnewLine(isSunmi);
            pos.POS_Reset();

            //Title Of Item Wise Sales
            printStringWithOutSize(1,getFormattedDate(),8,isSunmi);
            printnewLine(isSunmi);
            for (CategoryWiseItemSaleListItem temp : categoryWiseItemSales) {
                printnewLine(isSunmi); //Explicitly added one newline for category spacing
                if (temp != null) {
                    printItemSales(temp.getCategoryTitle(), Utils.getInstance().formatDouble(temp.getCategoryWiseSalesAmount()), 8, isSunmi);
                    for (com.syvinor.restaurants.models.Responses.Dish dish : temp.getItems()) {
                        if (dish != null)
                            printItemSales(dish.getItemTitle(), Utils.getInstance().formatDouble(dish.getItemWiseSaleAmount()), 0, isSunmi);
                    }
                }
            }
            printPoweredBy(isSunmi);
            printnewLine(isSunmi);
            printnewLine(isSunmi);
            Thread.sleep(800);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            showErrorToast("Failed To Print ItemWise Sales");
            HelperClass.getInstance().saveExceptionToErrorLog(e);
        }
        btInstance.Close();
    }

    /**
     * Wraps the title at ITEM_MAX_CHAR, pads the first piece to that width and right-aligns the
     * price with formatString. Any further pieces are joined as they are and printed on the
     * following line, then the printer is reset.
     */
    private void printItemSales(String itemOrCategoryTitle, String price, int TEXT_SIZE,boolean isSunmi) {
        List<String> dishTitles = formatLongString(itemOrCategoryTitle, ITEM_MAX_CHAR);

        StringBuilder firstLine = new StringBuilder(dishTitles.get(0));
        StringBuilder remainingLines = new StringBuilder();
        for (int i = 1; i < dishTitles.size(); i++)
            remainingLines.append(dishTitles.get(i));

        int firstLength = firstLine.length();
        if (firstLength < ITEM_MAX_CHAR) {
            for (int i = 0; i < ITEM_MAX_CHAR - firstLength; i++) firstLine.append(" ");
        }

        printStringWithOutSize(0,formatString(firstLine.toString(), price),TEXT_SIZE,isSunmi);
        if (remainingLines.length() > 0) {
            printStringWithOutSize(0,remainingLines + "\n",TEXT_SIZE,isSunmi);
            pos.POS_Reset();
        }
    }

    /**
     * Puts text1 on the left and the first wrapped piece of text2 on the right of one line. For
     * example, "Order # 105" and "Table # 7" (20 characters together) get 12 spaces between them
     * on 32-column paper. Further pieces of text2 print right-aligned on the next line, and then
     * the printer is reset.
     */
    private void printLongString(String text1, String text2, int size,boolean isSunmi) {
        List<String> dishTitles = formatLongString(text2, ITEM_MAX_CHAR);

        StringBuilder firstLine = new StringBuilder(dishTitles.get(0));
        StringBuilder remainingLines = new StringBuilder();
        for (int i = 1; i < dishTitles.size(); i++)
            remainingLines.append(dishTitles.get(i));

        printStringWithOutSize(0,formatString(text1, firstLine.toString()),size,isSunmi);
        if (remainingLines.length() > 0) {
            printStringWithOutSize(2,remainingLines + "\n",size,isSunmi);
            pos.POS_Reset();
        }
    }

    /**
     * Prints a reservation slip with the same shop header and footer as a sales receipt, then
     * closes the connection. A null reservation only closes it. Only InterruptedException is
     * caught here.
     */
    public void printReservationReceipt(Reservation reservation, ResponsePrintSetup printsetupResponse, String printerName) {
        if (reservation == null) {
            btInstance.Close();
            return;
        }
        boolean isSunmi = isSunmiPrinter(printerName);
        pos.Set(btInstance);
        try {
            pos.POS_Reset();
            printStringWithOutSize(1,"\n",0,isSunmi); //Explicitly added one newline
            String additionalText = null;
            if (printsetupResponse != null) {
                if (printsetupResponse.getHeaderText() != null && !printsetupResponse.getHeaderText().isEmpty()) {
                    additionalText = printsetupResponse.getHeaderText();
                }
            }
            printnewLine(isSunmi);
            printBrandNameAndHeader(SharedPrefUtil.getInstance().getShopName(context), additionalText, isSunmi);
            printAddress(SharedPrefUtil.getInstance().getShopAddress(context), isSunmi);

            if (printsetupResponse!=null)
                printPrintSetupHeader(printsetupResponse, isSunmi);
            printReservation(reservation, isSunmi);

            printReceiptFooter(printsetupResponse,isSunmi);
            printnewLine(isSunmi);
            printnewLine(isSunmi);
            Thread.sleep(800);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        btInstance.Close();
    }

    public void printReservation(Reservation reservation, boolean isSunmi) {
        String reservationDate = reservation.getReservationDate();
        String reservationStartTime = reservation.getReservationStartTime();
        String reservationEndTime = reservation.getReservationEndTime();
        String tableText = reservation.getTableNumbers();
        String area = reservation.getRestaurantArea();
        double advancePayment = reservation.getAdvancePayment();
        int diners = reservation.getNoOfPeople();
        String paymentModeKey = reservation.getPaymentModeKey();

        // Copies the reservation's customer fields into a new Customer so printCustomerInformation
        // can print them in the usual layout.
        Customer customer = new Customer();
        customer.setAddress(reservation.getCustomerAddress());
        customer.setPhoneNo(reservation.getCustomerPhoneNo());
        customer.setName(reservation.getCustomerName());

        printnewLine(isSunmi);
        printStringWithOutSize(0,"Reservation",8,isSunmi);
        printnewLine(isSunmi);
        printStringWithOutSize(0,formatString("Date",reservationDate),0,isSunmi);
        // The time line shows "start - end" when both times are set and the start alone when only
        // it is set. Without a start time, no time line prints.
        if (reservationStartTime != null) {
            String startTime = reservation.getReservationStartTimeFormatted();
            if (reservationEndTime != null) {
                String endTime = reservation.getReservationEndTimeFormatted();
                String timeInterval = String.format("%s - %s", startTime, endTime);
                printStringWithOutSize(0,formatString("Time",timeInterval),0,isSunmi);
            } else
                printStringWithOutSize(0,formatString("Time",startTime),0,isSunmi);
        }
        // Tables and area print only when non-empty, and diners only when above zero.
        if (tableText != null && !tableText.isEmpty())
            printStringWithOutSize(0,formatString("Tables",tableText),0,isSunmi);
        if (area != null && !area.isEmpty())
            printStringWithOutSize(0,formatString("Restaurant Area",area),0,isSunmi);
        if (diners > 0)
            printStringWithOutSize(0,formatString("No. of Diners",Integer.toString(diners)),0,isSunmi);
        // An advance above zero prints its amount, followed by a "Paid By" line naming the payment
        // mode key.
        if (advancePayment > 0) {
            printStringWithOutSize(0,formatString("Advance",Utils.getInstance().formatDouble(advancePayment)),0,isSunmi);
            printStringWithOutSize(0,String.format("Paid By %s", paymentModeKey),0,isSunmi);
        }
        // customer information
        printCustomerInformation(customer, isSunmi);
        printnewLine(isSunmi);
        // The reservation note follows the customer block, left-aligned.
        printStringWithOutSize(0,reservation.getNote(),0,isSunmi);

        printnewLine(isSunmi);
    }


    /**
     * Prints a shift sales report: an optional "shift : terminal" heading, the date, then
     * Collection Summary, Orders and Sales Summary sections. A null report closes the connection
     * without printing. An interrupt is swallowed, and the connection is still closed.
     */
    public void printSalesReport(ResponseSalesStatus report, String printerName) {
        if (report == null) {
            btInstance.Close();
            return;
        }
        boolean isSunmi = isSunmiPrinter(printerName);
        pos.Set(btInstance);
        try {
            String salesTaxTitle="Sales Tax";
            if(!isStringNullOrEmpty(report.getSalesTaxTitle()))
                salesTaxTitle=report.getSalesTaxTitle();

            if(!isStringNullOrEmpty(report.getSalesTaxTitle()))
                salesTaxTitle=report.getSalesTaxTitle();

            Shift currentShift=AppData.getInstance().getCurrentShift();
            Terminal currentTerminal=AppData.getInstance().getCurrentTerminal();

            // The heading needs both a current shift and a current terminal with non-empty titles.
            // Otherwise it is skipped, but the blank line below still prints.
            if(currentShift!=null && !isStringNullOrEmpty(currentShift.getTitle()) &&
                    currentTerminal!=null && !isStringNullOrEmpty(currentTerminal.getTitle()))
            printStringWithOutSize(1
                    ,String.format("%s : %s",currentShift.getTitle(),currentTerminal.getTitle()),
                    8,isSunmi);
            printnewLine(isSunmi);
            printStringWithOutSize(1,getFormattedDate(),8,isSunmi);
            printnewLine(isSunmi);
            printStringWithOutSize(0,"Collection Summary",8,isSunmi);
            printnewLine(isSunmi);
            // Collection rows print only for amounts above zero, and service rows only for
            // services with completed orders.
            for (ResponseSalesStatus.CollectionSummary summary : report.getCollectionSummary()) {
                if (summary.getAmount() > 0)
                    printStringWithOutSize(0,formatString(summary.getTitle(),Utils.getInstance().formatDouble(summary.getAmount())),0,isSunmi);
            }
            printnewLine(isSunmi);
            printStringWithOutSize(0,"Orders",8,isSunmi);
            printnewLine(isSunmi);
            for (ResponseSalesStatus.Service service : report.getServices()) {
                if (service.getCompletedOrders() > 0)
                    printStringWithOutSize(0,formatString(service.getServiceName(),Integer.toString(service.getCompletedOrders())),0,isSunmi);
            }
            printnewLine(isSunmi);
            printStringWithOutSize(0,"Sales Summary",8,isSunmi);
            printnewLine(isSunmi);
            if (report.getNetSales() > 0)
                printStringWithOutSize(0,formatString("Net Sales",Utils.getInstance().formatDouble(report.getNetSales())),0,isSunmi);
            if (report.getTotalServiceCharge() > 0)
                printStringWithOutSize(0,formatString("Service Charge",Utils.getInstance().formatDouble(report.getTotalServiceCharge())),0,isSunmi);
            if (report.getTotalSalesTax() > 0)
                printStringWithOutSize(0,formatString(salesTaxTitle,Utils.getInstance().formatDouble(report.getTotalSalesTax())),0,isSunmi);
            if (report.getTotalSupplementaryDuty() > 0)
                printStringWithOutSize(0,formatString("SD",Utils.getInstance().formatDouble(report.getTotalSupplementaryDuty())),0,isSunmi);
            if (report.getTotalCustomerFee() > 0)
                printStringWithOutSize(0,formatString("Customer Fee",Utils.getInstance().formatDouble(report.getTotalCustomerFee())),0,isSunmi);
            // The total row is printed in style 8, unlike the other summary rows.
            if (report.getTotalCollection() > 0)
                printStringWithOutSize(0,formatString("Total",Utils.getInstance().formatDouble(report.getTotalCollection())),8,isSunmi);
            printPoweredBy(isSunmi);
            printnewLine(isSunmi);
            printnewLine(isSunmi);
            Thread.sleep(800);
        } catch (
                InterruptedException e) {
        }
        btInstance.Close();
    }

    /**
     * Prints free text, optionally after the shop name and address, and ends with the powered-by
     * line. Null or empty text closes the connection and prints nothing.
     */
    public void printNote(String noteText, boolean isHeaderEnable, String printerName) {
        if (noteText == null || noteText.isEmpty()) {
            btInstance.Close();
            return;
        }
        boolean isSunmi = isSunmiPrinter(printerName);
        pos.Set(btInstance);
        try {
            pos.POS_Reset();
            printnewLine(isSunmi);
            if (isHeaderEnable) {
                printBrandNameAndHeader(SharedPrefUtil.getInstance().getShopName(context), null, isSunmi);
                printAddress(SharedPrefUtil.getInstance().getShopAddress(context), isSunmi);
            }
            printnewLine(isSunmi);
            printStringWithOutSize(0,noteText,0,isSunmi);
            printPoweredBy(isSunmi);
            printnewLine(isSunmi);
            printnewLine(isSunmi);
            Thread.sleep(800);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        btInstance.Close();
    }
    /**
     * Prints a preview of the cart: shop header, "KOT #" with the temporary order id paired with
     * the table or token, the items in kitchen layout without state marks, and the footer.
     * Failures other than an interrupt show a toast but are not logged. The connection is closed
     * either way.
     */
    public void printOrderPreview(Cart cart, ResponsePrintSetup printsetupResponse,String printerName) {
        if (cart == null) {
            btInstance.Close();
            return;
        }

        boolean isSunmi = isSunmiPrinter(printerName);
        pos.Set(btInstance);
        try {
            Order order = cart.getItems();
            String KOT = Integer.toString(order.getTemporaryOrderId());
            String tokenNo = order.getTokenNo();
            String tableNo = order.getTableNo();
            pos.POS_Reset();
            printStringWithOutSize(1,"\n",0,isSunmi); //Explicitly added one newline


            String additionalText = null;
            if (printsetupResponse != null) {
                if (printsetupResponse.getHeaderText() != null && !printsetupResponse.getHeaderText().isEmpty()) {
                    additionalText = printsetupResponse.getHeaderText();
                }
            }
            printnewLine(isSunmi);
            printBrandNameAndHeader(SharedPrefUtil.getInstance().getShopName(context), additionalText, isSunmi);
            printAddress(SharedPrefUtil.getInstance().getShopAddress(context), isSunmi);

            if (printsetupResponse!=null)
                printPrintSetupHeader(printsetupResponse, isSunmi);

            if (isReferenceTypeTable(cart))
                printKOTNoAndTable(KOT, tableNo, isSunmi);
            else
                printKOTNoAndToken(KOT, tokenNo, isSunmi);
            printnewLine(isSunmi);
            printDottedLine2(isSunmi);
            printItemsKDS(order.getOrderItemList(),  pos, false, isSunmi);
            printDottedLine2(isSunmi);
            printnewLine(isSunmi);
            printReceiptFooter(printsetupResponse,isSunmi);
            printnewLine(isSunmi);
            printnewLine(isSunmi);

            Thread.sleep(800);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            showErrorToast("Failed to Print");
        }
        btInstance.Close();
    }

    /**
     * Setup header text, when given, prints first in normal size, followed by a blank line. The
     * shop name is then broken by Utils.addLinebreaks at 16 and printed centred in style 8.
     */
    private void printBrandNameAndHeader(String brandName, String additionalText, boolean isSunmi) {
        String brandNameFormatted = Utils.addLinebreaks(brandName + "\n", 16);
        if (additionalText != null)
            printStringWithOutSize(1,additionalText+ "\n\n",0,isSunmi);
        printStringWithOutSize(1,brandNameFormatted,8,isSunmi);
    }

    /**
     * A null address prints nothing. Otherwise it is broken at 22 and printed centred in style 8.
     */
    private void printAddress(String address, boolean isSunmi) {
        if (address == null)
            return;
        String addressFormatted = Utils.addLinebreaks(address, 22) + "\n";
        printStringWithOutSize(1,addressFormatted,8,isSunmi);
    }

    private void printDateAndTime(String createdDate, boolean isSunmi) {
        printStringWithOutSize(1,createdDate+"\n",8,isSunmi);
    }

    private void printTime(String createdDate) {
        String time = String.format("%s", createdDate.split(" ")[1]);
        pos.POS_S_Align(1);
        pos.POS_S_TextOut("\nTime : " + time + "\n\n", CHARACTER_ENCODING, 0, 1, 0, 0, 8);
    }

    /**
     * When isSunmi is true the text goes out plain. Other printers get the ticket number with
     * width 1 and style 8.
     */
    private void printKOTno(int kotNo,boolean isSunmi) {
        String kotStr = String.format("KOT # %d\n", kotNo);
        pos.POS_S_Align(1);
        if (isSunmi)
            pos.printText(kotStr,CHARACTER_ENCODING);
        else
            pos.POS_S_TextOut(kotStr, CHARACTER_ENCODING, 0, 1, 0, 0, 8);
    }

    /**
     * Used when the ticket has no table or token reference.
     */
    private void printServiceType(String serviceType,boolean isSunmi) {
        printStringWithOutSize(1,serviceType+"\n",8,isSunmi);
    }

    private void printServiceTypeAndReference(String tableOrTokenNo, String serviceType, boolean isSunmi) {
        printLongString(serviceType,tableOrTokenNo,8,isSunmi);
    }

    private void printPlacedBy(String userName, boolean isSunmi) {
        printLongString("Placed By -",userName,8,isSunmi);
    }

    /**
     * Falls back to the purchase date when the temporary creation date is null or empty. It then
     * prints the date on the left and the time on the right through formatString.
     */
    private void printOrderDateAndTime(Order order, boolean isSunmi) {
        String createdDate = order.getTemporaryOrderCreationDate() != null && !order.getTemporaryOrderCreationDate().isEmpty()
                ? order.getTemporaryOrderCreationDate() : order.getPurchaseDate();
        String date = Utils.formatDate(createdDate);
        String time = Utils.formatTime(createdDate);
        printStringWithOutSize(0,formatString(date,time),8,isSunmi);
    }

    /**
     * Prints the note left-aligned, after a blank line and with a ** prefix.
     */
    private void printComment(String comment, boolean isSunmi) {
        printStringWithOutSize(0,String.format("\n** %s\n", comment),0,isSunmi);
    }

    private void printTableHeader(boolean isSunmi) {
        String KOT_HEADER="\nQty       Item            Price";
        // Receipt size 2 is the wider paper with a unit price column
        if (SharedPrefUtil.getInstance().getReceiptSize(context) == 2)
            KOT_HEADER="\nQty       Item    Unit Price     Price";

        printStringWithOutSize(0,KOT_HEADER,0,isSunmi);

    }

    /**
     * Prints one receipt row per dish: quantity, name padded to ITEM_MAX_CHAR, then price. Receipt
     * size 2 inserts the unit price before the price. For example, quantity 2 and "Naan" give "2x
     * Naan" plus 14 padding spaces, two spaces and the price. Names of ITEM_MAX_CHAR characters or
     * more are wrapped by formatLongString instead.
     */
    private void printItems(List<Dish> dishes, boolean isSunmi) {
        String amount, quantity, details;
        int nameLength;
        int receiptSize = SharedPrefUtil.getInstance().getReceiptSize(context);

        for (Dish dish : dishes) {
            StringBuilder fullDishName = new StringBuilder(dish.getTitle());
            amount = String.valueOf(dish.getPrice());
            quantity = String.valueOf(dish.getQuantity());
            details = "";

            // Details lose their bracketed prices, and each + is pushed right by three spaces. For
            // example, "+Cheese(30.00)+Olives(20.00)" becomes "   +Cheese   +Olives".
            if (dish.getDetails() != null)
                details = deletePricesFromDetailsText(dish.getDetails(), "").replace("+", "   +");

            nameLength = fullDishName.length();

            if (nameLength < ITEM_MAX_CHAR) {
                for (int i = 0; i < ITEM_MAX_CHAR - nameLength; i++) {
                    fullDishName.append(" ");
                }
                String formattedRow=String.format("%sx   %s  %s\n", quantity, fullDishName.toString(), amount);
                if (receiptSize == 2)
                    formattedRow = String.format("%sx   %s  %s  %s\n", quantity, fullDishName.toString(),dish.getUnitPriceFormatted(), amount);
                Log.d("PRINT", formattedRow);
                printStringWithOutSize(0,formattedRow,0,isSunmi);
                if (!details.isEmpty()) {
                    printStringWithOutSize(0,details,0,isSunmi);
                    printnewLine(isSunmi);
                }
            } else {
                // Wrapped path: the first piece goes on the row with the quantity and price.
                // Further pieces and the details are joined after a three-space prefix and printed
                // with three more spaces, so they sit six spaces in. This path uses the
                // three-column row whatever the receipt size.
                List<String> dishTitles = formatLongString(fullDishName.toString(), ITEM_MAX_CHAR);
                StringBuilder firstLine = new StringBuilder(dishTitles.get(0));
                StringBuilder remainingLines = new StringBuilder("   ");

                for (int i = 1; i < dishTitles.size(); i++)
                    remainingLines.append(dishTitles.get(i));

                if (!details.isEmpty()) {
                    remainingLines.append(details);
                }

                nameLength = firstLine.length();
                if (nameLength < ITEM_MAX_CHAR) {
                    for (int i = 0; i < ITEM_MAX_CHAR - nameLength; i++)
                        firstLine.append(" ");
                }
                String formattedString=String.format("%sx   %s  %s\n", quantity, firstLine.toString(), amount);

                printStringWithOutSize(0,formattedString,0,isSunmi);
                printStringWithOutSize(0,"   " + remainingLines + "\n",0,isSunmi);
                // Resets the printer after the wrapped block, before the next dish is written.
                pos.POS_Reset();
            }
        }
    }

    /**
     * Prints kitchen rows as quantity and name without prices, wrapping long names at
     * ITEM_MAX_CHAR_KDS. When hasState is true, each row gets a +/- prefix from
     * getItemRowByKitchenState. Every row and detail block is sent after a reset with width 2,
     * height 2 and style 8. The pos argument receives the resets, while the text goes through the
     * shared helper in printString.
     */
    public void printItemsKDS(List<Dish> dishes, POSHelper pos, boolean hasState, boolean isSunmi) {
        String quantity, original, details;
        int nameLength;
        int textWidth = 0, textHeight = 0;
        int fontSize = SharedPrefUtil.getInstance().getFontScaleFactor(context);
        // A scale factor of 20 gives 4 by 4 and 35 gives 7 by 7; anything under 15 keeps 0 by 0.
        // The chosen pair is logged.
        if (fontSize >= 15 && fontSize <= 29) {
            textWidth = 4;
            textHeight = 4;
        } else if (fontSize > 29) {
            textWidth = 7;
            textHeight = 7;
        }

        Log.d("FONT_SIZE", String.format("Width: %d,Height: %d", textWidth, textHeight));

        for (Dish dish : dishes) {
            StringBuilder fullDishName = new StringBuilder(dish.getTitle());
            quantity = String.valueOf(dish.getQuantity());
            original = dish.getDetails();
            details = deletePricesFromDetailsText(original, "");
            details = details.replace("+", "   +");
            nameLength = fullDishName.length();

            if (nameLength < ITEM_MAX_CHAR_KDS) {
                for (int i = 0; i < ITEM_MAX_CHAR - nameLength; i++) {
                    fullDishName.append(" ");
                }
                String formattedRow = String.format("%sx   %s\n", quantity, fullDishName.toString());

                if (hasState)
                    formattedRow = getItemRowByKitchenState(dish.getState(), formattedRow);
                Log.d("PRINT", formattedRow);
                pos.POS_Reset();
                printString(0,formattedRow,2,2,8,isSunmi);
                if (!details.isEmpty()) {
                    pos.POS_Reset();
                    printString(0,details,2,2,8,isSunmi);
                    printnewLine(isSunmi);
                }
            } else {
                // Long names: the first piece joins the row. The remaining pieces, a newline and
                // any details follow in one block, indented by three spaces twice.
                List<String> dishTitles = formatLongString(fullDishName.toString(), ITEM_MAX_CHAR_KDS);
                StringBuilder firstLine = new StringBuilder(dishTitles.get(0));
                StringBuilder remainingLines = new StringBuilder("   ");

                for (int i = 1; i < dishTitles.size(); i++)
                    remainingLines.append(dishTitles.get(i));

                remainingLines.append("\n");

                if (!details.isEmpty())
                    remainingLines.append(details);

                nameLength = firstLine.length();
                if (nameLength < ITEM_MAX_CHAR_KDS) {
                    for (int i = 0; i < ITEM_MAX_CHAR_KDS - nameLength; i++) {
                        firstLine.append(" ");
                    }
                }
                String formattedString = String.format("%sx   %s\n", quantity, firstLine.toString());
                if (hasState)
                    formattedString = getItemRowByKitchenState(dish.getState(), formattedString);
                pos.POS_Reset();
                printString(0,formattedString,2,2,8,isSunmi);
                printString(0,"   " + remainingLines + "\n",2,2,8,isSunmi);
                pos.POS_Reset();
            }
        }
    }

    // States 1 and 2 are marked with "+", states 3 and 0 with "-"
    private String getItemRowByKitchenState(int state, String row) {
        // Any other state value leaves the row unchanged.
        if (state == 1)
            row = "+  " + row;
        else if (state == 2)
            row = "+  " + row;
        else if (state == 3)
            row = "-  " + row;
        else if (state == 0)
            row = "-  " + row;
        return row;
    }

    /**
     * The four leading spaces count toward the width, so when the line fits, the amount still ends
     * at the right edge. For example, "Total :" (7) plus "    120.00" (10) get 15 padding spaces
     * on 32-column paper.
     */
    private void printTotal(String total,boolean isSunmi) {
        String totalStr = formatString("Total :", String.format("    %s",total));
        printStringWithOutSize(0,totalStr,0,isSunmi);
    }

    private void printAdvance(String amount,boolean isSunmi) {
        String advanceStr = formatString("Advance :", String.format("    %s", amount));
        printStringWithOutSize(0,advanceStr,0,isSunmi);
    }

    private void printRemainingAmount(String amount,boolean isSunmi) {
        String remainingStr = formatString("Remaining Amount :", String.format("    %s", amount));
        printStringWithOutSize(0,remainingStr,0,isSunmi);
    }

    private void printCashReceived(String amount,boolean isSunmi) {
        String cashReceivedStr = formatString("Cash Received",amount);
        printStringWithOutSize(0,cashReceivedStr,0,isSunmi);
    }

    private void printCustomerChange(String customerChangeStr,boolean isSunmi) {
        customerChangeStr = formatString("Customer Change",customerChangeStr);
        printStringWithOutSize(0,customerChangeStr,0,isSunmi);
    }

    private void printSubTotal(String subTotalStr,boolean isSunmi) {
        subTotalStr = formatString("Subtotal :", String.format( " %s",subTotalStr));
        printStringWithOutSize(0,subTotalStr,0,isSunmi);
    }

    /**
     * Deduction lines put (-) before the amount and surcharge lines put (+). Each amount is
     * formatted by Utils.formatDouble.
     */
    private void printPromotion(double promotionAmount, boolean isSunmi) {
        String promotionStr = formatString("Promotion :", String.format("(-) %s", Utils.getInstance().formatDouble(promotionAmount)));
        printStringWithOutSize(0,promotionStr,0,isSunmi);
    }

    private void printRewardRedemption(double rewardRedeemedAmount, boolean isSunmi) {
        String rewardRedemptionStr = formatString("Reward Redemption :", String.format("(-) %s", Utils.getInstance().formatDouble(rewardRedeemedAmount)));
        printStringWithOutSize(0,rewardRedemptionStr,0,isSunmi);
    }

    private void printDiscount(double discountAmount, boolean isSunmi) {
        String discountStr = formatString("Discount :", String.format("(-) %s", Utils.getInstance().formatDouble(discountAmount)));
        printStringWithOutSize(0,discountStr,0,isSunmi);
    }

    /**
     * Prints nothing for an amount of zero or below.
     */
    private void printLoyaltyDiscount(double loyaltyAmount,boolean isSunmi) {
        if (loyaltyAmount > 0) {
            String discountStr = formatString("Loyalty :", String.format("(-) %s", Utils.getInstance().formatDouble(loyaltyAmount)));
            printStringWithOutSize(0,discountStr,0,isSunmi);
        }
    }

    private void printNetSales(String netSalesStr, boolean isSunmi) {
        String totalSalesStrStr = formatString("Net Sales :", String.format(" %s", netSalesStr));
        printStringWithOutSize(0,totalSalesStrStr,0,isSunmi);
    }

    private void printServiceCharge(double serviceChargeAmount, boolean isSunmi) {
        String serviceChargeStr = formatString("Service Charge:", String.format("(+) %s", Utils.getInstance().formatDouble(serviceChargeAmount)));
        printStringWithOutSize(0,serviceChargeStr,0,isSunmi);
    }

    private void printSalesTax(String salesTaxStr,String salesTaxTitle, boolean isSunmi) {
        salesTaxStr = formatString(salesTaxTitle, String.format("(+) %s", salesTaxStr));
        printStringWithOutSize(0,salesTaxStr,0,isSunmi);
    }

    private void printSupplementaryDuty(double supplementaryDuty, boolean isSunmi) {
        String supplementaryDutyStr = formatString("SD:", String.format("(+) %s",Utils.getInstance().formatDouble(supplementaryDuty)));
        printStringWithOutSize(0,supplementaryDutyStr,0,isSunmi);
    }

    private void printCustomerFee(double customerFee) {
        pos.POS_S_Align(0);
        String customerFeeStr = formatString("Customer Fee:", String.format("(+) %s", Utils.getInstance().formatDouble(customerFee)));
        pos.POS_S_TextOut(customerFeeStr, CHARACTER_ENCODING, 0, 0, 0, 0, 0);
    }

    private void printDeliveryCharge(double deliveryAmount) {
        if (deliveryAmount > 0) {
            String deliveryChargeStr = formatString("Delivery Charge:", String.format("(+) %s",Utils.getInstance().formatDouble(deliveryAmount)));
        }
    }

    /**
     * Prints a style-8 heading, then the contact as "phone( name )", or the phone alone when there
     * is no name. The address follows on its own line when it is non-empty.
     */
    private void printDeliveryInformation(DeliveryDetails details,boolean isSunmi) {
        printnewLine(isSunmi);
        printStringWithOutSize(0,"Delivery Information: ",8,isSunmi);
        printnewLine(isSunmi);
        String phoneNumber = details.getContactNo();
        String name = details.getContactName();
        String address = details.getDeliveryAddress();
        String displayText = name != null && !name.isEmpty() ? phoneNumber + "( " + name + " )" : phoneNumber;
        printStringWithOutSize(0,displayText,0,isSunmi);
        printnewLine(isSunmi);

        if (address != null && !address.isEmpty())
            printStringWithOutSize(0,address,0,isSunmi);
        printnewLine(isSunmi);
    }

    /**
     * Uses the same layout as the delivery block, with a missing phone shown as an empty string.
     * The reward-points line appears only when the customer has more than zero points.
     */
    private void printCustomerInformation(Customer customer,boolean isSunmi) {
        printnewLine(isSunmi);
        printStringWithOutSize(0,"Customer Information",8,isSunmi);
        printnewLine(isSunmi);
        String phoneNumber = "";
        if (customer.getPhoneNo() != null && !customer.getPhoneNo().isEmpty())
            phoneNumber = customer.getPhoneNo();
        String name = customer.getName();
        String displayText = name != null && !name.isEmpty() ? phoneNumber + "( " + name + " )" : phoneNumber;
        printStringWithOutSize(0,displayText,0,isSunmi);
        printnewLine(isSunmi);
        if(customer.getAddress()!=null && !customer.getAddress().isEmpty())
            printStringWithOutSize(0,customer.getAddress(),0,isSunmi);
        printnewLine(isSunmi);
        if (customer.getAvailablePoints() > 0)
            printStringWithOutSize(0,String.format("\nAvailable Reward Points    %d\n", customer.getAvailablePoints()),0,isSunmi);
        printnewLine(isSunmi);
    }

    /**
     * Uses "Thank You!" unless a non-empty greeting is given. It appends a newline and prints the
     * result centred in style 8 after a reset.
     */
    private void printGreeting(String greetingText,boolean isSunmi) {
        String greetings = "Thank You!";
        pos.POS_Reset();
        pos.POS_S_Align(1);
        if (greetingText != null && !greetingText.isEmpty())
            greetings = greetingText;
        greetings+="\n";
        if (isSunmi)
            pos.printText(greetings, CHARACTER_ENCODING);
        else
            pos.POS_S_TextOut(greetings, CHARACTER_ENCODING, 0, 1, 0, 0, 8);
    }

    /**
     * Replaces every bracketed "digits, any one character, digits" group with the second argument,
     * which callers pass as empty. For example, "+Rice(20.50)" becomes "+Rice", and "(20,50)" is
     * removed the same way.
     */
    private String deletePricesFromDetailsText(String original, String allDeletedString) {
        String regex = "\\(\\d+.\\d+\\)";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(original);
        allDeletedString = m.replaceAll(allDeletedString);
        return allDeletedString;
    }

    /**
     * Prints a centred block: a blank line, the token at width 1 and height 1, another blank line,
     * then the label Token. A null or empty token prints nothing.
     */
    private void printTokenNo(String tokenNo, boolean isSunmi) {
        if (!isStringNullOrEmpty(tokenNo)) {
            pos.POS_S_Align(1);
            printnewLine(isSunmi);
            printString(1,tokenNo,1,1,0,isSunmi);
            printnewLine(isSunmi);
            printStringWithOutSize(1,"Token",0,isSunmi);
            printnewLine(isSunmi);
        }
    }

    /**
     * The same block for table numbers, labelled Table.
     */
    private void printTableNo(String tableNo, boolean isSunmi) {
        if (!isStringNullOrEmpty(tableNo)) {
            pos.POS_S_Align(1);
            printnewLine(isSunmi);
            printString(1, tableNo, 1, 1, 0, isSunmi);
            printnewLine(isSunmi);
            printStringWithOutSize(1, "Table", 0, isSunmi);
            printnewLine(isSunmi);
        }
    }

    /**
     * Centred in style 8. Pay-first receipts print this instead of the paired order-and-reference
     * line.
     */
    private void printOrderNo(String orderNo, boolean isSunmi) {
        printStringWithOutSize(1,String.format("Order # %s", orderNo),8,isSunmi);
    }

    /**
     * Replacing null with an empty string makes the line read "Token # " rather than "Token #
     * null".
     */
    private void printOrderNoAndToken(String orderNo, String tokenNo, boolean isSunmi) {
        if (tokenNo == null)
            tokenNo = "";
        printLongString(String.format("Order # %s", orderNo), String.format("Token # %s", tokenNo),8, isSunmi);
    }

    private void printOrderNoAndTable(String orderNo, String table,boolean isSunmi) {
        if (table == null)
            table = "";
        printLongString(String.format("Order # %s", orderNo), String.format("Table # %s", table),8,isSunmi);
    }

    /**
     * The same pairing as printOrderNoAndToken, but headed "KOT #" for previews.
     */
    private void printKOTNoAndToken(String orderNo, String tokenNo,boolean isSunmi) {
        if (tokenNo == null)
            tokenNo = "";
        printLongString(String.format("KOT # %s", orderNo), String.format("Token # %s", tokenNo),8,isSunmi);
    }

    private void printKOTNoAndTable(String orderNo, String table,boolean isSunmi) {
        if (table == null)
            table = "";
        printLongString(String.format("KOT # %s", orderNo), String.format("Table # %s", table),8, isSunmi);
    }

    /**
     * After a blank line, prints each non-empty contact field centred: email, then phone. Social
     * links follow when printSocialMedia is 1, and "title: number" when printTaxReg is 1 and both
     * parts are present.
     */
    private void printPrintSetupHeader(ResponsePrintSetup printsetupResponse, boolean isSunmi) {
        String emailAddress = printsetupResponse.getContactEmail();
        String contactNo = printsetupResponse.getPhoneNo();
        String taxRegNo = printsetupResponse.getTaxRegistrationNumber();
        String taxRegTitle= printsetupResponse.getTaxRegistrationTitle();
        //Added for extra spacing if values is empty
        printnewLine(isSunmi);
        if (!isStringNullOrEmpty(emailAddress))
            printStringWithOutSize(1,emailAddress+"\n",0,isSunmi);
        if (!isStringNullOrEmpty(contactNo))
            printStringWithOutSize(1,contactNo+"\n",0,isSunmi);
        if (printsetupResponse.getPrintSocialMedia() == 1) {
            if (printsetupResponse.getFacebook() != null && !printsetupResponse.getFacebook().isEmpty())
                printStringWithOutSize(1,printsetupResponse.getFacebook() + "\n",0,isSunmi);
            if (printsetupResponse.getLinkedin() != null && !printsetupResponse.getLinkedin().isEmpty())
                printStringWithOutSize(1,printsetupResponse.getLinkedin() + "\n",0,isSunmi);
            if (printsetupResponse.getInstagram() != null && !printsetupResponse.getInstagram().isEmpty())
                printStringWithOutSize(1,printsetupResponse.getInstagram() + "\n",0,isSunmi);
        }
        if (printsetupResponse.getPrintTaxReg()==1 && !isStringNullOrEmpty(taxRegNo) && !isStringNullOrEmpty(taxRegTitle))
            printStringWithOutSize(1,String.format("%s: %s\n",taxRegTitle, taxRegNo),0,isSunmi);
    }

    /**
     * With a setup, prints its additional text if there is any, a blank line and its greeting;
     * without a setup, the default greeting is used. The powered-by line and two blank lines
     * follow in both cases.
     */
    public void printReceiptFooter(ResponsePrintSetup printsetupResponse, boolean isSunmi) {
        printnewLine(isSunmi);
        if (printsetupResponse!=null) {
            if (printsetupResponse.getAdditionalText() != null && !printsetupResponse.getAdditionalText().isEmpty())
                printStringWithOutSize(1, printsetupResponse.getAdditionalText()+"\n",0,isSunmi);
            printnewLine(isSunmi);
            printGreeting(printsetupResponse.getGreetingText() + "\n",isSunmi);
        }
        else
            printGreeting(null,isSunmi);
        printPoweredBy(isSunmi);
        printnewLine(isSunmi);
        printnewLine(isSunmi);
    }

    /**
     * A fixed line, centred, with a blank line above and below.
     */
    private void printPoweredBy(boolean isSunmi) {
        pos.POS_S_Align(1);
        if (isSunmi)
            pos.printText("\n\nPowered By Acme Software\n\n",CHARACTER_ENCODING);
        else
            pos.POS_S_TextOut("\n\nPowered By Acme Software\n\n", CHARACTER_ENCODING, 0, 0, 0, 0, 0);
    }

    /**
     * Normal-size shortcut that passes width and height 0.
     */
    private void printStringWithOutSize(int align, String string, int TEXT_SIZE,boolean isSunmi){
        printString(align,string,0,0,TEXT_SIZE,isSunmi);
    }

    /**
     * Central text writer. It sets the alignment first; when isSunmi is true it sends only the
     * text, so width, height and TEXT_SIZE have no effect there. Other printers receive all of
     * these values through POS_S_TextOut. Callers use align 1 for centred headings and 2 for the
     * right-hand continuation in printLongString.
     */
    private void printString(int align, String string, int width, int height, int TEXT_SIZE, boolean isSunmi) {
        pos.POS_S_Align(align);
        if (isSunmi)
            pos.printText(string, CHARACTER_ENCODING);
        else
            pos.POS_S_TextOut(string, CHARACTER_ENCODING, 0, width, height, 0, TEXT_SIZE);
    }

    /* Print new line */

    void printnewLine(boolean isSunmi) {
        // Sends a single left-aligned line feed through the normal text path.
        printStringWithOutSize(0,"\n",0,isSunmi);
    }

    /**
     * Both rule methods print a blank line, a dashed rule and a newline, and their output is
     * identical.
     */
    void printDottedLine(boolean isSunmi) {
        printStringWithOutSize(0,"\n-------------------------------\n",0,isSunmi);
    }

    void printDottedLine2(boolean isSunmi) {
        printStringWithOutSize(0,"\n-------------------------------\n",0,isSunmi);
    }

    /**
     * Underscore rule with no leading blank line, printed under the item table before the totals.
     */
    private void printSolidLine2(boolean isSunmi) {
        printStringWithOutSize(0,"________________________________\n",0,isSunmi);
    }


    /**
     * Builds first, then padding, then second, filling 32 columns (44 when the receipt size
     * setting is 2), and ends with a newline. For example, "Date" and a 10-character date get 18
     * spaces on 32 columns. When the two texts together reach the width, they are joined with
     * three spaces instead and can run past it.
     */
    private String formatString(String first, String second) {
        int size=32;
        if(SharedPrefUtil.getInstance().getReceiptSize(context)==2)
            size=44;

        int length = first.length() + second.length();
        if (length < size) {
            String spaces = "";
            for (int i = 0; i < size - length; i++) {
                spaces += " ";
            }
            return String.format("%s%s%s\n", first, spaces, second);
        } else
            return String.format("%s   %s\n", first, second);
    }

    /**
     * Converts the current shift's sale date from yyyy-MM-dd to dd/MM/yyyy. Without a shift date,
     * it formats today's date in the device's default locale.
     */
    private String getFormattedDate() {
        String shiftSaleDate = AppData.getInstance().getCurrentShiftSaleDate();

        if (!isStringNullOrEmpty(shiftSaleDate)) {
            return DateTimeUtils.convertDateToFormat(shiftSaleDate, "yyyy-MM-dd", "dd/MM/yyyy");

        } else {
            return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        }
    }
    private boolean isStringNullOrEmpty(String text){
        return text==null||text.isEmpty();
    }

    /**
     * Only the exact, case-sensitive name InnerPrinter selects the isSunmi text path. printerName
     * must not be null.
     */
    private boolean isSunmiPrinter(String printerName){
        return printerName.equals("InnerPrinter");
    }

}
