/*
 * Callback fired, with no arguments, once a printer connection completes.
 */
package com.syvinor.restaurants.interfaces;

public interface PrinterConnectListener {
    void onPrinterConnected();
}
