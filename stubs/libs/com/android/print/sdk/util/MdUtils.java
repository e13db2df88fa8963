// Stand-in for the printer maker's SDK (com.android.print.sdk), written here because no registry here serves it.
package com.android.print.sdk.util;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Image helpers for raster printing. */
public class MdUtils {
    /** A grey copy of the bitmap (luminance 0.299 R + 0.587 G + 0.114 B), alpha kept. */
    public static Bitmap toGrayscale(Bitmap bmp) {
        int width = bmp.getWidth(), height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int grey = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
            pixels[i] = Color.argb(Color.alpha(c), grey, grey, grey);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** Packs one-byte-per-pixel data (non-zero = black) into raster bytes, 8 pixels each, first pixel in the high bit. */
    public static byte[] pixToEscRastBitImageCmd(byte[] pixels) {
        byte[] data = new byte[(pixels.length + 7) / 8];
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] != 0) {
                data[i / 8] |= (byte) (0x80 >> (i % 8));
            }
        }
        return data;
    }
}
