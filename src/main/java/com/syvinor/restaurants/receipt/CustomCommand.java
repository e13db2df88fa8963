/*
 * Builds printer byte commands for bitmaps, collecting each byte through the static Command.add.
 * addRastBitImage scales a bitmap to a byte-aligned width and converts it to grayscale. It then
 * turns the image into one byte per pixel through thresholdToBWPix and appends an ESC/POS GS v 0
 * raster header, followed by the bytes MdUtils derives from those pixels. eachLinePixToCmd packs
 * the same kind of pixel array with one header per pixel row.
 */
package com.syvinor.restaurants.receipt;

import android.graphics.Bitmap;
import android.util.Log;

import com.android.print.sdk.util.Command;
import com.android.print.sdk.util.MdUtils;

class CustomCommand extends Command {

    @Override
    public Command addBitImage(Bitmap bmp) {
        return super.addBitImage(bmp);
    }

    /**
     * Raster mode
     *
     * @param bmp    bitmap
     * @param nWidth target width in dots, rounded up to a multiple of 8
     * @param nMode  raster mode, only the lowest bit is used
     * @return Command
     */
    @Override
    public Command addRastBitImage(Bitmap bmp, int nWidth, int nMode) {
        if (bmp != null) {
            // Rounding up keeps every row a whole number of bytes, e.g. nWidth 380 gives (387 / 8)
            // * 8 = 384 dots, 48 bytes.
            int width = ((nWidth + 7) / 8) * 8;
            // Height keeps the aspect ratio, e.g. a 200x100 bitmap at width 384 gives 100 * 384 /
            // 200 = 192 rows.
            int height = bmp.getHeight() * width / bmp.getWidth();
            bmp = MdUtils.toGrayscale(bmp);
            byte[] data = thresholdToBWPix(ImageProcessor.resizeImage(bmp, width, height));
            byte[] command = new byte[8];
            int xWidth = width / 8;
            int yHeight = data.length / width;
            command[0] = 0x1D;

            command[1] = 0x76;
            command[2] = (byte) 0x30;
            command[3] = (byte) (nMode & 0x1);
            // Width in bytes and height in rows go out as little-endian 16-bit pairs, so 48
            // becomes 48, 0.
            command[4] = (byte) (xWidth % 256);
            command[5] = (byte) (xWidth / 256);
            command[6] = (byte) (yHeight % 256);
            command[7] = (byte) (yHeight / 256);
            // The header must precede the pixel bytes it describes.
            addArrayToCommand(command);
            byte[] b = MdUtils.pixToEscRastBitImageCmd(data);
            for (int i = 0; i < b.length; ++i) {
                Command.add(Byte.valueOf(b[i]));
            }
        } else {
            // A null bitmap adds nothing and still returns this, so chained calls keep working.
            Log.d("BMP", "bmp.  null ");
        }
        return this;
    }

    private void addArrayToCommand(byte[] b) {
        for (int i = 0; i < b.length; ++i) {
            Command.add(Byte.valueOf(b[i]));
        }
    }

    // convert one line pixs (1 pix = 1 byte, pix=0 means white, pix=1 means black) to cmd
    private byte[] eachLinePixToCmd(byte[] src, int nWidth, int nMode) {
        // Each table maps a pixel of 0 or 1 to its bit weight, so src may hold only 0 or 1 and
        // nWidth must be a multiple of 8.
        int[] c128 = new int[]{0, 128};
        int[] c64 = new int[]{0, 64};
        int[] c32 = new int[]{0, 32};
        int[] c16 = new int[]{0, 16};
        int[] c8 = new int[]{0, 8};
        int[] c4 = new int[]{0, 4};
        int[] c2 = new int[]{0, 2};

        int nHeight = src.length / nWidth;
        int nBytesPerLine = nWidth / 8;
        byte[] data = new byte[nHeight * (8 + nBytesPerLine)];
        int k = 0;

        for (int i = 0; i < nHeight; i++) {
            int offset = i * (8 + nBytesPerLine);
            data[offset + 0] = 0x1D;
            data[offset + 1] = 0x76;
            data[offset + 2] = 0x30;
            data[offset + 3] = (byte) (nMode & 0x1);
            data[offset + 4] = (byte) (nBytesPerLine % 256);
            data[offset + 5] = (byte) (nBytesPerLine / 256);
            // Each header declares a height of one row, so every 8 + nBytesPerLine block is a
            // complete command.
            data[offset + 6] = (byte) 0x01;
            data[offset + 7] = (byte) 0x00;
            for (int j = 0; j < nBytesPerLine; j++) {
                // The first pixel lands in the high bit and the eighth is added as is, e.g.
                // 1,0,0,0,0,0,0,1 gives 128 + 1 = 129.
                data[offset + 8 + j] = (byte) (c128[src[k]] + c64[src[k + 1]] + c32[src[k + 2]] + c16[src[k + 3]]
                        + c8[src[k + 4]] + c4[src[k + 5]] + c2[src[k + 6]] + src[k + 7]);
                k += 8;
            }
        }
        return data;
    }

    /**
     * convert bitmap to a black/white pixel array, one byte per pixel
     *
     * @param mBitmap bitmap
     * @return byte[]
     */
    private byte[] thresholdToBWPix(Bitmap mBitmap) {
        final int w = mBitmap.getWidth();
        final int h = mBitmap.getHeight();

        int[] pix = new int[w * h];
        byte[] pixByte = new byte[w * h];

        mBitmap.getPixels(pix, 0, w, 0, 0, w, h);

        ImageProcessor.format_K_threshold(pix, w, h, pixByte);
        return pixByte;
    }
}
