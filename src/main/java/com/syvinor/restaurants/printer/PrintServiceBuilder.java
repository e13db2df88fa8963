/*
 * Collects print settings through a constructor that takes the Android context and chained setters
 * that store a value and return the same builder. Only the printer and the printer width have
 * setters; the remaining protected fields stay at their defaults unless code in the same package
 * or a subclass sets them.
 */
package com.syvinor.restaurants.printer;

import android.content.Context;

import com.syvinor.restaurants.interfaces.PrinterConnectListener;
import com.syvinor.restaurants.interfaces.PrinterDetector;
import com.syvinor.restaurants.models.Others.Printer;

import java.util.List;

public class PrintServiceBuilder {

    protected PrinterDetector listener;
    protected PrinterConnectListener printerConnectListener;
    protected Context context;

    protected float printerWidth;
    protected int numberOfCharactersPerLine;
    protected int printerDpi;
    protected Printer printer;
    protected List<Printer> printers;

    public PrintServiceBuilder(Context context) {
        this.context = context;
    }

    public PrintServiceBuilder setPrinter(Printer printer) {
        this.printer = printer;
        return this;
    }

    public PrintServiceBuilder setPrinterWidth(float printerWidth) {
        this.printerWidth = printerWidth;
        return this;
    }
}
