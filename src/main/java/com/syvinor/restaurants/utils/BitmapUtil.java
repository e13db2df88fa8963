/*
 * Draws barcodes and QR codes into bitmaps with ZXing and renders a bitmap back as a text picture.
 * generateBitmap maps a small integer type to a barcode format, encodes the content and paints
 * each module black or white. bitmapToString thresholds the red channel of each pixel into rows of
 * '#' and '.'. The two methods share no state.
 */
package com.syvinor.restaurants.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class BitmapUtil {

    /**
     * Returns null for null or empty content, or when ZXing rejects the content for the chosen
     * format, for example letters given to UPC_A.
     */
    public static Bitmap generateBitmap(String content, int type, int nWidth, int nHeight) {
        if (content == null || content.equals("")) {
            return null;
        }
        // Only the default branch uses this value, forcing square output for unknown types. Type
        // 42 at 200x50 gives a 200x200 QR code, while type 9 keeps the requested 200x50.
        int nHeightBmp = nWidth;

        BarcodeFormat format = BarcodeFormat.QR_CODE;
        switch (type) {
            case 0:
                format = BarcodeFormat.UPC_A;
                break;
            case 1:
                format = BarcodeFormat.UPC_E;
                break;
            case 2:
                format = BarcodeFormat.EAN_13;
                break;
            case 3:
                format = BarcodeFormat.EAN_8;
                break;
            case 4:
                format = BarcodeFormat.CODE_39;
                break;
            case 5:
                format = BarcodeFormat.ITF;
                break;
            case 6:
                format = BarcodeFormat.CODABAR;
                break;
            case 7:
                format = BarcodeFormat.CODE_93;
                break;
            case 8:
                format = BarcodeFormat.CODE_128;
                break;
            case 9:
                format = BarcodeFormat.QR_CODE;
                break;
            default:
                format = BarcodeFormat.QR_CODE;
                nHeight = nHeightBmp;
                break;
        }

        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix matrix = null;
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        // GBK is the character set used to encode the text. Level H is ZXing's highest error
        // correction and matters only to formats that use it, such as QR.
        hints.put(EncodeHintType.CHARACTER_SET, "GBK");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        try {
            matrix = writer.encode(content, format, nWidth, nHeight, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }

        // Pixels are packed row by row at index y * nWidth + x. Set modules become 0 and clear
        // ones 0xffffffff; RGB_565 has no alpha, so these are stored as black and white.
        int[] data = new int[nWidth * nHeight];
        for (int y = 0; y < nHeight; y++) {
            for (int x = 0; x < nWidth; x++) {
                if (matrix.get(x, y))
                    data[y * nWidth + x] = 0;
                else
                    data[y * nWidth + x] = 0xffffffff;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(data, 0, nWidth, nWidth, nHeight, Bitmap.Config.RGB_565);
        return bitmap;
    }

    /**
     * Writes one text line per bitmap row: a red value below 128 becomes '#', anything else '.',
     * and each row ends with a newline. A 2x1 bitmap of black then white gives "#.\n". Only red is
     * read, so a pure blue pixel also counts as dark.
     */
    public static String bitmapToString(Bitmap bmp) {
        int h = bmp.getHeight();
        int w = bmp.getWidth();
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        char[][] cutBmp = new char[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int pixel = pixels[(y * w) + x];
                int redPixel = Color.red(pixel);
                if (redPixel < 128) {
                    cutBmp[y][x] = '#';
                } else {
                    cutBmp[y][x] = '.';
                }
            }
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < h; i++) {
            sb.append(cutBmp[i]);
            sb.append('\n');
        }
        return sb.toString();
    }
}
