/*
 * Keeps a running count of connected Bluetooth devices between scope entry and scope exit.
 * Entering seeds the count from the initializer and registers for connect and disconnect
 * broadcasts; exiting unregisters. Each broadcast with a device adjusts the count, is logged
 * through Timber and becomes an ACL event for the card reader listeners. A broadcast without a
 * device becomes an error event instead. Exit must follow an entry, because Android throws when a
 * receiver that is not registered is unregistered.
 */
package com.squareup.logging

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.squareup.cardreader.RealCardReaderListeners
import com.squareup.cardreader.WirelessConnection
import com.squareup.dipper.events.AclConnectedEvent
import com.squareup.dipper.events.AclDisconnectedEvent
import com.squareup.dipper.events.AclErrorEvent
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped
import timber.log.Timber

/**
 * Hears the system's Bluetooth link (ACL) broadcasts while its scope is entered: each link that
 * comes up or goes down is logged with the number of devices then connected (counted from
 * [BluetoothDevicesCountInitializer]'s) and published to the card reader listeners, whose reader
 * event logger records it.
 */
class BluetoothAclConnectionReceiver @Inject constructor(
  private val cardReaderListeners: RealCardReaderListeners,
  private val bluetoothDevicesCountInitHelper: BluetoothDevicesCountInitializer,
  private val application: Application
) : BroadcastReceiver(), Scoped {
  /**
   * Read only for logging. It is reseeded on each scope entry, so counts from before a re-entry
   * are dropped.
   */
  private var connectedDevices = 0

  override fun onEnterScope(scope: MortarScope) {
    connectedDevices = bluetoothDevicesCountInitHelper.connectedDevicesCount()
    val filter = IntentFilter().apply {
      addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
      addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
    }
    application.registerReceiver(this, filter)
  }

  override fun onExitScope() {
    application.unregisterReceiver(this)
  }

  override fun onReceive(
    context: Context,
    intent: Intent
  ) {
    val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
    if (device == null) {
      Timber.w("Bluetooth ACL broadcast %s without a device", intent.action)
      cardReaderListeners.publishCardReaderDataEvent(AclErrorEvent)
      return
    }
    val connection = WirelessConnection.Factory.forBluetoothDevice(device)
    // Only the two registered actions are expected; any other action returns without logging or
    // publishing.
    val event = when (intent.action) {
      BluetoothDevice.ACTION_ACL_CONNECTED -> {
        connectedDevices++
        AclConnectedEvent(connection, fromAppInitialization = false)
      }
      BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
        // Clamped at 0: with 0 connected, a disconnect leaves 0 rather than -1, for example for a
        // device the seed did not count.
        connectedDevices = (connectedDevices - 1).coerceAtLeast(0)
        AclDisconnectedEvent(connection)
      }
      else -> return
    }
    Timber.d("Bluetooth ACL %s: %s, %d connected", intent.action, device.address, connectedDevices)
    cardReaderListeners.publishCardReaderDataEvent(event)
  }
}
