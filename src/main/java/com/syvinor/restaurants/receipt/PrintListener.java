/*
 * Callback contract for reporting whether a print job finished or failed.
 */
package com.syvinor.restaurants.receipt;

public interface PrintListener {

    void onPrintComplete();
    void onPrintFailed();
}
