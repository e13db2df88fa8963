/*
 * Static helpers that check whether the active network is connected and ask the system to switch
 * Wi-Fi on.
 */
package com.syvinor.restaurants.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = ((ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE));
        // A null active network means no connection, so false is returned before isConnected is
        // called.
        return manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isConnected();
    }

    public static void enableWifi(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The boolean result of this request is ignored, so callers cannot tell whether Wi-Fi was
        // enabled.
        wifiManager.setWifiEnabled(true);

    }
}
