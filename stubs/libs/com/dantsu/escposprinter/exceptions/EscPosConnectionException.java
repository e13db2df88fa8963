// Stand-in for the ESC/POS printer library (com.dantsu.escposprinter), written here because no registry here serves it.
package com.dantsu.escposprinter.exceptions;

/** The Bluetooth printer could not be reached or written to. */
public class EscPosConnectionException extends Exception {
    public EscPosConnectionException(String message) {
        super(message);
    }
}
