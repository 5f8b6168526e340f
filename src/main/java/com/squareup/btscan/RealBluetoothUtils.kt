/*
 * Answers the card reader code's Bluetooth questions through the system adapter, read from the
 * BluetoothManager on each call. With no adapter, queries answer false, empty or zero, and actions
 * do nothing. Permission is checked through hasPermission rather than on each call.
 */
package com.squareup.btscan

import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.WirelessConnection
import javax.inject.Inject
import timber.log.Timber

/** The device's Bluetooth, through the system's adapter. */
@SuppressLint("MissingPermission")
class RealBluetoothUtils @Inject constructor(
  private val application: Application,
  private val bluetoothManager: BluetoothManager
) : BluetoothUtils {
  /**
   * A getter rather than a stored value, so each call sees the manager's current adapter.
   */
  private val adapter get() = bluetoothManager.adapter

  override fun supportsBluetooth(): Boolean = adapter != null

  override fun supportsBle(): Boolean =
    adapter != null &&
      application.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

  override fun isEnabled(): Boolean = adapter?.isEnabled == true

  /**
   * Gives false when there is no adapter as well as when the adapter refuses.
   */
  @Suppress("DEPRECATION")
  override fun enable(): Boolean = adapter?.enable() == true

  @Suppress("DEPRECATION")
  override fun disable(): Boolean = adapter?.disable() == true

  /** Bluetooth has no public call to forget a bond; the hidden removeBond is used. */
  override fun unpairDevice(macAddress: String) {
    val device = adapter?.getRemoteDevice(macAddress) ?: return
    try {
      // The method is looked up by name at run time. A missing method, or a call that throws, is
      // logged and skipped instead of failing.
      device.javaClass.getMethod("removeBond").invoke(device)
    } catch (e: ReflectiveOperationException) {
      Timber.tag("RealBluetoothUtils").w(e, "Could not unpair %s", macAddress)
    }
  }

  override fun bondedDevices(): Set<WirelessConnection> =
    adapter?.bondedDevices.orEmpty()
      .map { WirelessConnection.Factory.forBluetoothDevice(it) }
      .toSet()

  /**
   * A null address excludes nothing: with three bonds and null, the count is 3.
   */
  override fun bondedDevicesCount(macAddressToExclude: String?): Int =
    adapter?.bondedDevices.orEmpty().count { it.address != macAddressToExclude }

  override fun asWirelessConnection(
    name: String,
    address: String
  ): WirelessConnection {
    // The device is looked up once, when the connection is made. With no adapter, the type reads
    // DEVICE_TYPE_UNKNOWN and the device is null.
    val device = adapter?.getRemoteDevice(address)
    return object : WirelessConnection {
      override fun getName(): String = name
      override fun getAddress(): String = address
      override fun getType(): Int = device?.type ?: BluetoothDevice.DEVICE_TYPE_UNKNOWN
      override fun getBluetoothDevice(): BluetoothDevice? = device
    }
  }

  /**
   * The runtime Bluetooth permissions exist from Android 12 (S) on; below that the check always
   * passes.
   */
  override fun hasPermission(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      application.checkSelfPermission(BLUETOOTH_CONNECT) == PERMISSION_GRANTED &&
        application.checkSelfPermission(BLUETOOTH_SCAN) == PERMISSION_GRANTED
    } else {
      true
    }

  override fun isConnectedBle(device: BluetoothDevice): Boolean =
    bluetoothManager.getConnectionState(device, BluetoothProfile.GATT) ==
      BluetoothProfile.STATE_CONNECTED
}
