// Stand-in for felhr's UsbSerial library (served from JitPack only, not Maven Central): a serial
// device opens when its connection is there and its first interface is claimed; bytes go out on the
// interface's bulk OUT endpoint and come in on its bulk IN endpoint.
package com.felhr.usbserial;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

public class UsbSerialDevice implements UsbSerialInterface {
  private final UsbDevice device;
  private final UsbDeviceConnection connection;
  private boolean open;
  private UsbEndpoint in;
  private UsbEndpoint out;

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
    if (device.getInterfaceCount() == 0) return false;
    UsbInterface usbInterface = device.getInterface(0);
    for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
      UsbEndpoint endpoint = usbInterface.getEndpoint(i);
      if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) in = endpoint; else out = endpoint;
    }
    open = in != null && out != null && connection.claimInterface(usbInterface, true);
    return open;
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

  /** The number of bytes written, or -1 when the device is not open or the transfer fails. */
  public int syncWrite(byte[] buffer, int timeout) {
    return open ? connection.bulkTransfer(out, buffer, buffer.length, timeout) : -1;
  }

  /** The number of bytes read, or -1 when the device is not open or nothing came in time. */
  public int syncRead(byte[] buffer, int timeout) {
    return open ? connection.bulkTransfer(in, buffer, buffer.length, timeout) : -1;
  }
}
