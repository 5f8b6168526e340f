/*
 * Opens a scale over USB by matching the connection's identifier against USB: plus each attached
 * device's name. It then claims that device's first interface and keeps its bulk IN and OUT
 * endpoints. Nothing is open until setListener runs, and until then read and write return -1. The
 * methods that use the connection fields are synchronized on the instance, so close waits for any
 * transfer already in progress.
 */
package com.starmicronics.starmgsio;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

/**
 * The USB line to one scale: its first interface's bulk endpoints.
 */
class UsbConnection implements ScaleTransport {
    private static final String IDENTIFIER_PREFIX = "USB:";

    private final Context context;
    private final ConnectionInfo connectionInfo;
    /**
     * Non-null only while the line is open; the three fields below are set and cleared together
     * with it.
     */
    private UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbEndpoint endpointIn;
    private UsbEndpoint endpointOut;

    UsbConnection(Context context, ConnectionInfo connectionInfo) {
        this.context = context;
        this.connectionInfo = connectionInfo;
    }

    /** The identifier a scale on the USB device of this name is known by. */
    static String toIdentifier(String deviceName) {
        // A null device name gives null, which no identifier equals, so open never picks such a
        // device.
        return deviceName == null ? null : IDENTIFIER_PREFIX + deviceName;
    }

    @Override
    public synchronized boolean isConnected() {
        return connection != null;
    }

    /** Opens the line and tells {@code listener} how it went. */
    @Override
    public void setListener(ResultListener listener) {
        ConnectionResult result;
        try {
            result = open();
        } catch (RuntimeException e) {
            result = ConnectionResult.RESULT_UNKNOWN_ERROR;
        }
        listener.onResult(this, result);
    }

    private synchronized ConnectionResult open() {
        if (connection != null) return ConnectionResult.RESULT_ALREADY_OPENED;
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager == null) return ConnectionResult.RESULT_FAILED;

        UsbDevice device = null;
        for (UsbDevice candidate : usbManager.getDeviceList().values()) {
            if (connectionInfo.getIdentifier().equals(toIdentifier(candidate.getDeviceName()))) {
                device = candidate;
                break;
            }
        }
        if (device == null) return ConnectionResult.RESULT_NOT_FIND_DEVICE;
        if (!usbManager.hasPermission(device)) return ConnectionResult.RESULT_NOT_GRANTED_PERMISSION;
        if (device.getInterfaceCount() == 0) return ConnectionResult.RESULT_FAILED;

        UsbInterface intf = device.getInterface(0);
        UsbEndpoint in = null;
        UsbEndpoint out = null;
        for (int i = 0; i < intf.getEndpointCount(); i++) {
            UsbEndpoint endpoint = intf.getEndpoint(i);
            // Only bulk endpoints count, and any one that is not IN is taken as OUT. If several
            // share a direction, the last one listed is kept.
            if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
            if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                in = endpoint;
            } else {
                out = endpoint;
            }
        }
        if (in == null || out == null) return ConnectionResult.RESULT_FAILED;

        UsbDeviceConnection opened = usbManager.openDevice(device);
        if (opened == null) return ConnectionResult.RESULT_FAILED;
        // Passing true asks the system to detach a kernel driver that holds the interface. If the
        // claim still fails, the fresh connection is closed so it is not left open.
        if (!opened.claimInterface(intf, true)) {
            opened.close();
            return ConnectionResult.RESULT_FAILED;
        }
        // The fields are set only after every step has succeeded, so a failed open leaves
        // isConnected false.
        connection = opened;
        usbInterface = intf;
        endpointIn = in;
        endpointOut = out;
        return ConnectionResult.RESULT_SUCCESS;
    }

    /** Reads into {@code buffer} from {@code offset}, at most up to {@code size} or its end. */
    @Override
    public synchronized int read(byte[] buffer, int offset, int size, int millis) {
        if (connection == null) return -1;
        // Clamps the read to the room left in buffer. With a 64-byte buffer, offset 60 and size
        // 16, at most 4 bytes are read. An offset at or past the end returns 0 without a transfer.
        int length = Math.min(size, buffer.length - offset);
        if (length <= 0) return 0;
        return connection.bulkTransfer(endpointIn, buffer, offset, length, millis);
    }

    @Override
    public synchronized int write(byte[] data, int offset, int length, int millis) {
        if (connection == null) return -1;
        return connection.bulkTransfer(endpointOut, data, offset, length, millis);
    }

    @Override
    public synchronized void close() {
        if (connection == null) return;
        // The interface is released before the connection is closed. Calling close again, or
        // before any open, does nothing.
        connection.releaseInterface(usbInterface);
        connection.close();
        connection = null;
        usbInterface = null;
        endpointIn = null;
        endpointOut = null;
    }
}
