package com.starmicronics.starmgsio;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.Collection;
import java.util.HashMap;

class UsbPermissionHelper {
    private static final HashMap<String, BroadcastReceiver> pendingReceivers = new HashMap<>();
    private static long lastRequestTime = 0L;
    private Context context;
    private long timeoutMillis;
    private boolean cancelled = false;

    UsbPermissionHelper(Context context) {
        this(context, 5000);
    }

    UsbPermissionHelper(Context context, int timeoutMillis) {
        this.context = context;
        this.timeoutMillis = Long.valueOf(timeoutMillis);
        if (this.timeoutMillis < 0)
            this.timeoutMillis = 0L;
    }

    void cancel() {
        cancelled = true;
    }

    boolean ensurePermission(final UsbDevice usbDevice) {
        cancelled = false;
        boolean requesting = false;
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager == null)
            return false;

        if (usbDevice != null && !usbManager.hasPermission(usbDevice)) {
            synchronized (pendingReceivers) {
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.starmicronics.starmgsio.USB_PERMISSION"), 0);
                IntentFilter intentFilter = new IntentFilter("com.starmicronics.starmgsio.USB_PERMISSION");

                if (pendingReceivers.get(usbDevice.getDeviceName()) == null) {
                    if (3000L < System.currentTimeMillis() - lastRequestTime) {
                        lastRequestTime = System.currentTimeMillis();

                        usbManager.requestPermission(usbDevice, pendingIntent);
                    } else {
                        requesting = true;
                    }
                } else {
                    if (3000L < System.currentTimeMillis() - lastRequestTime) {
                        lastRequestTime = 0L;
                        Collection<BroadcastReceiver> receivers = pendingReceivers.values();
                        for (BroadcastReceiver broadcastReceiver: receivers) {
                            context.unregisterReceiver(broadcastReceiver);
                        }
                        pendingReceivers.clear();
                    }
                    requesting = true;
                }
            }

            long t = System.currentTimeMillis();
            while (!usbManager.hasPermission(usbDevice) && !requesting) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException ignored) {
                }
                if ((cancelled || usbManager.hasPermission(usbDevice) || timeoutMillis < System.currentTimeMillis() - t)) {
                    if (usbManager.hasPermission(usbDevice))
                        lastRequestTime = 0L;

                    synchronized (pendingReceivers) {
                        pendingReceivers.remove(usbDevice.getDeviceName());
                    }
                    break;
                }
            }
        }
        return usbManager.hasPermission(usbDevice);
    }
}
