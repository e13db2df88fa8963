package com.syvinor.restaurants.receipt;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Image steps for raster printing: scaling, and a black/white threshold at the image's mean grey.
 */
class ImageProcessor {

    static Bitmap resizeImage(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Writes one byte per pixel to outPixels: 1 (black) where the pixel is darker than the mean
     * grey of the image, else 0 (white).
     */
    static void format_K_threshold(int[] pixels, int w, int h, byte[] outPixels) {
        int[] grey = new int[w * h];
        long sum = 0;
        for (int i = 0; i < w * h; i++) {
            int p = pixels[i];
            grey[i] = (Color.red(p) + Color.green(p) + Color.blue(p)) / 3;
            sum += grey[i];
        }
        long mean = sum / Math.max(1, w * h);
        for (int i = 0; i < w * h; i++) {
            outPixels[i] = (byte) (grey[i] < mean ? 1 : 0);
        }
    }
}
