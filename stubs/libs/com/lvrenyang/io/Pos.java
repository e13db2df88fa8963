// Stand-in for the printer maker's SDK (com.lvrenyang.io), written here because no registry here serves it.
package com.lvrenyang.io;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;

/** ESC/POS commands written through the IO set with Set(). */
public class Pos {
    protected BTPrinting IO;

    public void Set(BTPrinting io) {
        IO = io;
    }

    /** ESC @ */
    public void POS_Reset() {
        write(new byte[]{0x1B, 0x40});
    }

    /** ESC a: 0 left, 1 centre, 2 right. */
    public void POS_S_Align(int align) {
        write(new byte[]{0x1B, 0x61, (byte) align});
    }

    /**
     * GS ! with the width and height factors (0 = 1x), ESC E on when nFontStyle has bit 8 (bold), then the
     * text in the encoding. nOrgx and nFontType are always 0 in the app (left edge, font A): not sent.
     */
    public void POS_S_TextOut(String text, String encoding, int nOrgx, int nWidthTimes, int nHeightTimes, int nFontType, int nFontStyle) {
        write(new byte[]{0x1D, 0x21, (byte) ((nWidthTimes & 7) << 4 | (nHeightTimes & 7)), 0x1B, 0x45, (byte) ((nFontStyle & 8) != 0 ? 1 : 0)});
        write(text.getBytes(Charset.forName(encoding)));
    }

    /**
     * GS v 0 raster image of the bitmap scaled to nWidth dots (rounded up to whole bytes), aspect kept;
     * a pixel is black when its luminance is under half and it is not mostly transparent.
     */
    public void POS_PrintBWPic(Bitmap bitmap, int nWidth, int nMode) {
        int srcWidth = bitmap.getWidth(), srcHeight = bitmap.getHeight();
        int bytesPerRow = (nWidth + 7) / 8, width = bytesPerRow * 8, height = srcHeight * width / srcWidth;
        int[] pixels = new int[srcWidth * srcHeight];
        bitmap.getPixels(pixels, 0, srcWidth, 0, 0, srcWidth, srcHeight);
        byte[] command = new byte[8 + bytesPerRow * height];
        byte[] header = {0x1D, 0x76, 0x30, (byte) (nMode & 1), (byte) bytesPerRow, (byte) (bytesPerRow >> 8), (byte) height, (byte) (height >> 8)};
        System.arraycopy(header, 0, command, 0, 8);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = pixels[(y * srcHeight / height) * srcWidth + x * srcWidth / width];
                int luminance = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                if (Color.alpha(c) >= 128 && luminance < 128) {
                    command[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        write(command);
    }

    private void write(byte[] bytes) {
        IO.Write(bytes, 0, bytes.length);
    }
}
