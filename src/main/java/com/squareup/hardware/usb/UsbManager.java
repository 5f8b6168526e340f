/*
 * Puts the platform USB manager behind an interface so code can list devices, check and request
 * permission, and open connections without calling the Android class directly. RealUsbManager
 * forwards each call unchanged. FAKE answers with empty or negative results.
 */
package com.squareup.hardware.usb;

import android.app.PendingIntent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Wraps {@link android.hardware.usb.UsbManager} in an interface; {@link #FAKE} is a stand-in
 * that reports no devices and grants no permissions.
 */
public interface UsbManager {

  UsbManager FAKE = new UsbManager() {
    @Override public HashMap<String, UsbDevice> getDeviceList() {
      // Returns a fresh map on each call, so a caller that edits the result affects no other
      // caller. A LinkedHashMap satisfies the HashMap return type.
      return new LinkedHashMap<>();
    }

    @Override public boolean hasPermission(UsbDevice device) {
      return false;
    }

    @Override public void requestPermission(UsbDevice device, PendingIntent pi) {

    }

    @Override public UsbDeviceConnection openDevice(UsbDevice device) {
      // Callers must handle a null connection here, because this implementation never opens one.
      return null;
    }
  };

  HashMap<String, UsbDevice> getDeviceList();

  boolean hasPermission(UsbDevice device);

  UsbDeviceConnection openDevice(UsbDevice device);

  void requestPermission(UsbDevice device, PendingIntent pi);

  class RealUsbManager implements UsbManager {
    /**
     * Set once by the constructor and read by every method, so a null manager makes each call
     * throw NullPointerException.
     */
    android.hardware.usb.UsbManager usbManager;

    public RealUsbManager(android.hardware.usb.UsbManager usbManager) {
      this.usbManager = usbManager;
    }

    @Override public HashMap<String, UsbDevice> getDeviceList() {
      return usbManager.getDeviceList();
    }

    @Override public boolean hasPermission(UsbDevice device) {
      return usbManager.hasPermission(device);
    }

    @Override public void requestPermission(UsbDevice device, PendingIntent pi) {
      usbManager.requestPermission(device, pi);
    }

    @Override public UsbDeviceConnection openDevice(UsbDevice device) {
      return usbManager.openDevice(device);
    }
  }
}
