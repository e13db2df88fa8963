/*
 * Extends Pos with helpers that write raw bytes through the inherited IO channel. The three status
 * queries share one pattern: drain pending input, send a three-byte command ending in n, and wait
 * for one reply byte, trying up to three times. Image and text printing turn their input into
 * bytes for sendByteData.
 */
package com.syvinor.restaurants.receipt;

import android.graphics.Bitmap;

import com.lvrenyang.io.Pos;

import java.io.UnsupportedEncodingException;

public class POSHelper extends Pos {
    /**
     * Sends GS a n and stores the reply in vals[0], so vals needs room for one byte; returns false
     * if no byte arrives within timeout on any try.
     */
    public boolean POS_ASBQueryStatus(byte[] vals, int timeout, byte n) {
        boolean ret = false;
        byte[] cmd = new byte[]{0x1D, 0x61, n};
        byte[] buffer = new byte[1024];
        // Full 1024-byte reads are repeated until one comes back short, so stale bytes are not
        // taken as the reply.
        while (IO.Read(buffer, 0, buffer.length, 10) == buffer.length) {
        }

        for (int i = 0; i < 3; ++i) {
            IO.Write(cmd, 0, cmd.length);
            if (1 == IO.Read(vals, 0, 1, timeout)) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    /**
     * Same steps as POS_ASBQueryStatus, sending GS r n.
     */
    public boolean POS_QueryStatus(byte[] vals, int timeout, byte n) {
        boolean ret = false;
        byte[] cmd = new byte[]{0x1D, 0x72, n};
        byte[] buffer = new byte[1024];
        while (IO.Read(buffer, 0, buffer.length, 10) == buffer.length) {
        }

        for (int i = 0; i < 3; ++i) {
            IO.Write(cmd, 0, cmd.length);
            if (1 == IO.Read(vals, 0, 1, timeout)) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    public boolean POS_RTQueryStatus(byte[] vals, int timeout, byte n) {
        boolean ret = false;
        // Same steps, sending DLE EOT n.
        byte[] cmd = new byte[]{0x10, 0x04, n};
        byte[] buffer = new byte[1024];
        while (IO.Read(buffer, 0, buffer.length, 10) == buffer.length) {
        }

        for (int i = 0; i < 3; ++i) {
            IO.Write(cmd, 0, cmd.length);
            if (1 == IO.Read(vals, 0, 1, timeout)) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    public void printImage(Bitmap bitmap, int align, int mode){
        // align is passed as the target width in dots and is rounded up to a multiple of 8 there.
        byte[] bytes = new CustomCommand().addRastBitImage(bitmap, align, mode).getCommand();
        sendByteData(bytes);
    }

    /**
     * Write post data
     *
     * @param data the data to send
     * @return the result of the write, -1 if data is null
     */
    public int sendByteData(byte[] data) {
        int len = -1;
        if (data != null) {
            len = IO.Write(data, 0, data.length);
        }
        return len;
    }

    /**
     * send text
     */
    public int printText(final String text, final String encoding) {
        byte[] bytes = null;
        try {
            // On an unsupported encoding bytes stays null, so sendByteData returns -1 and nothing
            // is written.
            bytes = text.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sendByteData(bytes);
    }

    public void printImage(Bitmap svgBmp) {
    }
}
