/*
 * Keeps the app's settings and cached data in two private SharedPreferences files through one
 * lazily created shared object. Each getter opens the file, reads one key and falls back to a
 * fixed default. Each setter writes one key and commits with apply(). Lists and config objects are
 * stored as Gson JSON strings and parsed back on read, using a TypeToken for generic lists.
 * deleteAllSharedPrefs wipes the main file but keeps the landscape flag and sets the
 * updates-dialog flag. The credentials file is never cleared by this class.
 */
package com.syvinor.restaurants.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvinor.restaurants.models.LoginResponseData;
import com.syvinor.restaurants.models.NewCategory;
import com.syvinor.restaurants.models.Others.BTDevice;
import com.syvinor.restaurants.models.Responses.ResponsePrintSetup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SharedPrefUtil {

    /**
     * Main preferences file for shop info, printer setup, print and display flags, the cached menu
     * and shift stamps; deleteAllSharedPrefs clears it.
     */
    private String PREF_INFO = "TMO";

    /**
     * Separate file for email, password and developer URL, so these values outlive
     * deleteAllSharedPrefs.
     */
    private String PREF_CRED = "TMO_CRED";

    /**
     * The one instance handed out by getInstance. It holds no Context, so every method takes one
     * as a parameter.
     */
    private static SharedPrefUtil sharedPrefUtil;

    /**
     * Gson used by getCashPrinter, setPrintConfig and getPrintConfig; the other JSON methods
     * create their own Gson instances.
     */
    private Gson gson;

    /**
     * Private so that objects come only from getInstance.
     */
    private SharedPrefUtil() {
        gson = new Gson();
    }

    /**
     * The first call creates the instance and every later call returns that same object.
     */
    public static SharedPrefUtil getInstance() {
        if (sharedPrefUtil == null) {
            sharedPrefUtil = new SharedPrefUtil();
        }
       return sharedPrefUtil;
    }

    /**
     * Writes the key that hasShownWhatsNewDialog reads, despite the differing method names.
     * deleteAllSharedPrefs also sets it to true after its wipe.
     */
    public void setHasShownUpdatesDialog(Context context, boolean hasShownUpdatesDialog) {
        SharedPreferences tmoPreferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor pisacaSharedPrefInfoEditor = tmoPreferences.edit();
        pisacaSharedPrefInfoEditor.putBoolean("hasShownUpdatesDialog", hasShownUpdatesDialog);
        pisacaSharedPrefInfoEditor.apply();
    }

    /**
     * False until setHasShownUpdatesDialog has stored a value.
     */
    public boolean hasShownWhatsNewDialog(Context context) {
        SharedPreferences tmoPreferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return tmoPreferences.getBoolean("hasShownUpdatesDialog",false);
    }

    /**
     * Null when no token has been stored or after deleteAllSharedPrefs, since the token lives in
     * the main file.
     */
    public String getApiToken(Context context) {
        SharedPreferences tmoPreferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return tmoPreferences.getString("apiToken", null);
    }

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so a
     * getApiToken call right after sees the new value.
     */
    public void setApiToken(Context context, String apiToken) {
        SharedPreferences tmoPreferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor pisacaSharedPrefInfoEditor = tmoPreferences.edit();
        pisacaSharedPrefInfoEditor.putString("apiToken", apiToken);
        pisacaSharedPrefInfoEditor.apply();
    }

    /**
     * Null when absent; shares the main file, so it is erased by deleteAllSharedPrefs.
     */
    public String getUserName(Context context) {
        SharedPreferences tmoPreferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return tmoPreferences.getString("user_name", null);
    }

    public void setUserName(Context context, String userName) {
        SharedPreferences tmoPreferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor pisacaSharedPrefInfoEditor = tmoPreferences.edit();
        pisacaSharedPrefInfoEditor.putString("user_name", userName);
        pisacaSharedPrefInfoEditor.apply();
    }

    /**
     * Null until setUserProfileImagePath stores a path.
     */
    public String getUserProfileImagePath(Context context) {
        SharedPreferences tmoPreferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return tmoPreferences.getString("user_profile_img", null);
    }

    public void setUserProfileImagePath(Context context, String userProfileImagePath) {
        SharedPreferences tmoPreferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor pisacaSharedPrefInfoEditor = tmoPreferences.edit();
        pisacaSharedPrefInfoEditor.putString("user_profile_img", userProfileImagePath);
        pisacaSharedPrefInfoEditor.apply();
    }

    /**
     * Goes to the credentials file rather than the main one, so the email is kept when
     * deleteAllSharedPrefs runs.
     */
    public void setEmail(Context context, String email) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_CRED, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("email", email);
        editor.apply();
    }

    /**
     * Null when no email has been saved.
     */
    public String getEmail(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_CRED, Context.MODE_PRIVATE);
        return preferences.getString("email", null);
    }

    /**
     * Stored next to the email in the credentials file under the key "password"; getPassword
     * returns null until this runs.
     */
    public void setPassword(Context context, String password) {
        //this method is violating cybersecurity, solutions such as Encrypted Shared Pref or keyStore can be used
        SharedPreferences preferences = context.getSharedPreferences(PREF_CRED, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("password", password);
        editor.apply();
    }

    public String getPassword(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_CRED, Context.MODE_PRIVATE);
        return preferences.getString("password", null);
    }

    /**
     * Null default, unlike the printer getters, which default to an empty string.
     */
    public String getShopAddress(Context context) {
        SharedPreferences tmoPreferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return tmoPreferences.getString("address", null);
    }

    public void setShopAddress(Context context, String address) {
        SharedPreferences tmoPreferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor tmoPreferencesEditor = tmoPreferences.edit();
        tmoPreferencesEditor.putString("address", address);
        tmoPreferencesEditor.apply();
    }

    /**
     * Null until setShopName runs.
     */
    public String getShopName(Context context) {
        SharedPreferences tmoPreferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return tmoPreferences.getString("shopName", null);
    }

    public void setShopName(Context context, String shopName) {
        SharedPreferences tmoPreferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor tmoPreferencesEditor = tmoPreferences.edit();
        tmoPreferencesEditor.putString("shopName", shopName);
        tmoPreferencesEditor.apply();
    }

    /**
     * Reads the "shopLogo" key that setShopLogo writes; the getter and setter names differ but the
     * key matches.
     */
    public String getLogo(Context context) {
        SharedPreferences tmoPreferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return tmoPreferences.getString("shopLogo", null);
    }


    /**
     * Stores the remote logo value; setShopLogoLocalPath keeps the local path under a separate
     * key.
     */
    public void setShopLogo(Context context, String logoURL) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor pisacaSharedPrefInfoEditor = shopSharedPrefInfo.edit();
        pisacaSharedPrefInfoEditor.putString("shopLogo", logoURL);
        pisacaSharedPrefInfoEditor.apply();
    }

    /**
     * Stored as a plain int; the meaning of each value is decided by the callers.
     */
    public void setShopBusinessOperationModel(Context context, int businessOperationModel) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor pisacaSharedPrefInfoEditor = shopSharedPrefInfo.edit();
        pisacaSharedPrefInfoEditor.putInt("businessOperationModel", businessOperationModel);
        pisacaSharedPrefInfoEditor.apply();
    }

    /**
     * 0 when nothing has been stored.
     */
    public int getShopBusinessOperationModel(Context context) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return shopSharedPrefInfo.getInt("businessOperationModel", 0);
    }

    /**
     * Overwrites any earlier id; only one temporary order id is kept.
     */
    public void setTempOrderId(Context context, int tempOrderId) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor pisacaSharedPrefInfoEditor = shopSharedPrefInfo.edit();
        pisacaSharedPrefInfoEditor.putInt("tempOrderId", tempOrderId);
        pisacaSharedPrefInfoEditor.apply();
    }

    /**
     * -1 when nothing is stored, so a caller can tell that state apart from any stored
     * non-negative id.
     */
    public int getTempOrderId(Context context) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return shopSharedPrefInfo.getInt("tempOrderId", -1);
    }

    /**
     * Serializes the whole printer object to JSON with a fresh Gson and the explicit class. It is
     * a separate record from the MAC and name kept by setCashPrinterMAC and setCashPrinterName.
     */
    public void saveCashPrinter(Context context, BTInformation btInformation) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor pisacaSharedPrefInfoEditor = shopSharedPrefInfo.edit();
        pisacaSharedPrefInfoEditor.putString("cash_printer", new Gson().toJson(btInformation, BTInformation.class));
        pisacaSharedPrefInfoEditor.apply();
    }

    /**
     * The empty-string default marks that nothing was saved, and null is returned in that case.
     * Otherwise the JSON is parsed back into a BTInformation with the shared Gson.
     */
    public BTInformation getCashPrinter(Context context) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        String btInflo = shopSharedPrefInfo.getString("cash_printer", "");
        if (!btInflo.isEmpty()) {
            return gson.fromJson(btInflo, BTInformation.class);
        } else {
            return null;
        }
    }
    /**
     * Independent of the object saved by saveCashPrinter. Writing one does not update the other.
     */
    public void setCashPrinterMAC(Context context, String cashPrinterMAC) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor pisacaSharedPrefInfoEditor = shopSharedPrefInfo.edit();
        pisacaSharedPrefInfoEditor.putString("cash_printer_mac", cashPrinterMAC);
        pisacaSharedPrefInfoEditor.apply();
    }

    /**
     * Empty string, not null, when no MAC is stored.
     */
    public String getCashPrinterMAC(Context context) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return shopSharedPrefInfo.getString("cash_printer_mac", "");
    }

    public void setCashPrinterName(Context context, String cashPrinterName) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor pisacaSharedPrefInfoEditor = shopSharedPrefInfo.edit();
        pisacaSharedPrefInfoEditor.putString("cash_printer_name", cashPrinterName);
        pisacaSharedPrefInfoEditor.apply();
    }

    public String getCashPrinterName(Context context) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return shopSharedPrefInfo.getString("cash_printer_name", "");
    }

    /**
     * The MAC goes under the key "kitchen_printer", not a "_mac" key. The printer name is kept
     * separately under "kitchen_printer_name".
     */
    public void setKitchenPrinterMAC(Context context, String kitchenPrinterMAC) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor pisacaSharedPrefInfoEditor = shopSharedPrefInfo.edit();
        pisacaSharedPrefInfoEditor.putString("kitchen_printer", kitchenPrinterMAC);
        pisacaSharedPrefInfoEditor.apply();
    }

    /**
     * Empty string when no kitchen printer is stored.
     */
    public String getKitchenPrinterMAC(Context context) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return shopSharedPrefInfo.getString("kitchen_printer", "");
    }

    public void setKitchenPrinterName(Context context, String kitchenPrinterName) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor pisacaSharedPrefInfoEditor = shopSharedPrefInfo.edit();
        pisacaSharedPrefInfoEditor.putString("kitchen_printer_name", kitchenPrinterName);
        pisacaSharedPrefInfoEditor.apply();
    }

    public String getKitchenPrinterName(Context context) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return shopSharedPrefInfo.getString("kitchen_printer_name", "");
    }

    /**
     * This auto-print flag and the KOT and receipt flags below are separate keys. Each reads false
     * until it is set.
     */
    public void setAutoPrintBillEnabled(Context context, boolean isEnabled) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor pisacaSharedPrefInfoEditor = shopSharedPrefInfo.edit();
        pisacaSharedPrefInfoEditor.putBoolean("autoPrintBillEnabled", isEnabled);
        pisacaSharedPrefInfoEditor.apply();
    }

    public boolean isAutoPrintBillEnabled(Context context) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return shopSharedPrefInfo.getBoolean("autoPrintBillEnabled", false);
    }

    public void setAutoPrintKOTEnabled(Context context, boolean isEnabled) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor pisacaSharedPrefInfoEditor = shopSharedPrefInfo.edit();
        pisacaSharedPrefInfoEditor.putBoolean("autoPrintKOTEnabled", isEnabled);
        pisacaSharedPrefInfoEditor.apply();
    }


    public boolean isAutoPrintKOTEnabled(Context context) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return shopSharedPrefInfo.getBoolean("autoPrintKOTEnabled", false);
    }

    public void setAutoPrintReceiptEnabled(Context context, boolean isEnabled) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor pisacaSharedPrefInfoEditor = shopSharedPrefInfo.edit();
        pisacaSharedPrefInfoEditor.putBoolean("autoPrintReceiptEnabled", isEnabled);
        pisacaSharedPrefInfoEditor.apply();
    }

    public boolean isAutoPrintReceiptEnabled(Context context) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return shopSharedPrefInfo.getBoolean("autoPrintReceiptEnabled", false);
    }

    /**
     * The only setting that deleteAllSharedPrefs carries across its wipe.
     */
    public void setLandscapeModeEnabled(Context context, boolean isEnabled) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor pisacaSharedPrefInfoEditor = shopSharedPrefInfo.edit();
        pisacaSharedPrefInfoEditor.putBoolean("isLandscape", isEnabled);
        pisacaSharedPrefInfoEditor.apply();
    }

    public boolean isLandscapeModeEnabled(Context context) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return shopSharedPrefInfo.getBoolean("isLandscape", false);
    }

    /**
     * A change-calculation toggle read back by isChangeCalcEnabled, false by default.
     */
    public void setChangeCalcStatus(Context context, boolean isEnabled) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor pisacaSharedPrefInfoEditor = shopSharedPrefInfo.edit();
        pisacaSharedPrefInfoEditor.putBoolean("change_calc", isEnabled);
        pisacaSharedPrefInfoEditor.apply();
    }

    public boolean isChangeCalcEnabled(Context context) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return shopSharedPrefInfo.getBoolean("change_calc", false);
    }

    /**
     * The key is "cash_counter"; isCashCounter returns false when it is unset.
     */
    public void setCashCounter(Context context, boolean isEnabled) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor pisacaSharedPrefInfoEditor = shopSharedPrefInfo.edit();
        pisacaSharedPrefInfoEditor.putBoolean("cash_counter", isEnabled);
        pisacaSharedPrefInfoEditor.apply();
    }

    public boolean isCashCounter(Context context) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return shopSharedPrefInfo.getBoolean("cash_counter", false);
    }



    /**
     * Key "change_provided"; false when unset.
     */
    public void setChangeProvided(Context context, boolean isEnabled) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor pisacaSharedPrefInfoEditor = shopSharedPrefInfo.edit();
        pisacaSharedPrefInfoEditor.putBoolean("change_provided", isEnabled);
        pisacaSharedPrefInfoEditor.apply();
    }

    public boolean isChangeProvided(Context context) {
        SharedPreferences shopSharedPrefInfo = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return shopSharedPrefInfo.getBoolean("change_provided", false);
    }

    /**
     * Wipes the main file while keeping the landscape choice. Email, password and developer URL
     * survive because they live in the credentials file.
     */
    public void deleteAllSharedPrefs(Context context) {
        // Read before the clear, because the clear erases this key as well.
        boolean decision = isLandscapeModeEnabled(context);
        SharedPreferences tmoSharedPref = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor pisacaSharedPrefInfoEditor = tmoSharedPref.edit();
        // Inside this editor the clear is applied in memory before its commit, so the two setter
        // calls below, each using a new editor, write on top of the emptied file.
        pisacaSharedPrefInfoEditor.clear();
        pisacaSharedPrefInfoEditor.apply();
        // Puts back the landscape value that was read before the wipe.
        setLandscapeModeEnabled(context, decision);
        // After a wipe hasShownWhatsNewDialog returns true instead of its false default.
        setHasShownUpdatesDialog(context, true);
    }

    /**
     * Kept in the credentials file, so it survives deleteAllSharedPrefs; getDeveloperURL gives an
     * empty string when unset.
     */
    public void setDeveloperURL(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_CRED, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("developer_url", url);
        editor.apply();
    }

    public String getDeveloperURL(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_CRED, Context.MODE_PRIVATE);
        return preferences.getString("developer_url", "");
    }

    /**
     * Local file path of the logo, separate from the "shopLogo" value; the getter defaults to an
     * empty string.
     */
    public void setShopLogoLocalPath(Context context, String logoPath) {
        SharedPreferences tmoPreferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = tmoPreferences.edit();
        editor.putString("shop_logo_path", logoPath);
        editor.apply();
    }

    public String getShopLogoLocalPath(Context context) {
        SharedPreferences tmoPreferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return tmoPreferences.getString("shop_logo_path", "");
    }

    /**
     * Stored under the short key "should_print"; getShouldPrintLogo returns false when unset.
     */
    public void setShouldPrintLogo(Context context, boolean shouldPrint) {
        SharedPreferences tmoPreferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = tmoPreferences.edit();
        editor.putBoolean("should_print", shouldPrint);
        editor.apply();
    }

    public boolean getShouldPrintLogo(Context context) {
        SharedPreferences tmoPreferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return tmoPreferences.getBoolean("should_print", false);
    }

    /**
     * The shared Gson turns the response object into one JSON string, replacing any earlier
     * config.
     */
    public void setPrintConfig(Context context, ResponsePrintSetup responsePrintSetup) {
        SharedPreferences tmoPreferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = tmoPreferences.edit();
        editor.putString("print_setup", gson.toJson(responsePrintSetup));
        editor.apply();
    }

    /**
     * When nothing is stored, the empty-string default goes to Gson, which returns null for empty
     * input. Callers therefore get null rather than an empty config.
     */
    public ResponsePrintSetup getPrintConfig(Context context) {
        SharedPreferences tmoPreferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return gson.fromJson(tmoPreferences.getString("print_setup", ""), ResponsePrintSetup.class);
    }

    /**
     * The whole category list is stored as one JSON string, replacing the previous cache in full.
     */
    public void cacheMenu(Context context, List<NewCategory> menu) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = preferences.edit();
        prefEditor.putString("menu", new Gson().toJson(menu));
        prefEditor.apply();
    }

    /**
     * Returns an empty list rather than null when no menu is cached. Gson yields null for the
     * empty-string default.
     */
    public List<NewCategory> getCachedMenu(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the ArrayList<NewCategory> element type, which
        // erasure would otherwise lose, so Gson builds NewCategory objects.
        Type type = new TypeToken<ArrayList<NewCategory>>() {}.getType();
        List<NewCategory> list = gson.fromJson(preferences.getString("menu", ""), type);
        if (list != null) {
            return list;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * The time string is stored as given; no format is checked here.
     */
    public void setMenuLastUpdated(Context context, String time) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("lastTimeUpdated", time);
        editor.apply();
    }

    /**
     * Any exception while reading gives an empty string. One case is a non-String value stored
     * under this key, where getString throws ClassCastException.
     */
    public String getMenuLastUpdated(Context context) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
            return preferences.getString("lastTimeUpdated", "");
        } catch (Exception ex) {
            return "";
        }
    }


    /**
     * getFontScaleFactor returns 0 when no factor has been stored.
     */
    public void setFontScaleFactor(Context context, int scaleFactor) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("scaleFactor", scaleFactor);
        editor.apply();
    }

    public int getFontScaleFactor(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return preferences.getInt("scaleFactor", 0);
    }

    /**
     * Stores the index of the selected receipt-size choice; getReceiptSize falls back to index 1
     * when unset.
     */
    public void saveReceiptSizePreference(Context context, int selectedItemIndex) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("receipt_size", selectedItemIndex);
        editor.apply();
    }

    public int getReceiptSize(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return preferences.getInt("receipt_size", 1);
    }


    /**
     * The key is "seekbar_progress" despite the method name; getKitchenFontSize defaults to 3.
     */
    public void saveKitchenFontSize(Context context, int kitchenFontSize) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("seekbar_progress", kitchenFontSize);
        editor.apply();
    }

    public int getKitchenFontSize(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return preferences.getInt("seekbar_progress", 3);
    }

    /**
     * Alert-playing flag, false until saved.
     */
    public void saveAlertPreference(Context context, boolean shouldPlay) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("shouldPlayAlert", shouldPlay);
        editor.apply();
    }

    public boolean getAlertPreference(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return preferences.getBoolean("shouldPlayAlert", false);
    }

    /**
     * Text-only printing flag, false until saved.
     */
    public void saveTextOnlyPrintPreference(Context context, boolean shouldPrintTextOnly) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("shouldTextPrint", shouldPrintTextOnly);
        editor.apply();
    }

    public boolean getTextOnlyPrintPreference(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return preferences.getBoolean("shouldTextPrint", false);
    }

    /**
     * False when the flag has never been saved.
     */
    public boolean isOrderIdentificationTypeTable(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return preferences.getBoolean("isOrderIdentificationTable", false);
    }

    public void saveOrderIdentificationTypeTable(Context context, boolean isOrderIdentificationTypeTable) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isOrderIdentificationTable", isOrderIdentificationTypeTable);
        editor.apply();
    }

    /**
     * The kitchen list is serialized to JSON as a whole and replaces any earlier list.
     */
    public void setKitchenWisePrinterList(Context context, List<LoginResponseData.Kitchen> kitchens) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("kitchen_list", new Gson().toJson(kitchens));
        editor.apply();
    }

    /**
     * Parses with a TypeToken for the generic list. Null, as when nothing is saved, becomes an
     * empty list.
     */
    public List<LoginResponseData.Kitchen> getKitchenWisePrinterList(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        List<LoginResponseData.Kitchen> list = new Gson().fromJson(preferences.getString("kitchen_list", ""), new TypeToken<ArrayList<LoginResponseData.Kitchen>>() {}.getType());
        return (list != null ? list : new ArrayList<>());
    }

    /**
     * Stores the printer list as JSON under "printer_list", separate from the single kitchen
     * printer MAC and name.
     */
    public void setKitchenPrinterList(Context context, List<BTDevice> printersList) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("printer_list", new Gson().toJson(printersList));
        editor.apply();
    }

    /**
     * Same empty-list fallback as getKitchenWisePrinterList when no list is stored.
     */
    public List<BTDevice> getKitchenPrinterList(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        List<BTDevice> list = new Gson().fromJson(preferences.getString("printer_list", ""), new TypeToken<ArrayList<BTDevice>>() {}.getType());
        return (list != null ? list: new ArrayList<>());
    }

    /**
     * ShiftManager.extendShift writes this as "yyyy-MM-dd HH:mm:ss". It lives in the main file, so
     * deleteAllSharedPrefs removes it.
     */
    public void setLastExtendedTime(Context context, String extendedShift) {
        SharedPreferences shiftSharedPrefs = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shiftSharedPrefs.edit();
        editor.putString("lastExtendedTime", extendedShift);
        editor.apply();
    }

    /**
     * An empty result tells ShiftManager.setAlarmForShift that the shift was not extended, so it
     * counts from the shift's start time.
     */
    public String getLastExtendedTime(Context context) {
        SharedPreferences shiftSharedPrefs = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return shiftSharedPrefs.getString("lastExtendedTime", "");
    }

    /**
     * Sale date string for the current shift, stored as given; the getter defaults to an empty
     * string.
     */
    public void setCurrentShiftSaleDate(Context context, String saleDate) {
        SharedPreferences shiftSharedPrefs = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shiftSharedPrefs.edit();
        editor.putString("currentShiftSaleDate", saleDate);
        editor.apply();
    }

    public String getCurrentShiftSaleDate(Context context) {
        SharedPreferences shiftSharedPrefs = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return shiftSharedPrefs.getString("currentShiftSaleDate", "");
    }

    /**
     * Host flag; hasContinuedAsHost returns false when unset.
     */
    public void saveContinuedAsHost(Context context, boolean continuedAsHost) {
        SharedPreferences continuedAsHostSharedPrefs = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = continuedAsHostSharedPrefs.edit();
        editor.putBoolean("continued_as_host", continuedAsHost);
        editor.apply();
    }

    public boolean hasContinuedAsHost(Context context) {
        SharedPreferences continuedAsHostSharedPrefs = context.getSharedPreferences(PREF_INFO, Context.MODE_PRIVATE);
        return continuedAsHostSharedPrefs.getBoolean("continued_as_host", false);
    }
}
