/*
 * Holds what a login returns: the session token, the shop's branding, the signed-in user, the
 * kitchens, and the shift and terminal state. Gson fills it from the reply, and only Kitchen can
 * be changed afterwards, through its title and printer setters. The shift and terminal fields
 * carry the same keys as ResponseUserShiftTerminalList.
 */
package com.syvinor.restaurants.models;

import com.google.gson.annotations.SerializedName;
import com.syvinor.restaurants.models.Others.Printer;

import java.util.List;

/**
 * The data of a login or switch-user reply.
 */
public class LoginResponseData {

    /**
     * Read only through getToken; Gson leaves it null when the key is missing, as it does for
     * every object field in this class.
     */
    @SerializedName("token")
    private String token;

    @SerializedName("shopTitle")
    private String shopTitle;

    @SerializedName("address")
    private String address;

    @SerializedName("logo")
    private String logo;

    @SerializedName("receiptLogoUrl")
    private String receiptLogoUrl;

    /**
     * A boolean missing from the reply reads as false, so an absent flag leaves the receipt logo
     * off.
     */
    @SerializedName("isReceiptLogoEnabled")
    private boolean isReceiptLogoEnabled;

    @SerializedName("user")
    private User user;

    @SerializedName("isCashCounter")
    private boolean isCashCounter;

    /**
     * Kept as the raw int the server sends; this class does no mapping of the value to names.
     */
    @SerializedName("businessOperationModel")
    private int businessOperationModel;

    @SerializedName("kitchenList")
    private List<Kitchen> kitchenList;

    @SerializedName("isTableTypeEnabled")
    private boolean isTableTypeEnabled;

    /**
     * Goes with shift, terminal, terminals and saleDate below; all five keys match those of
     * ResponseUserShiftTerminalList.
     */
    @SerializedName("isShiftAssigned")
    private boolean isShiftAssigned;

    @SerializedName("shift")
    private Shift shift;

    @SerializedName("terminal")
    private Terminal terminal;

    @SerializedName("terminals")
    private List<Terminal> terminals;

    @SerializedName("saleDate")
    private String saleDate;

    public String getToken() {
        return token;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public String getAddress() {
        return address;
    }

    public String getLogo() {
        return logo;
    }

    public String getReceiptLogoUrl() {
        return receiptLogoUrl;
    }

    public boolean isReceiptLogoEnabled() {
        return isReceiptLogoEnabled;
    }

    public User getUser() {
        return user;
    }

    public boolean isCashCounter() {
        return isCashCounter;
    }

    public int getBusinessOperationModel() {
        return businessOperationModel;
    }

    public List<Kitchen> getKitchenList() {
        return kitchenList;
    }

    public boolean isTableTypeEnabled() {
        return isTableTypeEnabled;
    }

    public boolean isShiftAssigned() {
        return isShiftAssigned;
    }

    public Shift getShift() {
        return shift;
    }

    public Terminal getTerminal() {
        return terminal;
    }

    public List<Terminal> getTerminals() {
        return terminals;
    }

    public String getSaleDate() {
        return saleDate;
    }

    /**
     * The signed-in user's name, email and profile image, all read-only after parsing.
     */
    public static class User {

        @SerializedName("name")
        private String name;

        @SerializedName("email")
        private String email;

        @SerializedName("profileImage")
        private String profileImage;

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getProfileImage() {
            return profileImage;
        }
    }

    /**
     * A kitchen of the shop. The printer is chosen on the device and kept only in the saved
     * kitchen list; the server does not send it.
     */
    public static class Kitchen {

        @SerializedName("id")
        private int id;

        @SerializedName("title")
        private String title;

        /**
         * Has no SerializedName, so Gson uses the field name printer as its key when the kitchen
         * list is saved and read back.
         */
        private Printer printer;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Printer getPrinter() {
            return printer;
        }

        public void setPrinter(Printer printer) {
            this.printer = printer;
        }
    }
}
