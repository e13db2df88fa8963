/*
 * Holds one integer message code to be passed around as an event object.
 */
package com.syvinor.restaurants.utils;

public class EventTransport {
    public int MSG_CODE;

    public EventTransport(int code) {
        MSG_CODE = code;
    }
}
