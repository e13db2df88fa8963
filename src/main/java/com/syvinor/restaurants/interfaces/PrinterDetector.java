/*
 * Callback for a single detected Bluetooth printer; implementations may throw checked exceptions.
 */
package com.syvinor.restaurants.interfaces;

import android.bluetooth.BluetoothDevice;

public interface PrinterDetector {
    void onPrinterDetected(BluetoothDevice bluetoothPrinter) throws Exception;
}
