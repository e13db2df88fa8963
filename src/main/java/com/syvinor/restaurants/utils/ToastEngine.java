/*
 * Hands out one lazily created shared instance; its success method takes a message and has an
 * empty body.
 */
package com.syvinor.restaurants.utils;

public class ToastEngine {

    public static ToastEngine toastEngine;

    private ToastEngine() { }

    public static ToastEngine getInstance() {
        if (toastEngine == null) {
            toastEngine = new ToastEngine();
        }
        return toastEngine;
    }

    public void success(String message) {
    }
}
