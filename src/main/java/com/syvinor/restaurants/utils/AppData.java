/*
 * Holds process-wide app state in two layers. Public static fields are read and written directly
 * by any code: menu data, cart, order and payment state, shop details, and flags such as
 * isNotificationClicked, which the messaging service sets. Shift, terminal and scheduler data are
 * instance fields, reached through the lazily created object from getInstance.
 * destroyAppDataInstance drops that object, so the next getInstance starts with those fields null
 * or false while the static fields keep their values.
 */
package com.syvinor.restaurants.utils;

import android.app.PendingIntent;

import com.syvinor.restaurants.models.Cart;
import com.syvinor.restaurants.models.MenuListItem;
import com.syvinor.restaurants.models.NewCategory;
import com.syvinor.restaurants.models.Requests.QueryAddFreeItem;
import com.syvinor.restaurants.models.Requests.QueryProcessOrder;
import com.syvinor.restaurants.models.Responses.ResponseMenuCategory;
import com.syvinor.restaurants.models.Responses.ResponsePayment;
import com.syvinor.restaurants.models.Shift;
import com.syvinor.restaurants.models.Terminal;

import java.util.List;

public class AppData {
    public static int CURRENT_ROLE = 2;
    public static List<ResponseMenuCategory> categories;
    public static List<MenuListItem> menuListItems;
    public static String token;
    public static int tempOrderId;
    /**
     * Backs getInstance. It is null until the first call and again after destroyAppDataInstance.
     */
    private static AppData appData;
    public static ResponsePayment responsePayment;
    public static int selected_tab;
    public static Cart cart;
    public static boolean isModified;
    public static boolean isBillGenerated;
    public static List<NewCategory> categoryList;
    public static String shopName;
    public static String shopAddress;
    public static String shopCurrency;
    public static boolean isNotificationClicked = false;
    public static String filterName;
    public static List<QueryAddFreeItem> freeItems;
    public static QueryProcessOrder queryProcessOrder;
    private Shift currentShift;
    private PendingIntent shiftSchedulerPendingIntent;
    private boolean cashCounterChangedToHost;
    private List<Terminal> terminals;
    private Terminal currentTerminal;
    private String currentShiftSaleDate;


    public static int RC_ENABLE_BT = 1001;

    /**
     * Creates the instance on the first call and returns that same object until
     * destroyAppDataInstance clears it.
     */
    public static AppData getInstance() {
        if (appData == null) {
            appData = new AppData();
        }
        return appData;
    }

    public Shift getCurrentShift() {
        return currentShift;
    }

    public void setCurrentShift(Shift currentShift) {
        this.currentShift = currentShift;
    }

    /**
     * This pair and getShiftSchedulerPendingIntent/setShiftSchedulerPendingIntent read and write
     * the same shiftSchedulerPendingIntent field, so each pair sees the value set through the
     * other.
     */
    public PendingIntent getSchedulerPendingIntent() {
        return shiftSchedulerPendingIntent;
    }

    public void setSchedulerPendingIntent(PendingIntent schedulerPendingIntent) {
        this.shiftSchedulerPendingIntent = schedulerPendingIntent;
    }

    public PendingIntent getShiftSchedulerPendingIntent() {
        return shiftSchedulerPendingIntent;
    }

    public void setShiftSchedulerPendingIntent(PendingIntent shiftSchedulerPendingIntent) {
        this.shiftSchedulerPendingIntent = shiftSchedulerPendingIntent;
    }

    public boolean isCashCounterChangedToHost() {
        return cashCounterChangedToHost;
    }

    public void setCashCounterChangedToHost(boolean cashCounterChangedToHost) {
        this.cashCounterChangedToHost = cashCounterChangedToHost;
    }

    public List<Terminal> getTerminals() {
        return terminals;
    }

    public void setTerminals(List<Terminal> terminals) {
        this.terminals = terminals;
    }

    public Terminal getCurrentTerminal() {
        return currentTerminal;
    }

    public void setCurrentTerminal(Terminal currentTerminal) {
        this.currentTerminal = currentTerminal;
    }

    public String getCurrentShiftSaleDate() {
        return currentShiftSaleDate;
    }

    public void setCurrentShiftSaleDate(String currentShiftSaleDate) {
        this.currentShiftSaleDate = currentShiftSaleDate;
    }

    /**
     * Only the instance-level shift, terminal and scheduler data are discarded; no static field is
     * reset here.
     */
    public static void destroyAppDataInstance() {
        AppData.appData = null;
    }
}
