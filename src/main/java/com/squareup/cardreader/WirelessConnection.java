package com.squareup.cardreader;

import android.bluetooth.BluetoothDevice;

/**
 * A reader reached over the air (Bluetooth LE or classic): its advertised name, its MAC address
 * and the Android device behind it.
 */
public interface WirelessConnection {
  String getName();

  String getAddress();

  /** The device's Bluetooth type, one of the {@code BluetoothDevice.DEVICE_TYPE_*} values. */
  int getType();

  BluetoothDevice getBluetoothDevice();

  final class Factory {
    private Factory() {
    }

    public static WirelessConnection forBluetoothDevice(BluetoothDevice device) {
      return new DeviceConnection(device);
    }
  }

  /** A connection to a known device. Two connections to the same address are equal. */
  final class DeviceConnection implements WirelessConnection {
    private final BluetoothDevice device;

    DeviceConnection(BluetoothDevice device) {
      this.device = device;
    }

    @Override public String getName() {
      return device.getName();
    }

    @Override public String getAddress() {
      return device.getAddress();
    }

    @Override public int getType() {
      return device.getType();
    }

    @Override public BluetoothDevice getBluetoothDevice() {
      return device;
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof DeviceConnection)) return false;
      return getAddress().equals(((DeviceConnection) o).getAddress());
    }

    @Override public int hashCode() {
      return getAddress().hashCode();
    }

    @Override public String toString() {
      return "WirelessConnection{" + getName() + ", " + getAddress() + "}";
    }
  }
}
