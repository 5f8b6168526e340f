package com.squareup.cardreader

import android.bluetooth.BluetoothDevice

/**
 * Abstracts interactions with [android.bluetooth.BluetoothAdapter].
 */
interface BluetoothUtils {

  /** @return true if this device supports bluetooth at all */
  fun supportsBluetooth(): Boolean

  /** @return true if this device supports bluetooth low energy, false otherwise */
  fun supportsBle(): Boolean

  /** @return true if the user has enabled bluetooth, false otherwise */
  fun isEnabled(): Boolean

  /** @return true if we successfully enable bluetooth, otherwise it returns false. */
  fun enable(): Boolean

  /**
   * Attempts to disable bluetooth on this device.
   * @return if bluetooth was successfully disabled
   */
  fun disable(): Boolean

  /** Stop using the specific remote device and associated resources. */
  fun unpairDevice(macAddress: String)

  /** Get the set of [WirelessConnection] objects from the set of paired bluetooth devices */
  fun bondedDevices(): Set<WirelessConnection>

  /** @return the number of [WirelessConnection] objects from the set of paired bluetooth devices
   * that is not [macAddressToExclude].
   */
  fun bondedDevicesCount(macAddressToExclude: String?): Int

  /** @return A [WirelessConnection] created from the passed name and address */
  fun asWirelessConnection(name: String, address: String): WirelessConnection

  /** @return true if the required permission is granted */
  fun hasPermission(): Boolean

  /** @return true if the passed-in device is a connected LE/GATT device. */
  fun isConnectedBle(device: BluetoothDevice): Boolean
}
