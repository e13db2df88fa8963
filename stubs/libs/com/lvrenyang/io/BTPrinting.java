// Stand-in for the printer maker's SDK (com.lvrenyang.io), written here because no registry here serves it.
package com.lvrenyang.io;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/** The Bluetooth IO of a printer: a serial-port (SPP) RFCOMM socket to the device with the given address. */
public class BTPrinting {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothSocket socket;
    private InputStream inputStream;
    private OutputStream outputStream;

    /** Connects; IsOpened() tells whether it worked. */
    public void Open(String address) {
        Close();
        try {
            socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
        } catch (IOException e) {
            Close();
        }
    }

    public boolean IsOpened() {
        return outputStream != null;
    }

    public void Close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        inputStream = null;
        outputStream = null;
    }

    /** Returns the number of bytes written, or -1 when closed or on a write error. */
    public int Write(byte[] buffer, int offset, int count) {
        if (!IsOpened()) {
            return -1;
        }
        try {
            outputStream.write(buffer, offset, count);
            outputStream.flush();
            return count;
        } catch (IOException e) {
            return -1;
        }
    }

    /** Reads until count bytes came or timeout milliseconds passed; returns the bytes read, or -1 when closed or on an error. */
    public int Read(byte[] buffer, int offset, int count, int timeout) {
        if (!IsOpened()) {
            return -1;
        }
        long deadline = System.currentTimeMillis() + timeout;
        int read = 0;
        try {
            while (read < count && System.currentTimeMillis() < deadline) {
                int available = inputStream.available();
                if (available > 0) {
                    read += inputStream.read(buffer, offset + read, Math.min(available, count - read));
                } else {
                    Thread.sleep(5);
                }
            }
            return read;
        } catch (IOException | InterruptedException e) {
            return -1;
        }
    }
}
