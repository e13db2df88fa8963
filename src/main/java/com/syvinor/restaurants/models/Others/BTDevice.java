package com.syvinor.restaurants.models.Others;

/**
 * A paired Bluetooth printer, saved with Gson in the preferences; the field names are the stored
 * keys.
 */
public class BTDevice {
    private String deviceName, macAddress, customDeviceName;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getCustomDeviceName() {
        return customDeviceName;
    }

    public void setCustomDeviceName(String customDeviceName) {
        this.customDeviceName = customDeviceName;
    }
}
