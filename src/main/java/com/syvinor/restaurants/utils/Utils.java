/*
 * Collects shared helpers for an ordering client that works with carts, dishes, kitchens and
 * receipt printers. The helpers cover text and number formatting, centred toasts, keyboard and
 * orientation control, lookups in the shared AppData.cart, on-disk storage of the shop logo, and
 * kitchen and customer receipt printing. Most helpers are static, and the rest hang off a
 * singleton that getInstance creates on first use. Kitchen printing starts at handleKitchenLog,
 * which asks the kitchen-log service which kitchens hold items and fills each chosen kitchen's
 * Printer with rendered bitmaps or raw dish lists for PrintHelper; printDefaultKOT is the fallback
 * that sends the whole order to every kitchen. Customer receipts go through handleReceiptPrinting,
 * which caches the print config and logo before calling back a PrintSetupReceivedListener.
 */
package com.syvinor.restaurants.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syvinor.restaurants.customWidget.OptionAddOnBottomSheet;
import com.syvinor.restaurants.customWidget.SelectKitchenPrinterBottomSheet;
import com.syvinor.restaurants.customWidget.WhatsNewDialog;
import com.syvinor.restaurants.models.Cart;
import com.syvinor.restaurants.models.Dish;
import com.syvinor.restaurants.models.FreeItem;
import com.syvinor.restaurants.models.LoginResponseData;
import com.syvinor.restaurants.models.MenuListItem;
import com.syvinor.restaurants.models.Others.Printer;
import com.syvinor.restaurants.models.Responses.KitchenItemList;
import com.syvinor.restaurants.models.Responses.ResponseKitchenLog;
import com.syvinor.restaurants.models.Responses.ResponsePrintSetup;
import com.syvinor.restaurants.models.TransactionItem;
import com.syvinor.restaurants.receipt.PrintHelper;
import com.syvinor.restaurants.receipt.ReceiptBuilder;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Utils {

    /**
     * Compared with the int from isTableOrTokenType to tell table references from token
     * references.
     */
    private static final int TYPE_TABLE = 1;
    /**
     * Created lazily by getInstance; instance methods are reached through it, including from the
     * anonymous Glide targets below.
     */
    private static Utils utils;

    int MY_PERMISSIONS_REQUEST = 1;

    /**
     * Builds the instance on the first call and hands back the same object on later calls.
     */
    public static Utils getInstance() {
        if (utils == null) {
            utils = new Utils();
        }
        return utils;
    }

    /**
     * Requires the whole string to match the platform email pattern, not just a substring of it.
     */
    public boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Null and empty strings come back unchanged; otherwise only the first character is
     * upper-cased, so "pIZZA" becomes "PIZZA" and the rest keeps its case.
     */
    public static String capFirst(String inputStr) {
        if (inputStr == null || inputStr.length() == 0) {
            return inputStr;
        }
        return inputStr.substring(0, 1).toUpperCase() + inputStr.substring(1);
    }

    /**
     * Wraps on spaces by counting each word plus one trailing space. With max 6, "ab cd ef" gives
     * "ab " (3) and then "cd " (6, not over 6), and "ef " would reach 9, so the result is "ab cd
     * \nef ". Runs of spaces collapse because StringTokenizer skips empty tokens, and a trailing
     * space is always left.
     */
    public static String addLinebreaks(String input, int maxLineLength) {
        StringTokenizer tok = new StringTokenizer(input, " ");
        StringBuilder output = new StringBuilder(input.length());
        int lineLen = 0;
        while (tok.hasMoreTokens()) {
            String word = tok.nextToken() + " ";

            if (lineLen + word.length() > maxLineLength) {
                output.append("\n");
                lineLen = 0;
            }
            output.append(word);
            lineLen += word.length();
        }
        return output.toString();
    }

    /**
     * Joins the payment mode keys in list order with ", "; an empty list yields an empty string.
     */
    public static String getPaymentTitle(List<TransactionItem> transactionItemList) {
        List<String> paymentModeList = new ArrayList<>();
        for (TransactionItem transactionItem : transactionItemList) {
            paymentModeList.add(transactionItem.getShopPaymentModeKey());
        }
        return TextUtils.join(", ", paymentModeList);
    }

    /**
     * Sums quantities over every cart line with this dish id, so variants stored as separate lines
     * add up. If the cart or its lists are missing, the exception is swallowed and whatever was
     * counted so far is returned, which is 0 when nothing was read.
     */
    public static int qtyInCart(int id) {
        int qty = 0;
        try {
            List<Dish> orderItemList = AppData.cart.getItems().getOrderItemList();
            for (int i = 0; i < orderItemList.size(); i++) {
                if (orderItemList.get(i).getDishId() == (id)) {
                    qty = qty + orderItemList.get(i).getQuantity();
                }
            }
        } catch (Exception ex) {

        }
        return qty;
    }

    /**
     * Returns the cart lines for this dish id. Each line is first stamped with its position in the
     * cart, so callers can address it there later. The returned Dish objects are the cart's own
     * instances, and any failure yields the lines gathered so far.
     */
    public static ArrayList<Dish> variantsInCart(int id) {
        ArrayList<Dish> orderList = new ArrayList<>();
        try {
            List<Dish> orderItemList = AppData.cart.getItems().getOrderItemList();

            for (int i = 0; i < orderItemList.size(); i++) {
                if (orderItemList.get(i).getDishId() == (id)) {
                    // This writes into the shared cart item itself, so the index also stays
                    // visible through AppData.cart.
                    orderItemList.get(i).setIndexInCart(i);
                    orderList.add(orderItemList.get(i));
                }
            }
        } catch (Exception ex) {

        }

        return orderList;
    }

    public static boolean itemHasOptionsAddons(MenuListItem dish) {
        // True when the menu item has any options, addon groups or addons, meaning it needs a
        // choice step before it is added.
        return dish.getDishOptionCount() > 0 || dish.getDishAddonGroupCount() > 0 || dish.getDishAddonCount() > 0;
    }

    /**
     * Fragment tag used to find an option/addon sheet that is already on screen.
     */
    private static final String OPTION_ADDON = "OPTION_ADD_ON_BOTTOM_SHEET";

    /**
     * Only for carts in status 1 or 2 with free items. It resets AppData.freeItems to an empty
     * list, then opens one OptionAddOnBottomSheet per free item. The context must be a
     * FragmentActivity or the cast throws.
     */
    public static void showOptionAddOnBottomSheet(Context context) {
        Cart cart = AppData.cart;
        if (cart.getStatus() == 1 || cart.getStatus() == 2) {
            if (cart.getFreeItems() != null && cart.getFreeItems().size() > 0) {
                AppData.freeItems = new ArrayList<>();
                for (int i = 0; i < cart.getFreeItems().size(); i++) {
                    // Only the first sheet is told to scroll.
                    boolean shouldScroll = i == 0;
                    FreeItem freeItem = cart.getFreeItems().get(i);
                    FragmentActivity activity = (FragmentActivity) context;
                    Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(OPTION_ADDON);
                    // Skips showing when a sheet with the same tag is already visible.
                    if (prev == null || !prev.isVisible()) {
                        OptionAddOnBottomSheet.newInstance(context, freeItem, shouldScroll).show(activity.getSupportFragmentManager(), OPTION_ADDON);
                    }
                }
            }
        }
    }

    public static boolean shouldSetServiceType() {
        // True only when an order is being processed through AppData.queryProcessOrder and the
        // cart is absent or holds no order items, whichever level of the chain is null.
        return (AppData.queryProcessOrder != null && (AppData.cart == null || AppData.cart.getItems() == null || AppData.cart.getItems().getOrderItemList() == null || AppData.cart.getItems().getOrderItemList().isEmpty()));
    }

    /**
     * Uses US symbols so the formatted text always has a '.' decimal point that Double.valueOf can
     * parse, whatever the device locale. For example, 3.14159 formats to "3.14", and 2.0 formats
     * to "2" and parses back to 2.0.
     */
    public static double roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d)).doubleValue();
    }

    public static void showLockedToast(Context context) {
        Toast toast = Toasty.info(context, "Order Locked");
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Drops the decimals only for whole numbers: 5.0 formats to "5.00", loses its trailing zeros
     * to "5.", and loses the dot to "5", while 5.5 stays "5.50". It uses the default locale, so
     * when the separator is not '.', the text is left as formatted.
     */
    public String prettyDouble(double value) {
        String pattern = "#0.00";
        DecimalFormat myFormatter = new DecimalFormat(pattern);
        String output = myFormatter.format(value);
        if (value == Math.floor(value) && !Double.isInfinite(value) && output.contains(".")) {
            output = output.replaceAll("0*$", "").replaceAll("\\.$", "");
        }
        return output;
    }

    public String formatDouble(double value) {
        DecimalFormat df = new DecimalFormat("0.00");
        String formate = df.format(value);
        return df.format(value);
    }

    public static void showToastCenter(Context context, String msg) {
        Toast toast = Toasty.info(context, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * type 0 shows a success toast, 1 an error toast, and any other value an info toast, all long
     * and centred.
     */
    public static void showToastCenter(Context context, String msg, int type) {
        Toast toast;

        if (type == 0)
            toast = Toasty.success(context, msg, Toast.LENGTH_LONG);
        else if (type == 1)
            toast = Toasty.error(context, msg, Toast.LENGTH_LONG);
        else
            toast = Toasty.info(context, msg, Toast.LENGTH_LONG);

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static String getDeviceId(Context context) {
        // Reads the platform ANDROID_ID setting for this device.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Applies the saved landscape preference and forces landscape or portrait. It only requests a
     * change when the current request differs, so the same orientation is never requested twice.
     * The context must be an Activity.
     */
    public static void handleOrientation(Context context) {
        Activity activity = (Activity) context;
        boolean isLandScapeModeEnabled = SharedPrefUtil.getInstance().isLandscapeModeEnabled(context);
        if (isLandScapeModeEnabled) {
            if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Expects the cart to carry items with a shop; a null at either level throws.
     */
    public static boolean isReferenceTypeTable(Cart cart) {
        return cart.getItems().getShop().isTableOrTokenType() == TYPE_TABLE;
    }

    /**
     * Returns 1 when the shop auto-generates tokens, whatever its table/token type. Otherwise it
     * returns 3 for table shops and 2 for the rest.
     */
    public int handleReferenceType(Cart cart) {
        if (cart.getItems().getShop().isAutoGeneratedTokenStatus()) {
            return 1;
        } else {
            if (cart.getItems().getShop().isTableOrTokenType() == TYPE_TABLE) {
                return 3;
            } else {
                return 2;
            }
        }
    }

    /**
     * Whole values print without a fraction (4.0 gives "4") through the long cast. Others use
     * Double.toString through %s (4.5 gives "4.5").
     */
    public static String doubletToString(double doubleVal) {
        if (doubleVal == (long) doubleVal) {
            return String.format("%d", (long) doubleVal); //d:Integer, Long etc...
        } else {
            return String.format("%s", doubleVal); //f:Floats, Doubles etc...
        }
    }

    public String ExceptionToMessage(Exception e) {
        // UnknownHostException, which is raised when a host name cannot be resolved, maps to the
        // no-connection text; every other exception maps to the generic text.
        return e instanceof UnknownHostException ? "No internet connection" : "Something went wrong";
    }

    /**
     * Same mapping as the Exception overload, for callbacks that hand over a Throwable.
     */
    public String ExceptionToMessage(Throwable e) {
        return e instanceof UnknownHostException ? "No internet connection" : "Something went wrong";
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // The window token only names which window's input to close; flag 0 closes it regardless
        // of how it was opened.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The view is expected to be focusable and attached, since the input method shows for the view
     * that has focus.
     */
    public void showKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager)activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, 0);
    }

    /**
     * Parses "dd-MM-yyyy hh:mm:ss a" and keeps only "hh:mm a", so a time part of 02:30:15 PM
     * becomes "02:30 PM". A null input or text that does not parse is caught and gives "". Both
     * formats use the default locale for the AM/PM marker.
     */
    public static String formatTime(String time) {
        String outputPattern = "hh:mm a";
        String inputPattern = "dd-MM-yyyy hh:mm:ss a";

        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (date == null) {
            return "";
        } else {
            str = outputFormat.format(date);
            return str;
        }
    }

    /**
     * Same parsing as formatTime, but the output keeps the date with a short month name before
     * "hh:mm a"; failure gives "".
     */
    public static String formatDateTime(String time) {
        String outputPattern = "dd-MMM-yyyy hh:mm a";
        String inputPattern = "dd-MM-yyyy hh:mm:ss a";

        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (date == null) {
            return "";
        } else {
            str = outputFormat.format(date);
            return str;
        }
    }

    /**
     * Takes the text before the first space of formatDateTime's result, which is the date part.
     * When parsing fails, "" splits to a single empty element, so "" is returned.
     */
    public static String formatDate(String time) {
        String[] dateTimeArr = formatDateTime(time).split(" ");
        String formattedDate = dateTimeArr[0];
        return formattedDate;
    }

    /**
     * Strips parenthesised numbers, with or without a decimal point, so "Cheese (1.50), Bacon (2)"
     * becomes "Cheese , Bacon ". The surrounding spaces and commas stay, and null becomes "".
     */
    public static String removePricesFromDetails(String orderItemDetails) {
        if (orderItemDetails == null) {
            return "";
        }
        return orderItemDetails.replaceAll("\\(\\d*\\.\\d*\\)|\\(\\d*\\)", "");
    }

    /**
     * Name passed to getDir, which yields an app-private directory.
     */
    private static final String SHOP_LOGO_PATH = "images";
    /**
     * saveShopLogoToStorage and getShopLogo must both use this name, because only the directory
     * path is saved in preferences.
     */
    private static final String SHOP_LOGO_NAME = "shop_logo.jpg";

    /**
     * Renders the drawable to a bitmap and writes it as PNG into the app-private images directory.
     * The quality argument is ignored for the lossless PNG format. It returns the directory path
     * rather than the file path, and getShopLogo rebuilds the file from that directory and
     * SHOP_LOGO_NAME.
     */
    public String saveShopLogoToStorage(Context context, Drawable logo) {
        Bitmap bitmap = drawableToBitmap(logo);
        ContextWrapper contextWrapper = new ContextWrapper(context);
        File directory = contextWrapper.getDir(SHOP_LOGO_PATH, Context.MODE_PRIVATE);

        File mypath = new File(directory, SHOP_LOGO_NAME);
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(mypath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }

    /**
     * Draws the drawable at its intrinsic size into a new ARGB_8888 bitmap. The drawable must
     * report a positive intrinsic width and height, because createBitmap rejects non-positive
     * sizes.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;

        Canvas canvas = new Canvas();
        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // Bounds must be set before draw, or the drawable paints into its default bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Reads the logo from the directory saved by setShopLogoLocalPath. A missing file returns
     * null, and so does a file that BitmapFactory cannot decode.
     */
    public Bitmap getShopLogo(Context context) {
        String logoPath = SharedPrefUtil.getInstance().getShopLogoLocalPath(context);
        Bitmap b = null;
        File imgPath = new File(logoPath, SHOP_LOGO_NAME);
        try (FileInputStream fis = new FileInputStream(imgPath)) {
            b = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Shows the what's-new dialog only when the launching intent sets showUpdateDialog and
     * preferences say it has not been shown yet; recording that it was shown is left to other
     * code.
     */
    public void showUpdateDialog(Context context) {
        boolean isShown = SharedPrefUtil.getInstance().hasShownWhatsNewDialog(context);
        boolean showUpdateDialog = ((Activity) context).getIntent().getBooleanExtra("showUpdateDialog", false);
        if (showUpdateDialog && !isShown) {
            new WhatsNewDialog(context).show();
        }
    }

    /**
     * Picks the kitchens that should receive a kitchen order ticket, fills their printers, and
     * starts printing. With the KOT log enabled, it first sends AppData.tempOrderId to the
     * kitchen-log service and uses its per-kitchen item lists and change lists. If logging is off
     * or the call fails, it falls back to printDefaultKOT. Exceptions raised while setting up are
     * shown as a toast and saved to the error log.
     */
    public void handleKitchenLog(Context context, Cart cart, PrintHelper.PrintInteractionListener listener) {
        try {
            List<Bitmap> bitmaps;
            boolean isKOTPrintLogEnabled = cart.getItems().getShop().getSalesSettings().getKotPrintLogEnabled();
            int kotPrintType = cart.getItems().getShop().getSalesSettings().getKotPrintType();

            boolean isTextOnlyPrinterEnabled = SharedPrefUtil.getInstance().getTextOnlyPrintPreference(context);
            List<LoginResponseData.Kitchen> kitchenList = SharedPrefUtil.getInstance().getKitchenWisePrinterList(context);
            // Filled inside the success callback; the final local reference is what lets the
            // anonymous class use it.
            List<LoginResponseData.Kitchen> availableKitchens = new ArrayList<>();
            PrintHelper printHelper = new PrintHelper(context);
            if (isKOTPrintLogEnabled) {
                String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
                // Both outcomes end in printing: success sends the ticket to the matching
                // kitchens, and failure sends the whole order to every kitchen.
                HelperClass.getInstance().sendToKitchenLog(apiToken, AppData.tempOrderId, new HelperClass.ResponseListener<ResponseKitchenLog>() {
                    @Override
                    public void onSuccess(ResponseKitchenLog response) {
                        ResponseKitchenLog.ResponseKitchenLogData responseKitchenData = response.getData();
                        // Map keys are kitchen ids as decimal strings; the whole-cart list can be
                        // absent, leaving itemLists null.
                        Map<String, KitchenItemList.KitchenItemListEntry> itemLists = responseKitchenData.getKitchenWiseCart().getKitchenWiseItemList() != null
                                ? responseKitchenData.getKitchenWiseCart().getKitchenWiseItemList().getKitchenListValues()
                                : null;
                        Map<String, List<Dish>> changeLists = responseKitchenData.getKitchenChangeList().getKitchenListValues();

                        Set<Integer> kitchenIds = new HashSet<>();

                        // With no change list, or print type 2, kitchens are chosen by their full
                        // item lists. Print type 1 with changes chooses kitchens by their change
                        // lists instead. getKOTBitmaps uses the same test, so the chosen kitchens
                        // match the content it builds.
                        if (changeLists == null || changeLists.isEmpty() || kotPrintType == 2) {
                            if (itemLists != null && !itemLists.isEmpty()) {
                                for (String i : itemLists.keySet()) {
                                    KitchenItemList.KitchenItemListEntry itemList = itemLists.get(i);
                                    if (itemList != null && itemList.getItemList().size() > 0) {
                                        // A key that is not a number would throw
                                        // NumberFormatException here.
                                        kitchenIds.add(Integer.parseInt(i));
                                    }
                                }
                            }
                        } else if (kotPrintType == 1) {
                            for (String i : changeLists.keySet()) {
                                List<Dish> changeList = changeLists.get(i);
                                if (changeList != null && changeList.size() > 0) {
                                    kitchenIds.add(Integer.parseInt(i));
                                }
                            }
                        }

                        // Keeps the saved kitchen order and drops saved kitchens the service did
                        // not name. Ids the service returns without a saved kitchen are ignored.
                        for (LoginResponseData.Kitchen kitchen : kitchenList) {
                            if (kitchenIds.contains(kitchen.getId())) {
                                availableKitchens.add(kitchen);
                            }
                        }

                        // Several kitchens let the user choose in a bottom sheet, none falls back
                        // to the whole order for all kitchens, and exactly one prints straight
                        // away. The context must be a FragmentActivity for the sheet.
                        if (availableKitchens.size() > 1) {
                            SelectKitchenPrinterBottomSheet selectKitchenPrinterBottomSheet = new SelectKitchenPrinterBottomSheet(context, availableKitchens, new SelectKitchenPrinterBottomSheet.PrintButtonInteractionListener() {
                                @Override
                                public void onPrintButtonClicked(List<LoginResponseData.Kitchen> orderKitchenList) {
                                    // Builds one entry per physical printer. Kitchens sharing a
                                    // printer MAC are folded into the first kitchen seen with that
                                    // MAC, so each printer gets a single job.
                                    List<LoginResponseData.Kitchen> mergedKitchenList = new ArrayList<>();
                                    for (LoginResponseData.Kitchen kitchen : orderKitchenList) {
                                        // Only kitchens ticked in the sheet are printed.
                                        if (kitchen.getPrinter().isSelectedForPrinting()) {
                                            boolean hasBeenMerged = false;
                                            // This also resets the kitchen's text lists and
                                            // refills them, which the text-only merge below
                                            // copies.
                                            List<Bitmap> bitmaps = getKOTBitmaps(context, cart, kotPrintType, kitchen, changeLists, itemLists, isTextOnlyPrinterEnabled);
                                            if (mergedKitchenList.size() > 0) {
                                                for (LoginResponseData.Kitchen mergedKitchen : mergedKitchenList) {
                                                    // A kitchen with the same id adds nothing, so the
                                                    // loop moves on to the next merged entry.
                                                    if (mergedKitchen.getId() == kitchen.getId()) {
                                                        // Same Kitchen, Do nothing, continue;
                                                        continue;
                                                    }
                                                    // For example, kitchens A and B on printer X and
                                                    // kitchen C on printer Y: A is added, B is merged
                                                    // into A, and C is added, giving two jobs.
                                                    if (mergedKitchen.getPrinter().getMacAddress().equals(kitchen.getPrinter().getMacAddress())) {
                                                        // Same Printer for two kitchen, merging kitchen bitmap with mergedKitchen
                                                        if (isTextOnlyPrinterEnabled) {
                                                            mergedKitchen.getPrinter().getKitchenWiseItemLists().addAll(kitchen.getPrinter().getKitchenWiseItemLists());
                                                            mergedKitchen.getPrinter().getKitchenWiseChangeLists().addAll(kitchen.getPrinter().getKitchenWiseChangeLists());
                                                        } else {
                                                            mergedKitchen.getPrinter().getBitmaps().addAll(bitmaps);
                                                        }
                                                        hasBeenMerged = true;
                                                        break;
                                                    }
                                                }
                                                // No merged kitchen shares this printer, so the
                                                // kitchen becomes a new job holding its own bitmaps.
                                                if (!hasBeenMerged) {
                                                    kitchen.getPrinter().setBitmaps(bitmaps);
                                                    mergedKitchenList.add(kitchen);
                                                }
                                            } else {
                                                kitchen.getPrinter().setBitmaps(bitmaps);
                                                mergedKitchenList.add(kitchen);
                                            }
                                        }
                                    }
                                    // Every kitchen was unticked or merged away, so the user is
                                    // asked to pick one and nothing prints.
                                    if (mergedKitchenList.isEmpty()) {
                                        Toasty.error(context, "Please select a Kitchen", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Print type 2 is the same type every KOT path in this
                                        // class passes.
                                        printHelper.handlePrinting(2, mergedKitchenList, listener);
                                    }
                                }
                            });
                            selectKitchenPrinterBottomSheet.show(((FragmentActivity) context).getSupportFragmentManager(), selectKitchenPrinterBottomSheet.getTag());
                        } else if (availableKitchens.isEmpty()) {
                            // The service named no saved kitchen, so every saved kitchen gets the
                            // whole order.
                            printDefaultKOT(context, cart, printHelper, kitchenList, listener);
                        } else {
                            // Supplies an empty title and a selected printer with an empty MAC
                            // when the entry or its printer is missing, so getKOTBitmaps and
                            // PrintHelper have something to fill.
                            LoginResponseData.Kitchen kitchen = availableKitchens.get(0);
                            if (kitchen == null) {
                                kitchen = new LoginResponseData.Kitchen();
                                kitchen.setTitle("");
                            }
                            if (kitchen.getPrinter() == null) {
                                Printer printer = new Printer();
                                printer.setSelectedForPrinting(true);
                                printer.setMacAddress("");
                                kitchen.setPrinter(printer);
                            }
                            List<Bitmap> bitmaps = getKOTBitmaps(context, cart, kotPrintType, kitchen, changeLists, itemLists, isTextOnlyPrinterEnabled);
                            kitchen.getPrinter().setBitmaps(bitmaps);
                            printHelper.handlePrinting(2, availableKitchens, listener);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // An empty service message is replaced with a fixed one before the toast.
                        msg = msg.isEmpty() ? "Failed to log to Kitchen" : msg;
                        Toasty.error(context, msg, Toast.LENGTH_SHORT).show();
                        printDefaultKOT(context, cart, printHelper, kitchenList, listener);
                    }
                });
            } else {
                printDefaultKOT(context, cart, printHelper, kitchenList, listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toasty.error(context, "Printing Failed", Toast.LENGTH_SHORT).show();
            HelperClass.getInstance().saveExceptionToErrorLog(e);
        }

    }

    /**
     * Fills one kitchen's printer with its ticket content and returns the rendered bitmaps. It
     * first replaces the printer's item and change lists with empty ones, then chooses the same
     * branch as handleKitchenLog. In text-only mode, raw dish lists are stored on the printer and
     * the returned list is empty; otherwise one receipt bitmap is rendered. The kitchen must have
     * a printer.
     */
    public List<Bitmap> getKOTBitmaps(Context context, Cart cart, int kotPrintType, LoginResponseData.Kitchen kitchen, Map<String, List<Dish>> changeLists, Map<String, KitchenItemList.KitchenItemListEntry> itemLists, boolean isTextOnlyPrinterEnabled) {
        kitchen.getPrinter().setKitchenWiseItemLists(new ArrayList<>());
        kitchen.getPrinter().setKitchenWiseChangeLists(new ArrayList<>());
        List<Bitmap> kotBitmaps = new ArrayList<>();
        if (changeLists == null || changeLists.isEmpty() || kotPrintType == 2) {
            // In this branch itemLists must hold an entry for the kitchen id, or the lookup yields
            // null and the next call throws.
            KitchenItemList.KitchenItemListEntry itemList = itemLists.get(Integer.toString(kitchen.getId()));
            if (!itemList.getItemList().isEmpty()) {
                if (isTextOnlyPrinterEnabled) {
                    kitchen.getPrinter().getKitchenWiseItemLists().add(itemList.getItemList());
                } else {
                    Bitmap bitmap = ReceiptBuilder.Companion.getInstance().getKitchenReceipt(context, cart, null, itemList.getItemList());
                    kotBitmaps.add(bitmap);
                }
            } else {
                // An empty item list unticks the printer, so no ticket is produced for this
                // kitchen.
                kitchen.getPrinter().setSelectedForPrinting(false);
            }
        } else if (kotPrintType == 1) {
            // Print type 1 uses only the changes. A missing or empty change list leaves the
            // printer empty but still selected, and any other print type adds nothing.
            List<Dish> changeList = changeLists.get(Integer.toString(kitchen.getId()));
            if (changeList != null && changeList.size() > 0) {
                if (isTextOnlyPrinterEnabled) {
                    kitchen.getPrinter().getKitchenWiseChangeLists().add(changeList);
                } else {
                    Bitmap bitmap = ReceiptBuilder.Companion.getInstance().getKitchenReceipt(context, cart, changeList, null);
                    kotBitmaps.add(bitmap);
                }
            }
        }
        return kotBitmaps;
    }

    /**
     * Sends the whole cart to every saved kitchen. Outside text-only mode, one receipt is rendered
     * with null item and change lists, and the same bitmap list is shared by all printers.
     * Kitchens without a printer get a new selected printer with an empty MAC, so PrintHelper
     * receives a printer for each one.
     */
    public void printDefaultKOT(Context context, Cart cart, PrintHelper printHelper, List<LoginResponseData.Kitchen> kitchenList, PrintHelper.PrintInteractionListener listener) {
        Bitmap kotBitmap = null;
        List<Bitmap> kotBitmaps = new ArrayList<>();
        boolean isTextOnlyPrinterEnabled = SharedPrefUtil.getInstance().getTextOnlyPrintPreference(context);

        if (!isTextOnlyPrinterEnabled) {
            kotBitmap = ReceiptBuilder.Companion.getInstance().getKitchenReceipt(context, cart, null, null);
            kotBitmaps.add(kotBitmap);
        }
        for (LoginResponseData.Kitchen kitchen : kitchenList) {
            if (kitchen.getPrinter() == null) {
                Printer printer = new Printer();
                printer.setSelectedForPrinting(true);
                printer.setMacAddress("");
                handlePrinterForDefaultKOT(printer, cart.getItems().getOrderItemList(), kotBitmaps, isTextOnlyPrinterEnabled);
                kitchen.setPrinter(printer);
            } else {
                handlePrinterForDefaultKOT(kitchen.getPrinter(), cart.getItems().getOrderItemList(), kotBitmaps, isTextOnlyPrinterEnabled);
            }
        }
        printHelper.handlePrinting(2, kitchenList, listener);
    }

    /**
     * Text-only mode replaces the printer's item lists with a single entry holding the whole
     * order; otherwise the shared bitmaps are attached.
     */
    private void handlePrinterForDefaultKOT(Printer printer, List<Dish> orderItemList, List<Bitmap> bitmaps, boolean isTextOnlyPrinterEnabled) {
        if (isTextOnlyPrinterEnabled) {
            printer.setKitchenWiseItemLists(new ArrayList<>());
            printer.getKitchenWiseItemLists().add(orderItemList);
        } else {
            printer.setBitmaps(bitmaps);
        }
    }

    /**
     * Renders the customer receipt with the given config and prints it at once, using type 1 for a
     * customer bill and 8 otherwise, with no listener.
     */
    public void printReceipt(Context context, ResponsePrintSetup response, boolean isCustomerBill, Cart cart) {
        Bitmap bitmap = ReceiptBuilder.Companion.getInstance().getCustomerReceipt(context, cart, response, isCustomerBill);
        new PrintHelper(context).handlePrinting(isCustomerBill ? 1 : 8, bitmap, null);
    }

    /**
     * Fetches the print config, saves it to preferences, and downloads the logo if the config has
     * a URL. The logo is stored on disk and its directory saved before the listener gets the
     * config. A logo load failure or a Glide exception still hands the config to the listener. If
     * the config request fails, the config last saved in preferences is passed instead.
     */
    public void handleReceiptPrinting(Context context, PrintSetupReceivedListener listener) {
        try {
            ReceiptBuilder.Companion.getInstance().getPrintConfig(context, new HelperClass.ResponseListener<ResponsePrintSetup>() {
                @Override
                public void onSuccess(ResponsePrintSetup response) {
                    SharedPrefUtil.getInstance().setPrintConfig(context, response);
                    String logoUrl = response.getLogoUrl();
                    if (logoUrl != null) {
                        try {
                            Glide.with(context).load(logoUrl).into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    // Goes through the singleton because this code runs inside an
                                    // anonymous Glide target.
                                    String shopLogoLocalPath = Utils.getInstance().saveShopLogoToStorage(context, resource);
                                    SharedPrefUtil.getInstance().setShopLogoLocalPath(context, shopLogoLocalPath);
                                    Log.d("LOGO", "On Resource Ready");
                                    listener.onPrintSetupReceived(response);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    Log.d("LOGO", "On Load Failed");
                                    listener.onPrintSetupReceived(response);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onPrintSetupReceived(response);
                        }
                    } else {
                        listener.onPrintSetupReceived(response);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // The cached config may be missing if none was ever saved; the listener gets
                    // whatever preferences return.
                    ResponsePrintSetup printConfig = SharedPrefUtil.getInstance().getPrintConfig(context);
                    listener.onPrintSetupReceived(printConfig);
                }
            });
        } catch (Exception e) {
            Toasty.error(context, "Printing Failed", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            HelperClass.getInstance().saveExceptionToErrorLog(e);
        }
    }

    /**
     * Same config and logo handling as handleReceiptPrinting, but it renders the receipt itself.
     * The one-element array exists because the anonymous callbacks can only capture effectively
     * final locals, so they write the rendered bitmap into its slot. If the logo fails to load,
     * nothing is written.
     */
    public Bitmap handleReceiptPreview(Context context, boolean isCustomerBill, Cart cart) {
        final Bitmap[] bitmap = new Bitmap[1];
        ReceiptBuilder.Companion.getInstance().getPrintConfig(context, new HelperClass.ResponseListener<ResponsePrintSetup>() {
            @Override
            public void onSuccess(ResponsePrintSetup response) {
                SharedPrefUtil.getInstance().setPrintConfig(context, response);
                String logoUrl = response.getLogoUrl();
                if (logoUrl != null) {
                    Glide.with(context).load(logoUrl).into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            try {
                                String shopLogoLocalPath = Utils.getInstance().saveShopLogoToStorage(context, resource);
                                SharedPrefUtil.getInstance().setShopLogoLocalPath(context, shopLogoLocalPath);
                                // Rendering comes after the logo is saved, so the receipt builder
                                // can read it from disk.
                                bitmap[0] = ReceiptBuilder.Companion.getInstance().getCustomerReceipt(context, cart, response, isCustomerBill);
                            } catch (Exception e) {
                                HelperClass.getInstance().saveExceptionToErrorLog(e);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }
                    });
                } else {
                    bitmap[0] = ReceiptBuilder.Companion.getInstance().getCustomerReceipt(context, cart, response, isCustomerBill);
                }
            }

            @Override
            public void onFailure(String msg) {
                ResponsePrintSetup printConfig = SharedPrefUtil.getInstance().getPrintConfig(context);
                // Renders with the cached config when the config request fails.
                bitmap[0] = ReceiptBuilder.Companion.getInstance().getCustomerReceipt(context, cart, printConfig, isCustomerBill);
            }
        });

        return bitmap[0];
    }

    /**
     * Receives the print config from handleReceiptPrinting, whether it came fresh from the service
     * or from the cache.
     */
    public interface PrintSetupReceivedListener {
        void onPrintSetupReceived(ResponsePrintSetup response);
    }

    /**
     * True only when the stored business operation model equals 1.
     */
    public boolean isShopPayFirst(Context context) {
        return SharedPrefUtil.getInstance().getShopBusinessOperationModel(context)==1;
    }

    /**
     * Bluetooth scan and connect became runtime permissions on Android 12 (API 31), so nothing is
     * requested below that level. The context must be an Activity, and the result arrives with
     * request code 1.
     */
    public static void getRuntimePermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, 1);
        }
    }
    public MultipartBody.Part createMultipartBodyForFile(String selectedImagePath, String photoName) {
        MultipartBody.Part body = null;
        File file = new File(selectedImagePath);
        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

        body = MultipartBody.Part.createFormData(photoName, file.getName(), requestFile);
        return body;
    }


}
