/*
 * Eagerly created singleton with no fields or behaviour beyond returning its instance.
 */
package com.syvinor.restaurants.utils;

public class IntentHelper {
    private static final IntentHelper ourInstance = new IntentHelper();

    static IntentHelper getInstance() {
        return ourInstance;
    }

    private IntentHelper() {
    }
}
