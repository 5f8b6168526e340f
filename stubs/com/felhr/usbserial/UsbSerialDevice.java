// Stand-in for felhr's UsbSerial library (served from JitPack only, not Maven Central). There is no
// serial hardware here: a device opens when its connection is there, takes every byte written and
// never answers, so reads return nothing.
package com.felhr.usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

public class UsbSerialDevice implements UsbSerialInterface {
  private final UsbDevice device;
  private final UsbDeviceConnection connection;
  private boolean open;

  private UsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
    this.device = device;
    this.connection = connection;
  }

  /** Null when there is no connection to talk through. */
  public static UsbSerialDevice createUsbSerialDevice(UsbDevice device,
      UsbDeviceConnection connection) {
    if (device == null || connection == null) return null;
    return new UsbSerialDevice(device, connection);
  }

  public boolean syncOpen() {
    open = true;
    return true;
  }

  public void syncClose() {
    open = false;
    connection.close();
  }

  public void setBaudRate(int baudRate) {
  }

  public void setDataBits(int dataBits) {
  }

  public void setStopBits(int stopBits) {
  }

  public void setParity(int parity) {
  }

  /** The number of bytes written, or -1 when the device is not open. */
  public int syncWrite(byte[] buffer, int timeout) {
    return open ? buffer.length : -1;
  }

  /** The number of bytes read, or -1 when the device is not open. */
  public int syncRead(byte[] buffer, int timeout) {
    return open ? 0 : -1;
  }
}
