/*
 * Holds the user's shift and terminal state with a numeric status and the sale date as text. All
 * fields are read-only after Gson fills them.
 */
package com.syvinor.restaurants.models.Responses;

import com.google.gson.annotations.SerializedName;
import com.syvinor.restaurants.models.Shift;
import com.syvinor.restaurants.models.Terminal;

import java.util.List;

/**
 * The user's shift state: the open shift and terminal when assigned, else the shift to start and
 * the free terminals.
 */
public class ResponseUserShiftTerminalList {

    @SerializedName("status")
    private int status;

    /**
     * Reads as false when missing from the reply. This key, together with the shift, terminal,
     * terminals and saleDate keys, also appears in LoginResponseData.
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

    public int getStatus() {
        return status;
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
}
