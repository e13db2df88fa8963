// Stand-in for the ESC/POS printer library (com.dantsu.escposprinter), written here because no registry here serves it.
package com.dantsu.escposprinter.connection.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/** A serial-port (SPP) RFCOMM socket to a paired Bluetooth printer, opened on connect(). */
public class BluetoothConnection {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothDevice device;
    private BluetoothSocket socket;
    private OutputStream outputStream;

    public BluetoothConnection(BluetoothDevice device) {
        this.device = device;
    }

    /** Opens the socket unless it is already open. */
    public void connect() throws EscPosConnectionException {
        if (socket != null) {
            return;
        }
        try {
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            outputStream = socket.getOutputStream();
        } catch (IOException e) {
            disconnect();
            throw new EscPosConnectionException("Unable to connect to the Bluetooth printer: " + e.getMessage());
        }
    }

    public void write(byte[] bytes) throws EscPosConnectionException {
        connect();
        try {
            outputStream.write(bytes);
            outputStream.flush();
        } catch (IOException e) {
            disconnect();
            throw new EscPosConnectionException("Unable to send data to the Bluetooth printer: " + e.getMessage());
        }
    }

    public void disconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        outputStream = null;
    }
}
