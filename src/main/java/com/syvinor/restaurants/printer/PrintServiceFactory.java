/*
 * Base class for printer back ends. It stores the connection settings, the print mode and type
 * codes, and the listener slots that subclasses read directly, and it declares the connect and
 * print operations each back end implements. It also shows toast messages on the main thread for
 * code running on other threads. A back end is built with either a list of printers for
 * connectMultiplePrinter or a single printer for connectPrinter.
 */
package com.syvinor.restaurants.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.syvinor.restaurants.interfaces.MultiPrinterConnectionListener;
import com.syvinor.restaurants.interfaces.MultiplePrinterDetector;
import com.syvinor.restaurants.interfaces.PrinterConnectListener;
import com.syvinor.restaurants.interfaces.PrinterDetector;
import com.syvinor.restaurants.models.Dish;
import com.syvinor.restaurants.models.Order;
import com.syvinor.restaurants.models.Others.Printer;
import com.syvinor.restaurants.models.Reservation;
import com.syvinor.restaurants.models.Responses.CategoryWiseItemSaleListItem;
import com.syvinor.restaurants.models.Responses.ResponsePrintSetup;
import com.syvinor.restaurants.models.Responses.ResponseSalesStatus;

import es.dmoral.toasty.Toasty;

import java.util.List;

public abstract class PrintServiceFactory {
    /**
     * Called by a subclass when detection finds the target device; DantsuPrintingService installs
     * its own in connectPrinter, replacing any value set here.
     */
    protected PrinterDetector listener;
    protected PrinterConnectListener printerConnectListener;
    protected MultiplePrinterDetector multiplePrinterDetectionListener;

    protected MultiPrinterConnectionListener multiPrinterConnectionListener;
    protected Context context;
    protected float printerWidth;
    protected int numberOfCharactersPerLine;
    protected int printerDpi;
    /**
     * Set by subclasses once a printer object exists; nothing here resets it.
     */
    protected boolean isConnectionOpen;
    /**
     * Subclasses compare this with GRAPHIC_PRINT and KITCHEN_PRINT to choose between bitmap and
     * text printing.
     */
    protected int printMode;
    protected Printer printer;
    protected List<Printer> printers;

    protected int printType;

    /**
     * Print mode codes. BILL_PRINT and KITCHEN_PRINT below reuse the values 1 and 2, so a
     * comparison cannot tell GRAPHIC_PRINT from BILL_PRINT or TEXT_PRINT from KITCHEN_PRINT.
     */
    public static final int GRAPHIC_PRINT = 1;
    public static final int TEXT_PRINT = 2;
    public static final int SALES_REPORT = 3;

    public static final int ORDER_PREVIEW = 4;
    public static final int ITEM_WISE_SALES = 5;
    public static final int PRINT_NOTE = 6;
    public static final int RESERVATION_RECEIPT = 7;
    public static final int BILL_PRINT = 1;
    public static final int KITCHEN_PRINT = 2;
    public static final int RECEIPT_PRINT = 8;

    /**
     * Bound to the main looper when the object is constructed, so messages posted from Bluetooth
     * or background threads run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Multi-printer constructor; printer stays null. Here printType comes before printMode, the
     * reverse of DantsuPrintingService's constructors.
     */
    public PrintServiceFactory(int numberOfCharactersPerLine, float printerWidth, int printerDpi, Context context, List<Printer> printers, int printType, int printMode) {
        this.numberOfCharactersPerLine = numberOfCharactersPerLine;
        this.printerWidth = printerWidth;
        this.printerDpi = printerDpi;
        this.context = context;
        this.printers = printers;
        this.printMode = printMode;
        this.printType = printType;
    }

    /**
     * Single-printer constructor for connectPrinter; the printers list stays null.
     */
    public PrintServiceFactory(int numberOfCharactersPerLine, float printerWidth, int printerDpi, Printer printer, Context context, int printType, int printMode) {
        this.numberOfCharactersPerLine = numberOfCharactersPerLine;
        this.printerWidth = printerWidth;
        this.printerDpi = printerDpi;
        this.printer = printer;
        this.context = context;
        this.printType = printType;
        this.printMode = printMode;
    }


    public PrintServiceFactory(PrintServiceBuilder builder) {

    }

    public abstract void connectPrinter() throws Exception;

    public abstract void connectMultiplePrinter() throws Exception;

    public abstract void printReceiptImage(Bitmap bitmap) throws Exception;

    public abstract void printMultipleReceiptImages(List<Bitmap> bitmap);

    public abstract void printBillReceipt(Order order, ResponsePrintSetup receiptSetup, boolean orderHistory) throws Exception;

    public abstract void printKOT(Order order, List<List<Dish>> dishListItems, List<List<Dish>> dishChangeItem) throws Exception;

    public abstract void printReservationReceipt(Reservation reservation, ResponsePrintSetup receiptSetup) throws Exception;

    public abstract void printOrderPreview(Order order, ResponsePrintSetup receiptSetup) throws Exception;

    public abstract void printNote(String notes, boolean orderHistory) throws Exception;

    public abstract void printItemWiseSales(List<CategoryWiseItemSaleListItem> categoryWiseItemSaleList) throws Exception;

    public abstract void printSalesReport(ResponseSalesStatus responseSalesStatus) throws Exception;

    public PrinterDetector getListener() {
        return listener;
    }

    public void setListener(PrinterDetector listener) {
        this.listener = listener;
    }

    public PrinterConnectListener getPrinterConnectListener() {
        return printerConnectListener;
    }

    /**
     * Must be set before connecting to be notified; DantsuPrintingService calls it only after a
     * single printer has been set up.
     */
    public void setPrinterConnectListener(PrinterConnectListener printerConnectListener) {
        this.printerConnectListener = printerConnectListener;
    }

    public MultiplePrinterDetector getMultiplePrinterDetectionListener() {
        return multiplePrinterDetectionListener;
    }

    public void setMultiplePrinterDetectionListener(MultiplePrinterDetector multiplePrinterDetectionListener) {
        this.multiplePrinterDetectionListener = multiplePrinterDetectionListener;
    }

    public MultiPrinterConnectionListener getMultiPrinterConnectionListener() {
        return multiPrinterConnectionListener;
    }

    public void setMultiPrinterConnectionListener(MultiPrinterConnectionListener multiPrinterConnectionListener) {
        this.multiPrinterConnectionListener = multiPrinterConnectionListener;
    }

    // messageType: 0 = success, 1 = error, anything else = info
    public void showMessageOnMainThread(Context context, String message, int messageType) {
        // Posting returns immediately, and the toast is built later on the main thread. A null
        // context or an empty message shows nothing.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (context != null && !message.isEmpty()) {
                    Toast toast = null;
                    if (messageType == 0) {
                        toast = Toasty.success(context, message);
                    } else if (messageType == 1) {
                        toast = Toasty.error(context, message);
                    } else {
                        toast = Toasty.info(context, message);
                    }
                    toast.show();
                }
            }
        });
    }

    public int getPrintMode() {
        return printMode;
    }

    /**
     * Changing the mode after construction affects the next connect or print call;
     * DantsuPrintingService recomputes its dot width when it connects in graphic mode.
     */
    public void setPrintMode(int printMode) {
        this.printMode = printMode;
    }


    public int getPrintType() {
        return printType;
    }

    public void setPrintType(int printType) {
        this.printType = printType;
    }
}
