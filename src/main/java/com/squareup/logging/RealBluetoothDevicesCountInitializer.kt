package com.squareup.logging

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.RealCardReaderListeners
import javax.inject.Provider

/**
 * Counts the devices connected over Bluetooth LE (GATT), as the system's Bluetooth service
 * reports them. Without Bluetooth, an adapter, the permission or the service the count is 0.
 */
class RealBluetoothDevicesCountInitializer(
  application: Application,
  private val bluetoothManager: BluetoothManager?,
  realCardReaderListeners: RealCardReaderListeners,
  private val bluetoothAdapterProvider: Provider<BluetoothAdapter>,
  private val bluetoothUtils: BluetoothUtils
) : BluetoothDevicesCountInitializer {
  override fun connectedDevicesCount(): Int {
    if (!bluetoothUtils.supportsBluetooth() || !bluetoothUtils.hasPermission()) return 0
    val manager = bluetoothManager ?: return 0
    if (bluetoothAdapterProvider.get()?.isEnabled != true) return 0
    return try {
      manager.getConnectedDevices(BluetoothProfile.GATT).size
    } catch (e: SecurityException) {
      0
    }
  }
}
