/*
 * Sends receipts, kitchen tickets, reports and notes to Bluetooth receipt printers, either as
 * pre-rendered bitmaps or as text, depending on a text-only preference read once in the
 * constructor. Each public entry point stores its payload and a completion listener in instance
 * fields. Most then start a background task that checks the Bluetooth adapter and calls
 * initPrinting; bitmap jobs call initPrinting directly. initPrinting picks the target printer: the
 * stored cash printer, a matching paired device, or the per-kitchen printers. It then hands off to
 * connectPrinter or connectMultiplePrinters, which build a DantsuPrintingService sized from the
 * stored receipt size. The payload lives in fields shared by all entry points, so starting a new
 * job on the same instance overwrites the previous job's data, and user messages are posted to the
 * main thread because routing may run off it.
 */
package com.syvinor.restaurants.receipt;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.lvrenyang.io.BTPrinting;
import com.lvrenyang.io.Pos;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.interfaces.PrinterConnectListener;
import com.syvinor.restaurants.models.Cart;
import com.syvinor.restaurants.models.Dish;
import com.syvinor.restaurants.models.LoginResponseData;
import com.syvinor.restaurants.models.Others.Printer;
import com.syvinor.restaurants.models.Reservation;
import com.syvinor.restaurants.models.Responses.CategoryWiseItemSaleListItem;
import com.syvinor.restaurants.models.Responses.ResponsePrintSetup;
import com.syvinor.restaurants.models.Responses.ResponseSalesStatus;
import com.syvinor.restaurants.printer.DantsuPrintingService;
import com.syvinor.restaurants.printer.PrintServiceFactory;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.BTInformation;
import com.syvinor.restaurants.utils.BluetoothUtil;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.PermissionsManager;
import com.syvinor.restaurants.utils.SharedPrefUtil;
import com.syvinor.restaurants.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PrintHelper {
    private static final boolean TYPE_TABLE = true;
    private static int ITEM_MAX_CHAR = 18, ITEM_MAX_CHAR_KDS = 22;

    /**
     * Job kinds stored in printType. initPrinting treats only KITCHEN_PRINT specially, and
     * handleSingleDeviceTextPrinting maps each kind to a text routine.
     */
    public final static int BILL_PRINT = 1, KITCHEN_PRINT = 2, SALES_REPORT = 3, ORDER_PREVIEW = 4, ITEM_WISE_SALES = 5, PRINT_NOTE = 6, RESERVATION_RECEIPT = 7, RECEIPT_PRINT = 8;
    /**
     * Static, so all helper instances share one lazily created object from getBT_Instance.
     */
    private static BTPrinting btPrinting;
    private Bitmap drawable;
    private Context context;
    private List<Printer> printerList;
    private ProgressDialog progressDialog;
    /**
     * Set by every entry point before printing starts and read again when the printer connects, so
     * it has to stay unchanged until the job finishes.
     */
    private int printType;
    private List<LoginResponseData.Kitchen> kitchenList;
    private PrintHelper printHelper;
    private PrintInteractionListener listener;
    private ResponsePrintSetup printSetup;
    private ResponseSalesStatus salesReport;
    /**
     * Image-mode kitchen tickets for the single-kitchen path, printed together once the printer
     * connects.
     */
    private List<Bitmap> bitmaps;
    private List<CategoryWiseItemSaleListItem> itemWiseSaleList;
    private String printNote;
    /**
     * Text-mode kitchen content for the single-kitchen path, filled in initPrinting and read by
     * handleSingleDeviceTextPrinting.
     */
    private List<List<Dish>> changeLists, itemLists;
    private Reservation reservation;
    private PrinterFacade printerHandler;

    private boolean showBrandingForPrintNote, textOnlyPrintEnabled;


    private PrintHelper() {

    }

    public PrintHelper(Context context) {
        this.context = context;
        // The flag is a snapshot: changing the preference later affects only helpers created
        // afterwards.
        this.textOnlyPrintEnabled = SharedPrefUtil.getInstance().getTextOnlyPrintPreference(context);

    }

    private static Pos pos;


    private BTPrinting getBT_Instance() {
        if (btPrinting == null) {
            btPrinting = new BTPrinting();
        }
        return btPrinting;
    }

    /**
     * Holds a receiver only while initBroadcastListeners runs and is reset to null afterwards.
     */
    private BroadcastReceiver OnOffBroadCast;
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Re-runs a job with whatever payload and listener the fields already hold; only printType
     * changes.
     */
    public void handlePrinting(int printFor) {
        printType = printFor;
        new finishPrintJob().execute();

    }

    /**
     * Bitmap jobs skip finishPrintJob and call initPrinting on the caller's thread, so the adapter
     * is never checked or enabled for them.
     */
    public void handlePrinting(int printFor, Bitmap drawable, PrintInteractionListener listener) {
        this.printType = printFor;
        this.drawable = drawable;
        this.printerHandler = new PrinterFacade(context);
        this.printerList = new ArrayList<>();
        this.listener = listener;
        initPrinting();


    }

    /**
     * The only entry point that sets kitchenList, which KITCHEN_PRINT needs to be non-empty
     * because the single-kitchen path reads element 0 directly.
     */
    public void handlePrinting(int printFor, List<LoginResponseData.Kitchen> kitchenList, PrintInteractionListener listener) {
        printType = printFor;
        this.kitchenList = kitchenList;
        this.listener = listener;
        new finishPrintJob().execute();
    }

    /**
     * Text-mode entry point for bills, receipts and order previews; printSetup is read later by
     * handleSingleDeviceTextPrinting.
     */
    public void handlePrinting(int printFor, ResponsePrintSetup printSetup, PrintInteractionListener listener) {
        this.printType = printFor;
        this.printSetup = printSetup;
        this.printerHandler = new PrinterFacade(context);
        this.listener = listener;
        new finishPrintJob().execute();
    }

    public void handleReservationReceiptPrinting(int printFor, Reservation reservation, ResponsePrintSetup printSetup, PrintInteractionListener listener) {
        this.printType = printFor;
        this.reservation = reservation;
        this.printerHandler = new PrinterFacade(context);
        this.printSetup = printSetup;
        this.listener = listener;
        new finishPrintJob().execute();
    }

    public void handleItemWiseSalesReportPrinting(int printFor, List<CategoryWiseItemSaleListItem> itemWiseSaleList, PrintInteractionListener listener) {
        this.itemWiseSaleList = itemWiseSaleList;
        this.printerHandler = new PrinterFacade(context);
        this.printType = printFor;
        this.listener = listener;
        new finishPrintJob().execute();


    }

    /**
     * showBranding is passed unchanged to the note printer when the text job runs.
     */
    public void handlePrintNote(int printFor, String note, boolean showBranding, PrintInteractionListener listener) {
        this.printType = printFor;
        this.printNote = note;
        this.showBrandingForPrintNote = showBranding;
        this.printerHandler = new PrinterFacade(context);
        this.listener = listener;
        new finishPrintJob().execute();

    }

    public void handleSalesReportPrinting(int printFor, ResponseSalesStatus salesReport, PrintInteractionListener listener) {
        this.printType = printFor;
        this.salesReport = salesReport;
        this.printerHandler = new PrinterFacade(context);
        this.listener = listener;
        new finishPrintJob().execute();

    }


    /**
     * Called only after a job has been handed to the printer without an exception, never from the
     * failure paths.
     */
    public interface PrintInteractionListener {
        void onPrintComplete();


    }

    /**
     * Printing starts from here only when the adapter is already on; when it is off, this method
     * just requests Bluetooth or permission and returns without printing.
     */
    public void enableDisableBT() {
        BluetoothAdapter btAdapter = BluetoothUtil.getBTAdapter();
        if (btAdapter == null) {
            Log.d("BT", "enableDisableBT: Does not have BT capabilities.");
        } else if (!btAdapter.isEnabled()) {
            Log.d("BT", "enableDisableBT: enabling BT.");
            // API levels above 30 need the scan permission first. The toast is posted to the main
            // looper because this can run on finishPrintJob's background thread.
            if (Build.VERSION.SDK_INT > 30 && !PermissionsManager.btScanIsPermitted(context)) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Toasty.info(context, "Please acquire required Bluetooth Permissions", 0).show();

                    }
                }, 100);
            } else {
                Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // The enable request needs an Activity to receive the result, so with any other
                // context nothing is requested.
                if (context instanceof MainActivity) {

                    MainActivity activity = (MainActivity) context;
                    activity.startActivityForResult(enableBTIntent, AppData.RC_ENABLE_BT);

                }
            }
        } else if (btAdapter.isEnabled()) {
            initBroadcastListeners();
        }

    }


    /**
     * Listens for adapter state changes only while this job prints, and prints at once because
     * the adapter is already on.
     */
    public void initBroadcastListeners() {
        OnOffBroadCast = getBTOnOffBroadCast();
        IntentFilter btOnIntentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // The receiver is unregistered as soon as initPrinting returns, so a STATE_ON broadcast
        // arriving after that does not reach it.
        context.registerReceiver(OnOffBroadCast, btOnIntentFilter);
        initPrinting();
        context.unregisterReceiver(OnOffBroadCast);
        OnOffBroadCast = null;


    }

    /**
     * Builds a receiver that reruns initPrinting when the adapter reports STATE_ON and ignores
     * every other state.
     */
    private BroadcastReceiver getBTOnOffBroadCast() {
        BroadcastReceiver broadcastReceiver;
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    switch (state) {
                        case BluetoothAdapter.STATE_ON:
                            initPrinting();
                            break;

                    }
                }
            }
        };
        return broadcastReceiver;
    }

    /**
     * Resolves the default printer first, then routes the job. Kitchen jobs may fan out to several
     * printers; all other jobs go to the default printer or show a settings prompt.
     */
    private void initPrinting() {
        Log.d("ROW", String.format("%d", 32));

        String devicemacaddress = "";

        Printer printer = null;

        // When no default printer exists, getDefaultPrinter returns null and getMacAddress throws.
        // The catch leaves printer null and devicemacaddress empty, which cannot equal a kitchen
        // printer's non-empty MAC.
        try {
            printer = getDefaultPrinter(context);
            devicemacaddress = printer.getMacAddress();
        } catch (Exception e) {
            printer = null;
        }

        if (printType == KITCHEN_PRINT) {
            List<Printer> mPrinters = new ArrayList<>();
            // With more than one kitchen, kitchens that have their own printer print on it, and
            // the content of kitchens without one is pooled for the default printer.
            if (kitchenList.size() > 1) {
                List<Bitmap> bitmaps = new ArrayList<>();
                List<List<Dish>> itemLists = new ArrayList<>();
                List<List<Dish>> changeLists = new ArrayList<>();

                for (LoginResponseData.Kitchen kitchen : kitchenList) {
                    if (kitchen.getPrinter().getMacAddress().isEmpty()) {
                        // no printer selected for this kitchen, its items go to the default printer
                        if (textOnlyPrintEnabled) {
                            itemLists.addAll(kitchen.getPrinter().getKitchenWiseItemLists());
                            changeLists.addAll(kitchen.getPrinter().getKitchenWiseChangeLists());
                        } else {
                            bitmaps.addAll(kitchen.getPrinter().getBitmaps());
                        }

                    } else {
                        mPrinters.add(kitchen.getPrinter());
                    }
                }
                // True when at least one kitchen had no printer, so pooled content exists.
                // Example: kitchens A and B have no printer and C uses the default printer's MAC,
                // so A's and B's tickets are appended to C's and one printer prints all three. If
                // C uses another MAC, a new default printer carrying A and B is added and two
                // printers print.
                if (mPrinters.size() < kitchenList.size()) {
                    boolean defaultPrinterAdded = false;
                    for (Printer mPrinter : mPrinters) {
                        String macAddress = "";
                        if (mPrinter != null) {
                            macAddress = mPrinter.getMacAddress();
                        }
                        if (macAddress.equals(devicemacaddress) && mPrinter != null) {
                            if (textOnlyPrintEnabled) {
                                mPrinter.getKitchenWiseItemLists().addAll(itemLists);
                                mPrinter.getKitchenWiseChangeLists().addAll(changeLists);
                            } else {
                                mPrinter.getBitmaps().addAll(bitmaps);
                            }
                            defaultPrinterAdded = true;
                            break;
                        }

                    }
                    if (!defaultPrinterAdded) {
                        // setDefaultPrinter consults only the stored cash printer, not the
                        // paired-device search. When it returns null, the settings prompt shows,
                        // the pooled tickets are not printed, and the assigned printers still
                        // print.
                        Printer printerMain = setDefaultPrinter(context);
                        if (printerMain == null) {
                            showMsgOnMainThread(context, "Please Select Printer from Settings", 2);
                        } else {
                            if (textOnlyPrintEnabled) {
                                printerMain.setKitchenWiseChangeLists(changeLists);
                                printerMain.setKitchenWiseItemLists(itemLists);
                            } else {
                                printerMain.setBitmaps(bitmaps);
                            }
                            mPrinters.add(printerMain);
                        }


                    }
                }
                // Also reached when every kitchen has its own printer, in which case nothing was
                // pooled.
                connectMultiplePrinters(mPrinters);
            } else {
                // single kitchen
                Printer mainPrinter = kitchenList.get(0).getPrinter();

                // Copies the single kitchen's content into the fields that are read after
                // connection.
                if (textOnlyPrintEnabled) {
                    changeLists = mainPrinter.getKitchenWiseChangeLists();
                    itemLists = mainPrinter.getKitchenWiseItemLists();
                } else {
                    bitmaps = mainPrinter.getBitmaps();
                }


                // A kitchen without its own printer falls back to the default printer, which still
                // prints that kitchen's content.
                if (mainPrinter.getMacAddress().isEmpty()) {
                    if (printer == null) {
                        showMsgOnMainThread(context, "Please Select Printer from Settings", 2);
                    } else {
                        connectPrinter(printer);
                    }

                } else {
                    connectPrinter(mainPrinter);
                }

            }


        } else {
            if (printer != null) {
                connectPrinter(printer);
            } else {
                showMsgOnMainThread(context, "Please Select Printer from Settings", 2);
            }
        }


    }

    /**
     * Unlike getDefaultPrinter, this has no paired-device fallback and marks the result as
     * selected for printing.
     */
    private Printer setDefaultPrinter(Context context) {

        BTInformation btInformation = SharedPrefUtil.getInstance().getCashPrinter(context);
        if (btInformation == null) {
            return null;
        }

        Printer printer = new Printer(btInformation.getBtDeviceAddress(), btInformation.getBtDeviceName());
        printer.setSelectedForPrinting(true);

        return printer;
    }


    /**
     * Prefers the stored cash printer. Otherwise it takes the first paired device whose name
     * contains either of two fixed fragments, and returns null when none matches.
     */
    public static Printer getDefaultPrinter(Context context) {
        // get default printer from sharedPref
        BTInformation printerFromSharedPref = SharedPrefUtil.getInstance().getCashPrinter(context);

        Printer printer = null;

        if (printerFromSharedPref != null) {
            printer = new Printer(printerFromSharedPref.getBtDeviceAddress(), printerFromSharedPref.getBtDeviceName());
            return printer;
        }

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        Set<BluetoothDevice> pairedDevices = new HashSet<>();
        // without connect permission on newer versions, no paired devices are looked at
        if (Build.VERSION.SDK_INT <= 30 || PermissionsManager.btConnectIsPermitted(context)) {
            pairedDevices = mBluetoothAdapter.getBondedDevices();
        }
        BluetoothDevice bluetoothDevice = null;
        // Set iteration order is unspecified, so when several paired devices match, which one is
        // chosen is not fixed.
        for (BluetoothDevice device : pairedDevices) {
            if (device != null) {

                if ((device.getName().contains("MTP")) || (device.getName().contains("PT200"))) {
                    bluetoothDevice = device;
                    break;
                }
            }
        }
        if (bluetoothDevice != null) {
            printer = new Printer(bluetoothDevice.getAddress(), bluetoothDevice.getName());
        }
        return printer;
    }

    /**
     * Toasts must run on the main thread, and this is called from background paths such as
     * finishPrintJob.
     */
    private void showMsgOnMainThread(Context context, String message, int alertType) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Utils.showToastCenter(context, message, alertType);
            }
        });
    }


    private void discoverPrinterAndGetAddress() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mBluetoothAdapter.startDiscovery();
    }

    private void connectPrinter(final Printer printer) {
        int mCharsPerLine;
        float mPrinterWidth;
        int receiptSize = SharedPrefUtil.getInstance().getReceiptSize(context);

        // Receipt size 2 gives 48 characters per line and width 68; any other value gives 32 and
        // 48.
        if (receiptSize == 2) {
            mCharsPerLine = 48;
            mPrinterWidth = 68.0F;
        } else {

            mCharsPerLine = 32;
            mPrinterWidth = 48.0F;
        }
        PrintServiceFactory printServiceFactory;
        try {
            if (textOnlyPrintEnabled) {
                // Mode 2 is text and mode 1 is image, matching the labels in
                // connectMultiplePrinters. The mode decides which branch runs once the printer
                // connects.
                printServiceFactory = new DantsuPrintingService(mCharsPerLine, mPrinterWidth, 203, printer, context, 2, printType);

            } else {
                printServiceFactory = new DantsuPrintingService(mCharsPerLine, mPrinterWidth, 203, printer, context, 1, printType);
            }

            // Printing waits for this callback, so the listener and the success toast come only
            // after a connection. Exceptions while printing are only logged, with no user message
            // and no listener call.
            printServiceFactory.setPrinterConnectListener(new PrinterConnectListener() {
                @Override
                public void onPrinterConnected() {
                    try {
                        if (printServiceFactory.getPrintMode() == 1) {
                            // Print type 2 is KITCHEN_PRINT, so kitchen tickets print from the
                            // bitmaps list and every other image job prints the single drawable.
                            if (printServiceFactory.getPrintType() == 2) {
                                printServiceFactory.printMultipleReceiptImages(bitmaps);
                            } else {
                                printServiceFactory.printReceiptImage(drawable);
                            }

                        } else {
                            handleSingleDeviceTextPrinting(printServiceFactory);
                        }
                        if (listener != null) {
                            listener.onPrintComplete();
                        }
                        showMsgOnMainThread(context, "Printing Completed", 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        HelperClass.getInstance().saveExceptionToErrorLog(e);
                    }

                }
            });

            printServiceFactory.connectPrinter();

        } catch (Exception e) {
            String msgText = "Failed to Print ! Please Try Again !";
            // Connection failures get a message naming the printer; any other exception gets the
            // generic retry message.
            if (e instanceof IOException || e instanceof EscPosConnectionException) {
                msgText = String.format("Could not connect to printer %s !Please check your connection!", printer.getCustomDeviceName());

            }
            HelperClass.getInstance().saveExceptionToErrorLog(e);
            showMsgOnMainThread(context, msgText, 1);
            e.printStackTrace();
        }


    }

    /**
     * All kitchen printers share one service and one connectMultiplePrinter call. The listener
     * fires once after that call returns, and any exception ends the job with a single failure
     * toast.
     */
    private void connectMultiplePrinters(List<Printer> printers) {
        int mCharsPerLine;
        float mPrinterWidth;
        int receiptSize = SharedPrefUtil.getInstance().getReceiptSize(context);

        if (receiptSize == 2) {
            mCharsPerLine = 48;
            mPrinterWidth = 68.0F;
        } else {
            mCharsPerLine = 32;
            mPrinterWidth = 48.0F;
        }

        try {
            int printMode = 1; // image
            if (textOnlyPrintEnabled) {
                printMode = 2; // text
            }
            DantsuPrintingService printerService;

            printerService = new DantsuPrintingService(mCharsPerLine, mPrinterWidth, 203, context, printers, printMode, printType);


            printerService.connectMultiplePrinter();

            if (listener != null) {
                listener.onPrintComplete();
            }
        } catch (Exception e) {
            showMsgOnMainThread(context, "Failed To Print", 1);
            HelperClass.getInstance().saveExceptionToErrorLog(e);
            e.printStackTrace();
        }
    }


    /**
     * Fetches the print setup first, and the job starts only inside the callback. In text mode a
     * provisional bill becomes BILL_PRINT and a final one RECEIPT_PRINT. In image mode both print
     * as RECEIPT_PRINT, with isProvisional passed to the bitmap builder.
     */
    public void printBillOrReceipt(Context context, Cart cart, boolean isProvisional, PrintInteractionListener listener) {
        Utils.getInstance().handleReceiptPrinting(context, new Utils.PrintSetupReceivedListener() {
            @Override
            public void onPrintSetupReceived(ResponsePrintSetup responsePrintSetup) {
                if (textOnlyPrintEnabled) {
                    if (isProvisional) {
                        handlePrinting(BILL_PRINT, responsePrintSetup, listener);
                    } else {
                        handlePrinting(RECEIPT_PRINT, responsePrintSetup, listener);
                    }
                } else {
                    Bitmap bitmap = ReceiptBuilder.Companion.getInstance().getCustomerReceipt(context, cart, responsePrintSetup, isProvisional);

                    try {
                        // Goes through the bitmap overload, which runs initPrinting on this
                        // callback's thread without the adapter check.
                        handlePrinting(RECEIPT_PRINT, bitmap, listener);

                    } catch (Exception e) {
                        e.printStackTrace();
                        HelperClass.getInstance().saveExceptionToErrorLog(e);
                        showMsgOnMainThread(context, "Could not connect to Printer", 1);
                    }
                }

            }
        });
    }

    public void printReservationReceipt(Context context, Reservation reservation, int dummy, PrintInteractionListener listener) {
        // print Reservation Receipt
        Utils.getInstance().handleReceiptPrinting(context, new Utils.PrintSetupReceivedListener() {
            @Override
            public void onPrintSetupReceived(ResponsePrintSetup responsePrintSetup) {
                // Text mode hands the reservation and setup to handleSingleDeviceTextPrinting;
                // image mode renders a bitmap first.
                if (textOnlyPrintEnabled) {
                    handleReservationReceiptPrinting(RESERVATION_RECEIPT, reservation, responsePrintSetup, listener);
                } else {
                    Bitmap bitmap = ReceiptBuilder.Companion.getInstance().getReservationReceipt(context, reservation, responsePrintSetup);

                    try {
                        handlePrinting(RESERVATION_RECEIPT, bitmap, listener);

                    } catch (Exception e) {
                        e.printStackTrace();
                        HelperClass.getInstance().saveExceptionToErrorLog(e);
                        showMsgOnMainThread(context, "Could not connect to Printer", 1);
                    }
                }
            }
        });

    }

    public void printOrderReview(Context context, PrintInteractionListener listener) {
        // print Order Review
        Utils.getInstance().handleReceiptPrinting(context, new Utils.PrintSetupReceivedListener() {
            @Override
            public void onPrintSetupReceived(ResponsePrintSetup responsePrintSetup) {
                if (textOnlyPrintEnabled) {
                    handlePrinting(ORDER_PREVIEW, responsePrintSetup, listener);
                } else {

                    // Renders from the global AppData.cart. When the builder returns null, nothing
                    // prints and the listener is never called.
                    Bitmap bitmap = ReceiptBuilder.Companion.getInstance().getOrderPreviewReceipt(context, AppData.cart, responsePrintSetup);
                    if (bitmap != null) {
                        try {
                            handlePrinting(ORDER_PREVIEW, bitmap, listener);
                        } catch (Exception e) {
                            e.printStackTrace();
                            HelperClass.getInstance().saveExceptionToErrorLog(e);
                            showMsgOnMainThread(context, "Could not connect to Printer", 1);
                        }
                    }
                }
            }
        });
    }


    /**
     * Runs the adapter check, and the whole printer routing when Bluetooth is already on, off the
     * main thread. The result is always true, and onPostExecute only calls super.
     */
    private class finishPrintJob extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... voids) {

            enableDisableBT();
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
        }
    }

    /**
     * Runs once a text-mode printer connects. KITCHEN_PRINT is tested apart from the chain and
     * matches none of its branches, so a kitchen job prints only the KOT. Bill, receipt and
     * preview items come from the global AppData.cart, not from a Cart passed to
     * printBillOrReceipt.
     */
    private void handleSingleDeviceTextPrinting(PrintServiceFactory service) throws Exception {
        if (textOnlyPrintEnabled) {
            if (printType == KITCHEN_PRINT) {
                service.printKOT(AppData.cart.getItems(), itemLists, changeLists);
            }
            // BILL_PRINT passes true and RECEIPT_PRINT passes false, the pair printBillOrReceipt
            // picks for provisional and final bills.
            if (printType == BILL_PRINT) {
                // call print BillReceipt
                service.printBillReceipt(AppData.cart.getItems(), printSetup, true);
            } else if (printType == RESERVATION_RECEIPT) {
                service.printReservationReceipt(reservation, printSetup);
            } else if (printType == SALES_REPORT) {
                service.printSalesReport(this.salesReport);
            } else if (printType == ITEM_WISE_SALES) {
                service.printItemWiseSales(itemWiseSaleList);
            } else if (printType == PRINT_NOTE) {
                service.printNote(printNote, showBrandingForPrintNote);
            } else if (printType == RECEIPT_PRINT) {
                service.printBillReceipt(AppData.cart.getItems(), printSetup, false);
            } else if (printType == ORDER_PREVIEW) {
                service.printOrderPreview(AppData.cart.getItems(), printSetup);
            }


        }
    }
}
