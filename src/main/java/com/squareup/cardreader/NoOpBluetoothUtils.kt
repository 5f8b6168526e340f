package com.squareup.cardreader

import android.bluetooth.BluetoothDevice

/**
 * [BluetoothUtils] for readers built into the device (the SPE readers), where there is no
 * Bluetooth to use: no support, nothing bonded, every change refused.
 */
class NoOpBluetoothUtils : BluetoothUtils {
  override fun supportsBluetooth(): Boolean = false

  override fun supportsBle(): Boolean = false

  override fun isEnabled(): Boolean = false

  override fun enable(): Boolean = false

  override fun disable(): Boolean = false

  override fun unpairDevice(macAddress: String) = Unit

  override fun bondedDevices(): Set<WirelessConnection> = emptySet()

  override fun bondedDevicesCount(macAddressToExclude: String?): Int = 0

  override fun asWirelessConnection(
    name: String,
    address: String
  ): WirelessConnection = object : WirelessConnection {
    override fun getName(): String = name

    override fun getAddress(): String = address

    override fun getType(): Int = BluetoothDevice.DEVICE_TYPE_UNKNOWN

    override fun getBluetoothDevice(): BluetoothDevice? = null
  }

  override fun hasPermission(): Boolean = false

  override fun isConnectedBle(device: BluetoothDevice): Boolean = false
}
