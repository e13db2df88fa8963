/*
 * Prints to Bluetooth ESC/POS thermal printers through the escposprinter library. When printMode
 * is GRAPHIC_PRINT it sends scaled bitmaps, and otherwise it sends formatted text built by
 * PrinterTextBuilder. For one printer, connectPrinter installs a detector, detectPrinter finds the
 * bonded device with the configured MAC address, and connectBluetoothDevice creates the library
 * object for the mode, so the print methods have nothing to print to until that chain has run. For
 * several printers, connectMultiplePrinter wraps each configured printer that matches a bonded
 * device and then prints each wrapper's own bitmaps or kitchen item lists straight away. A
 * printerWidth of exactly 68 adds a paper cut to each job.
 */
package com.syvinor.restaurants.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.EscPosPrinterCommands;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.syvinor.restaurants.interfaces.PrinterDetector;
import com.syvinor.restaurants.models.Dish;
import com.syvinor.restaurants.models.Order;
import com.syvinor.restaurants.models.Others.Printer;
import com.syvinor.restaurants.models.Reservation;
import com.syvinor.restaurants.models.Responses.CategoryWiseItemSaleListItem;
import com.syvinor.restaurants.models.Responses.ResponsePrintSetup;
import com.syvinor.restaurants.models.Responses.ResponseSalesStatus;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.PermissionsManager;
import com.syvinor.restaurants.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DantsuPrintingService extends PrintServiceFactory {
    /**
     * Text-mode printer for the single-printer path; it is null until connectBluetoothDevice runs
     * in a non-graphic mode, and every text print method uses it.
     */
    private EscPosPrinter textPrinter;
    /**
     * Graphic-mode command object for the single-printer path, set by connectBluetoothDevice only
     * when printMode is GRAPHIC_PRINT.
     */
    private EscPosPrinterCommands imagePrinter;
    private int receiptSize;
    private BluetoothAdapter btAdapter;
    private IntentFilter filter;
    private BluetoothConnection bluetoothConnection;
    /**
     * Filled by detectAndConnectMultiplePrinter and read by connectMultiplePrinter; only the list
     * for the mode in force at detection gets entries.
     */
    private List<ImagePrinter> imagePrinters;
    private List<TextPrinter> textPrinters;
    /**
     * Bitmap width in printer dots; it is computed only in graphic mode, so it stays 0 for text
     * printing.
     */
    private int targetWidth;
    private List<Bitmap> bitmaps;


    /**
     * Takes printMode before printType but passes them to the base in the opposite order, which
     * matches the base constructor's parameter list, so each lands in its own field.
     */
    public DantsuPrintingService(int numberOfCharactersPerLine, float printerWidth, int printerDpi, Context context, List<Printer> printers, int printMode, int printType) {
        super(numberOfCharactersPerLine, printerWidth, printerDpi, context, printers, printType, printMode);
        this.bitmaps = new ArrayList<>();
        this.btAdapter = BluetoothAdapter.getDefaultAdapter();
        this.imagePrinters = new ArrayList<>();
        this.textPrinters = new ArrayList<>();

        if (printMode == PrintServiceFactory.GRAPHIC_PRINT) {
            Double widthInInch = Double.valueOf(printerWidth);
            Double dotsPerInch = Double.valueOf(printerDpi);
            // Dividing by 25.4 treats printerWidth as millimetres: 48 at 203 dpi gives 48 / 25.4 *
            // 203 = 383.6, floored to 383 dots.
            Double widthInDots = widthInInch / 25.4 * dotsPerInch;
            this.targetWidth = (int) Math.floor(widthInDots);
        }
        this.receiptSize = SharedPrefUtil.getInstance().getReceiptSize(context);
    }

    /**
     * Single-printer variant: stores one Printer for connectPrinter instead of a list for
     * connectMultiplePrinter.
     */
    public DantsuPrintingService(int numberOfCharactersPerLine, float printerWidth, int printerDpi, Printer printer, Context context, int printMode, int printType) {
        super(numberOfCharactersPerLine, printerWidth, printerDpi, printer, context, printType, printMode);
        this.bitmaps = new ArrayList<>();
        this.btAdapter = BluetoothAdapter.getDefaultAdapter();
        this.imagePrinters = new ArrayList<>();
        this.textPrinters = new ArrayList<>();

        if (printMode == PrintServiceFactory.GRAPHIC_PRINT) {
            Double widthInInch = Double.valueOf(printerWidth);
            Double dotsPerInch = Double.valueOf(printerDpi);
            Double widthInDots = widthInInch / 25.4 * dotsPerInch;
            this.targetWidth = (int) Math.floor(widthInDots);
        }
        // Both constructors load the saved receipt size. printKOT and textPrintMultipleKOT
        // pass this field to the text builder.
        this.receiptSize = SharedPrefUtil.getInstance().getReceiptSize(context);
    }


    @Override
    public void connectPrinter() throws Exception {
        // The detector must be installed before detectPrinter runs, because detectPrinter calls it
        // directly on the matching device and connectBluetoothDevice then does the setup.
        super.setListener(new PrinterDetector() {
            @Override
            public void onPrinterDetected(BluetoothDevice deviceDetected) throws Exception {
                connectBluetoothDevice(deviceDetected);
            }
        });
        // If no bonded device has this MAC address, nothing is connected and
        // printerConnectListener is not called.
        detectPrinter(printer.getMacAddress());
    }

    @Override
    public void connectMultiplePrinter() throws Exception {
        // Detection runs first and fills the wrapper lists; if it matched nothing or failed, the
        // loops below find nothing to print.
        detectAndConnectMultiplePrinter(printers);

        if (printMode == PrintServiceFactory.GRAPHIC_PRINT) {
            Double widthInInch1 = Double.valueOf(printerWidth);
            Double dotsPerInch1 = Double.valueOf(printerDpi);
            Double widthInDots1 = widthInInch1 / 25.4 * dotsPerInch1;
            this.targetWidth = (int) Math.floor(widthInDots1);

            // Each wrapper prints the bitmaps held by its own Printer model, one complete print
            // job per bitmap.
            for (ImagePrinter printer : imagePrinters) {
                for (Bitmap bitmap : printer.getPrinter().getBitmaps()) {
                    printImage(printer.getImagePrinter(), bitmap, targetWidth);
                }
            }
        } else {
            for (TextPrinter printer : textPrinters) {
                // KITCHEN_PRINT has the same value as TEXT_PRINT, so this branch runs in text
                // mode; any other non-graphic mode prints nothing here.
                if (printMode == PrintServiceFactory.KITCHEN_PRINT) {
                    textPrintMultipleKOT(printer.getTextPrinter(), printer.getPrinter().getKitchenWiseItemLists(), printer.getPrinter().getKitchenWiseChangeLists());
                }
            }
        }
    }

    @Override
    public void printReceiptImage(Bitmap bitmap) {
        // Does nothing, and shows no message, unless graphic mode is active and connectPrinter has
        // found and set up the printer.
        if (printMode == PrintServiceFactory.GRAPHIC_PRINT && imagePrinter != null && isConnectionOpen) {
            EscPosPrinterCommands finalPrinter = imagePrinter;
            printImage(finalPrinter, bitmap, targetWidth);
        }
    }

    @Override
    public void printMultipleReceiptImages(List<Bitmap> bitmap) {
        // Unlike printReceiptImage, this checks neither the mode nor isConnectionOpen. It connects
        // before every bitmap but disconnects once after the loop. A connection error on one
        // bitmap is printed to the log and the loop goes on with the next.
        if (imagePrinter != null) {
            for (Bitmap bm : bitmap) {
                Bitmap scaledBitmap = getRescaledBitmap(bm, targetWidth);
                try {
                    imagePrinter.connect();
                    imagePrinter.reset();
                    imagePrinter.printImage(EscPosPrinterCommands.bitmapToBytes(scaledBitmap, false));
                    if (printerWidth == 68f) {
                        imagePrinter.cutPaper();
                    }
                } catch (EscPosConnectionException e) {
                    e.printStackTrace();
                }
            }
            imagePrinter.disconnect();

        }
    }

    @Override
    public void printBillReceipt(Order order, ResponsePrintSetup receiptSetup, boolean orderHistory) throws Exception {
        // Reads the receipt size from preferences on every call instead of using the value loaded
        // by the constructor.
        int receiptSize = SharedPrefUtil.getInstance().getReceiptSize(context);
        String bill = PrinterTextBuilder.getInstance().printBillOrReceipt(context, order, orderHistory, receiptSetup, receiptSize);
        // Needs textPrinter from a text-mode connectPrinter; printText does not check it for null.
        printText(textPrinter, bill, printerWidth);
    }

    @Override
    public void printKOT(Order order, List<List<Dish>> dishListItems, List<List<Dish>> dishChangeItem) throws Exception {
        // With no text printer connected, this returns without printing or reporting anything.
        if (textPrinter != null) {
            StringBuilder stringBuilder = new StringBuilder();
            int kitchenFontSize = SharedPrefUtil.getInstance().getKitchenFontSize(context);
            // Output order is every new-item list first, then every change list, with two newlines
            // after each ticket. For example, two kitchens with new dishes and one with changes
            // give three tickets in a single print job.
            if (dishListItems != null && !dishListItems.isEmpty()) {
                for (List<Dish> dishList : dishListItems) {
                    // New dishes go in the third argument with null in the second, and the change
                    // loop below swaps these. Ticket header data comes from AppData.cart.
                    stringBuilder.append(PrinterTextBuilder.getInstance().buildKOTReceipt(AppData.cart, null, dishList, kitchenFontSize, receiptSize));
                    stringBuilder.append("\n\n");
                }
            }
            if (dishChangeItem != null && !dishChangeItem.isEmpty()) {
                for (List<Dish> dishChangeList : dishChangeItem) {
                    stringBuilder.append(PrinterTextBuilder.getInstance().buildKOTReceipt(AppData.cart, dishChangeList, null, kitchenFontSize, receiptSize));
                    stringBuilder.append("\n\n");
                }
            }
            printText(textPrinter, stringBuilder.toString(), printerWidth);
        }
    }

    @Override
    public void printReservationReceipt(Reservation reservation, ResponsePrintSetup receiptSetup) throws Exception {
        String reservationReceipt = PrinterTextBuilder.getInstance().buildReservationReceipt(context, reservation, receiptSetup);
        printText(textPrinter, reservationReceipt, printerWidth);
    }

    @Override
    public void printOrderPreview(Order order, ResponsePrintSetup receiptSetup) throws Exception {
        String orderPreviewReceipt = PrinterTextBuilder.getInstance().buildOrderPreviewReport(context, order, receiptSetup);
        printText(textPrinter, orderPreviewReceipt, printerWidth);
    }

    @Override
    public void printNote(String notes, boolean orderHistory) throws Exception {
        String note = PrinterTextBuilder.getInstance().buildPrintNoteString(context, notes, orderHistory);
        printText(textPrinter, note, printerWidth);
    }

    @Override
    public void printItemWiseSales(List<CategoryWiseItemSaleListItem> categoryWiseItemSaleList) throws Exception {
        String itemWiseReport = PrinterTextBuilder.getInstance().buildItemWiseSalesReport(categoryWiseItemSaleList);
        printText(textPrinter, itemWiseReport, printerWidth);
    }

    @Override
    public void printSalesReport(ResponseSalesStatus responseSalesStatus) throws Exception {
        String salesReport = PrinterTextBuilder.getInstance().buildSalesReport(responseSalesStatus);
        printText(textPrinter, salesReport, printerWidth);
    }

    private void textPrintMultipleKOT(EscPosPrinter extPrinter, List<List<Dish>> dishListItems, List<List<Dish>> dishChangeItem) throws Exception {
        // Same ticket layout as printKOT, but for a printer from the multi-printer list, and it
        // prints only while the configured printer list is non-empty.
        if (extPrinter != null && printers != null && (!printers.isEmpty())) {
            StringBuilder stringBuilder = new StringBuilder();
            int kitchenFontSize = SharedPrefUtil.getInstance().getKitchenFontSize(context);
            if (dishListItems != null && !dishListItems.isEmpty()) {
                for (List<Dish> dishList : dishListItems) {
                    stringBuilder.append(PrinterTextBuilder.getInstance().buildKOTReceipt(AppData.cart, null, dishList, kitchenFontSize, receiptSize));
                    stringBuilder.append("\n\n");
                }
            }
            if (dishChangeItem != null && !dishChangeItem.isEmpty()) {
                for (List<Dish> dishChangeList : dishChangeItem) {
                    stringBuilder.append(PrinterTextBuilder.getInstance().buildKOTReceipt(AppData.cart, dishChangeList, null, kitchenFontSize, receiptSize));
                    stringBuilder.append("\n\n");
                }
            }
            printText(extPrinter, stringBuilder.toString(), printerWidth);
        }
    }

    /**
     * Runs one complete job: open, reset, send the scaled raster, cut when printerWidth is exactly
     * 68, then close. A connection error closes the link and is only printed to the log, so
     * callers cannot tell whether anything printed.
     */
    private void printImage(EscPosPrinterCommands extPrinter, Bitmap bitmap, int targetWidth) {
        Bitmap scaledBitmap = getRescaledBitmap(bitmap, targetWidth);
        if (extPrinter != null) {
            try {
                extPrinter.connect();
                extPrinter.reset();
                extPrinter.printImage(EscPosPrinterCommands.bitmapToBytes(scaledBitmap, false));
                if (printerWidth == 68f) {
                    extPrinter.cutPaper();
                }
                extPrinter.disconnect();
            } catch (EscPosConnectionException e) {
                extPrinter.disconnect();
                e.printStackTrace();
            }
        }
    }

    /**
     * Logs the whole ticket at debug level, then sends it, and errors from the library propagate
     * to the caller. The printer is disconnected after every job, whether or not it was cut.
     */
    private void printText(EscPosPrinter extPrinter, String text, float printerWidth) throws Exception {
        Log.d("PRINT", text);
        if (printerWidth == 68f) {
            extPrinter.printFormattedTextAndCut(text);
        } else {
            extPrinter.printFormattedText(text);
        }
        extPrinter.disconnectPrinter();
    }

    private Bitmap getRescaledBitmap(Bitmap source, int targetWidth) {
        // Keeps the aspect ratio: a 600 x 900 bitmap at width 384 gets height 900 * 384 / 600 =
        // 576. The float result is rounded, so 1000 x 333 at width 383 gives 127.54, rounded to
        // 128.
        int targetHeight = Math.round((float) source.getHeight() * targetWidth / source.getWidth());
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true);
        return scaledBitmap;
    }

    /**
     * Finds the first bonded device whose address equals macAddress by a case-sensitive string
     * match, hands it to the detector and stops.
     */
    private void detectPrinter(String macAddress) throws Exception {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> pairedDevices = new HashSet<>();
        if (bluetoothAdapter != null) {
            // From API level 31, reading bonded devices needs the BLUETOOTH_CONNECT runtime
            // permission. Without it the set stays empty, so after the message the loop finds
            // nothing.
            if (Build.VERSION.SDK_INT > 30 && !PermissionsManager.btConnectIsPermitted(context)) {
                showMessageOnMainThread(context, "Please Acquire Bluetooth Permissions", 2);
            } else {
                pairedDevices = bluetoothAdapter.getBondedDevices();
            }
            for (BluetoothDevice device : pairedDevices) {
                if (device != null) {
                    if (device.getAddress().equals(macAddress)) {
                        listener.onPrinterDetected(device);
                        return;
                    }
                }
            }
        } else {
            showMessageOnMainThread(context, "Please Enable Bluetooth", 2);
        }

    }

    /**
     * Builds one library object per configured printer whose MAC matches a bonded device. Nothing
     * is opened here. Any exception is logged and shown, which leaves the lists as far as they got. The
     * lists are only appended to, so each call adds more wrappers. Duplicate MACs in printers give
     * one wrapper each.
     */
    private void detectAndConnectMultiplePrinter(List<Printer> printers) {
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> pairedDevices = new HashSet<>();
            if (bluetoothAdapter != null) {
                if (Build.VERSION.SDK_INT > 30 && !PermissionsManager.btConnectIsPermitted(context)) {
                    showMessageOnMainThread(context, "Please Acquire Bluetooth Permissions", 2);
                } else {
                    pairedDevices = bluetoothAdapter.getBondedDevices();
                }
                for (Printer p : printers) {
                    for (BluetoothDevice device : pairedDevices) {
                        if (device != null) {
                            if (device.getAddress().equals(p.getMacAddress())) {
                                // Each match gets its own connection object, so every printer
                                // keeps a separate link.
                                BluetoothConnection bluetoothConnection = new BluetoothConnection(device);
                                if (printMode == PrintServiceFactory.GRAPHIC_PRINT) {
                                    EscPosPrinterCommands printer = new EscPosPrinterCommands(bluetoothConnection);
                                    ImagePrinter imagePrinter = new ImagePrinter(p, printer);
                                    imagePrinters.add(imagePrinter);
                                } else {
                                    // Text wrappers use the same dpi, width and
                                    // characters-per-line settings for every printer in the list.
                                    EscPosPrinter printer = new EscPosPrinter(bluetoothConnection, printerDpi, printerWidth, numberOfCharactersPerLine);
                                    TextPrinter textPrinter = new TextPrinter(p, printer);
                                    textPrinters.add(textPrinter);
                                }
                                // Stops at the first bonded device matching this printer and moves
                                // on to the next configured printer.
                                break;
                            }
                        }
                    }
                }
            } else {
                showMessageOnMainThread(context, "Please Enable Bluetooth", 2);
            }
        } catch (Exception e) {
            Log.e("PRINT", "Failed to set up printers", e);
            showMessageOnMainThread(context, "Unable to set up all printers", 2);
        }

    }


    private void connectBluetoothDevice(BluetoothDevice device) throws Exception {
        // Called from the detector installed by connectPrinter, with the bonded device that
        // matched.
        bluetoothConnection = new BluetoothConnection(device);
        if (printMode == PrintServiceFactory.GRAPHIC_PRINT) {
            this.imagePrinter = new EscPosPrinterCommands(bluetoothConnection);
            Double widthInInch1 = Double.valueOf(printerWidth);
            Double dotsPerInch1 = Double.valueOf(printerDpi);
            Double widthInDots1 = widthInInch1 / 25.4 * dotsPerInch1;
            // Recomputes targetWidth with the constructor's formula from the current width and
            // dpi.
            this.targetWidth = (int) Math.floor(widthInDots1);
        } else {
            this.textPrinter = new EscPosPrinter(bluetoothConnection, printerDpi, printerWidth, numberOfCharactersPerLine);
        }
        // Set as soon as the library object exists, before anything is sent. Nothing in this class
        // sets it back to false, and printReceiptImage relies on it.
        isConnectionOpen = true;
        // The connect listener is optional; only callers that registered one hear about the
        // connection.
        if (printerConnectListener != null) {
            printerConnectListener.onPrinterConnected();
        }
    }


    /**
     * Pairs a configured Printer, whose model supplies the bitmaps to print, with the command
     * object bound to its Bluetooth connection.
     */
    static class ImagePrinter {

        private Printer printer;
        private EscPosPrinterCommands imagePrinter;

        public ImagePrinter(Printer printer, EscPosPrinterCommands imagePrinter) {
            this.printer = printer;
            this.imagePrinter = imagePrinter;
        }

        public Printer getPrinter() {
            return printer;
        }

        public void setPrinter(Printer printer) {
            this.printer = printer;
        }

        public EscPosPrinterCommands getImagePrinter() {
            return imagePrinter;
        }

        public void setImagePrinter(EscPosPrinterCommands imagePrinter) {
            this.imagePrinter = imagePrinter;
        }
    }

    /**
     * Pairs a configured Printer, whose model supplies the kitchen item and change lists, with the
     * text printer bound to its connection.
     */
    static class TextPrinter {

        private Printer printer;
        private EscPosPrinter textPrinter;

        public TextPrinter(Printer printer, EscPosPrinter textPrinter) {
            this.printer = printer;
            this.textPrinter = textPrinter;
        }

        public Printer getPrinter() {
            return printer;
        }

        public void setPrinter(Printer printer) {
            this.printer = printer;
        }

        public EscPosPrinter getTextPrinter() {
            return textPrinter;
        }

        public void setTextPrinter(EscPosPrinter textPrinter) {
            this.textPrinter = textPrinter;
        }
    }
}
