/*
 * Callback signalling that a shift was received, without passing any data.
 */
package com.syvinor.restaurants.interfaces;

public interface ShiftRetrievedListener {

    void onShiftReceived();
}
