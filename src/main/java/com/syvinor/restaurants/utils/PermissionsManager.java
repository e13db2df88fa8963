/*
 * Static checks that report whether the app currently holds one runtime permission: Bluetooth,
 * Bluetooth admin, Bluetooth scan, Bluetooth connect or exact-alarm scheduling. Each public method
 * passes one manifest permission string to a shared private helper. The helper compares
 * ContextCompat.checkSelfPermission with PERMISSION_GRANTED.
 */
package com.syvinor.restaurants.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionsManager {
    public static boolean isBluetoothPermitted(Context context) {
        return checkPermissionGranted(context, Manifest.permission.BLUETOOTH);
    }

    public static boolean isBluetoothAdminPermissionProvided(Context context) {
        return checkPermissionGranted(context, Manifest.permission.BLUETOOTH_ADMIN);
    }
    public static boolean isExactAlarmPermitted(Context context) {
        return checkPermissionGranted(context, Manifest.permission.SCHEDULE_EXACT_ALARM);
    }
    /**
     * Any state other than granted, denied included, gives false. It only reads the current grant
     * and never asks the user.
     */
    private static boolean checkPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
    public static boolean btScanIsPermitted(Context context) {
        return checkPermissionGranted(context, Manifest.permission.BLUETOOTH_SCAN);
    }

    public static boolean btConnectIsPermitted(Context context) {
        return checkPermissionGranted(context, Manifest.permission.BLUETOOTH_CONNECT);
    }
}
