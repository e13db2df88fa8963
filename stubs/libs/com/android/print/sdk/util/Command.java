// Stand-in for the printer maker's SDK (com.android.print.sdk), written here because no registry here serves it.
package com.android.print.sdk.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Collects the bytes of a printer command. The app adds bytes through the static add(), so they are kept
 * in one shared buffer: a new Command starts it afresh. The image encoding is the subclass's.
 */
public abstract class Command {
    private static final ByteArrayOutputStream BYTES = new ByteArrayOutputStream();

    public Command() {
        BYTES.reset();
    }

    public static void add(Byte b) {
        BYTES.write(b);
    }

    public byte[] getCommand() {
        return BYTES.toByteArray();
    }

    /** The bitmap at its own width. */
    public Command addBitImage(Bitmap bmp) {
        return addRastBitImage(bmp, bmp.getWidth(), 0);
    }

    /** Adds a raster image of the bitmap scaled to nWidth dots. */
    public abstract Command addRastBitImage(Bitmap bmp, int nWidth, int nMode);
}
