/*
 * Starts a shift by sending a shift id and a terminal id, both ints that default to 0.
 */
package com.syvinor.restaurants.models.Requests;

import com.google.gson.annotations.SerializedName;

public class RequestStartShift {

    @SerializedName("shiftId")
    private int shiftId;

    public int getShiftId() {
        return shiftId;
    }

    public void setShiftId(int shiftId) {
        this.shiftId = shiftId;
    }

    public int getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(int terminalId) {
        this.terminalId = terminalId;
    }

    /**
     * Declared after its accessors, which Java allows, and mapped to the key terminalId.
     */
    @SerializedName("terminalId")
    private int terminalId;
}
