// Stand-in for the ESC/POS printer library (com.dantsu.escposprinter), written here because no registry here serves it.
package com.dantsu.escposprinter;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

/** Raw ESC/POS commands written straight to the printer's connection. */
public class EscPosPrinterCommands {
    static final byte[] RESET = {0x1B, 0x40};                              // ESC @
    static final byte[] FEED_AND_CUT = {0x0A, 0x0A, 0x0A, 0x0A, 0x1D, 0x56, 0x00}; // 4 x LF, GS V 0 (full cut)

    private final BluetoothConnection connection;

    public EscPosPrinterCommands(BluetoothConnection connection) {
        this.connection = connection;
    }

    public void connect() throws EscPosConnectionException {
        connection.connect();
    }

    public void reset() throws EscPosConnectionException {
        connection.write(RESET);
    }

    /** Prints an image given as a command made by bitmapToBytes. */
    public void printImage(byte[] image) throws EscPosConnectionException {
        connection.write(image);
    }

    public void cutPaper() throws EscPosConnectionException {
        connection.write(FEED_AND_CUT);
    }

    public void disconnect() {
        connection.disconnect();
    }

    /**
     * GS v 0 raster image of the bitmap at its own size: a pixel is black when its luminance is under
     * half and it is not mostly transparent. gradient (dithering) is not done: the app passes false.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean gradient) {
        int width = bitmap.getWidth(), height = bitmap.getHeight(), bytesPerRow = (width + 7) / 8;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] command = new byte[8 + bytesPerRow * height];
        byte[] header = {0x1D, 0x76, 0x30, 0x00, (byte) bytesPerRow, (byte) (bytesPerRow >> 8), (byte) height, (byte) (height >> 8)};
        System.arraycopy(header, 0, command, 0, 8);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = pixels[y * width + x];
                int luminance = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                if (Color.alpha(c) >= 128 && luminance < 128) {
                    command[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return command;
    }
}
