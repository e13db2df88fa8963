/*
 * Callback that receives a list of detected Bluetooth printers together.
 */
package com.syvinor.restaurants.interfaces;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public interface MultiplePrinterDetector {
    void onMultiplePrintersDetected(List<BluetoothDevice> printers);
}
