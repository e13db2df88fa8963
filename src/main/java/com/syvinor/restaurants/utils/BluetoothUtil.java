package com.syvinor.restaurants.utils;

import android.bluetooth.BluetoothAdapter;

public class BluetoothUtil {

    /**
     * The device's Bluetooth adapter, or null when it has none.
     */
    public static BluetoothAdapter getBTAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }
}
