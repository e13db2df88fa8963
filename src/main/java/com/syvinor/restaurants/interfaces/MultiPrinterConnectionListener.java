/*
 * Callback that receives the list of connected Bluetooth printers at once.
 */
package com.syvinor.restaurants.interfaces;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public interface MultiPrinterConnectionListener {

    void onMultiplePrintersConnected(List<BluetoothDevice> bluetoothPrinters);

}
