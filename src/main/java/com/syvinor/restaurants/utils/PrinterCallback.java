/*
 * Declares a pair of methods: one receives a result string and the other returns a string.
 */
package com.syvinor.restaurants.utils;

public interface PrinterCallback {

    void onReturnString(String result);

    String getResult();
}
