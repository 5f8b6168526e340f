/*
 * Wraps a scanned BluetoothDevice together with the firmware-update flag from its advertisement,
 * and answers name, address and type from the device. Results are equal only when both the device
 * and the flag match. So the same device seen in and out of update mode gives two distinct
 * results.
 */
package com.squareup.cardreader.ble;

import android.bluetooth.BluetoothDevice;

/** A scanned Bluetooth device, with whether it advertised firmware-update mode. */
public class RealBleScanResult implements BleScanResult {
  private final BluetoothDevice device;
  private final boolean firmwareUpdateMode;

  public RealBleScanResult(BluetoothDevice device, boolean firmwareUpdateMode) {
    this.device = device;
    this.firmwareUpdateMode = firmwareUpdateMode;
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

  /**
   * The flag's opposite: a result in firmware-update mode never reports that it is looking to
   * pair.
   */
  @Override public boolean isLookingToPair() {
    return !firmwareUpdateMode;
  }

  @Override public boolean isFirmwareUpdateMode() {
    return firmwareUpdateMode;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RealBleScanResult)) return false;
    RealBleScanResult that = (RealBleScanResult) o;
    return firmwareUpdateMode == that.firmwareUpdateMode && device.equals(that.device);
  }

  @Override public int hashCode() {
    // Consistent with equals: for a device hash of 10, this gives 311 in update mode and 310
    // otherwise.
    return device.hashCode() * 31 + (firmwareUpdateMode ? 1 : 0);
  }

  @Override public String toString() {
    return "RealBleScanResult{" + getAddress() + ", firmwareUpdateMode=" + firmwareUpdateMode + "}";
  }
}
