/*
 * Holds the settings and print payload for one printer: its MAC address and custom display name,
 * two role flags, a bill-and-KOT flag, the rendered bitmaps and two nested lists of Dish objects.
 * The class has only constructors, getters and setters, with no checks or copying. Each setter
 * stores the reference it is given, so later changes to a passed list show through the getter.
 */
package com.syvinor.restaurants.models.Others;

import android.graphics.Bitmap;

import com.syvinor.restaurants.models.Dish;

import java.util.List;

public class Printer {
    private String macAddress,customDeviceName;
    private boolean isSelectedForPrinting,isCashPrinter;//which printer is selected for KOT and cash printing
    private boolean printBillAndKOT;
    private List<Bitmap> bitmaps;//generated KOT and bill images
    private List<List<Dish>> kitchenItemLists,kitchenWiseChangeLists;

    /**
     * Leaves both strings and all lists null and every flag false, so callers must set the address
     * and name before using them.
     */
    public Printer(){

    }

    /**
     * The selection and cash flags stay false until set, so a printer built this way is not chosen
     * for either role.
     */
    public Printer(String macAddress,String customDeviceName){
        this.macAddress = macAddress;
        this.customDeviceName = customDeviceName;
    }

    public Printer(String macAddress,String customDeviceName,boolean isSelectedForPrinting, boolean isCashPrinter){
        this.macAddress = macAddress;
        this.customDeviceName = customDeviceName;
        this.isSelectedForPrinting = isSelectedForPrinting;
        this.isCashPrinter = isCashPrinter;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getCustomDeviceName() {
        return customDeviceName;
    }

    public void setCustomDeviceName(String customDeviceName) {
        this.customDeviceName = customDeviceName;
    }

    public boolean isSelectedForPrinting() {
        return isSelectedForPrinting;
    }

    /**
     * The parameter name differs, but it sets the same selection flag that isSelectedForPrinting
     * reads.
     */
    public void setSelectedForPrinting(boolean approvedForPrinting) {
        isSelectedForPrinting = approvedForPrinting;
    }

    public boolean isCashPrinter() {
        return isCashPrinter;
    }

    public void setCashPrinter(boolean cashPrinter) {
        isCashPrinter = cashPrinter;
    }

    public boolean isPrintBillAndKOT() {
        return printBillAndKOT;
    }

    public void setPrintBillAndKOT(boolean printBillAndKOT) {
        this.printBillAndKOT = printBillAndKOT;
    }

    public List<Bitmap> getBitmaps() {
        return bitmaps;
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    /**
     * The getter and setter names say kitchen-wise, but both read and write the kitchenItemLists
     * field; each inner list holds Dish objects and the outer list groups them.
     */
    public List<List<Dish>> getKitchenWiseItemLists() {
        return kitchenItemLists;
    }

    public void setKitchenWiseItemLists(List<List<Dish>> kitchenItemLists) {
        this.kitchenItemLists = kitchenItemLists;
    }

    /**
     * A nested list of Dish objects kept separately from the item lists, so the two can be set and
     * read independently.
     */
    public List<List<Dish>> getKitchenWiseChangeLists() {
        return kitchenWiseChangeLists;
    }

    public void setKitchenWiseChangeLists(List<List<Dish>> kitchenWiseChangeLists) {
        this.kitchenWiseChangeLists = kitchenWiseChangeLists;
    }
}
