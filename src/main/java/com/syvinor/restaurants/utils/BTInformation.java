/*
 * Plain value holder pairing a Bluetooth device's name with its address.
 */
package com.syvinor.restaurants.utils;

public class BTInformation {
    private String btDeviceAddress;
    private String btDeviceName;

    /**
     * Takes the name first and the address second, the reverse of the order the fields are
     * declared in.
     */
    public BTInformation(String btDeviceName, String btDeviceAddress) {
        this.btDeviceAddress = btDeviceAddress;
        this.btDeviceName = btDeviceName;
    }

    public String getBtDeviceAddress() {
        return btDeviceAddress;
    }

    public void setBtDeviceAddress(String btDeviceAddress) {
        this.btDeviceAddress = btDeviceAddress;
    }

    public String getBtDeviceName() {
        return btDeviceName;
    }

    public void setBtDeviceName(String btDeviceName) {
        this.btDeviceName = btDeviceName;
    }
}
