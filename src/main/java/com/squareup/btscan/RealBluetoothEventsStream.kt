/*
 * Turns two system Bluetooth broadcasts into an Rx stream. The receiver is registered in
 * onEnterScope and unregistered in onExitScope, so it hears broadcasts only while the scope lives.
 * onReceive maps each broadcast to an Event and pushes it into a relay, which events hands to
 * every subscriber.
 */
package com.squareup.btscan

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.btscan.BluetoothEventsStream.BluetoothEvent
import com.squareup.btscan.BluetoothEventsStream.Event.BondStateChangedEvent
import com.squareup.btscan.BluetoothEventsStream.Event.DiscoveredEvent
import com.squareup.cardreader.WirelessConnection
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * Hears the system's device-found and bond-state broadcasts while the app scope is entered (the
 * app graph adds it to that scope's Scoped set) and hands them to the subscribers of [events].
 */
@SingleIn(AppScope::class)
class RealBluetoothEventsStream @Inject constructor(
  private val application: Application
) : BroadcastReceiver(), BluetoothEventsStream, Scoped {
  /**
   * A PublishRelay never completes or errors, and each subscriber gets only the broadcasts that
   * arrive after it subscribes.
   */
  private val relay = PublishRelay.create<BluetoothEvent>()

  override fun events(): Observable<BluetoothEvent> = relay

  override fun onEnterScope(scope: MortarScope) {
    val filter = IntentFilter().apply {
      addAction(BluetoothDevice.ACTION_FOUND)
      addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
    }
    application.registerReceiver(this, filter)
  }

  /**
   * This pairs with the registration in onEnterScope; Android throws when asked to unregister a
   * receiver that is not registered.
   */
  override fun onExitScope() {
    application.unregisterReceiver(this)
  }

  override fun onReceive(
    context: Context,
    intent: Intent
  ) {
    // A broadcast without a device extra, or with any other action, is dropped and nothing is
    // emitted.
    val device: BluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE) ?: return
    val event = when (intent.action) {
      BluetoothDevice.ACTION_FOUND -> DiscoveredEvent
      BluetoothDevice.ACTION_BOND_STATE_CHANGED -> BondStateChangedEvent
      else -> return
    }
    relay.accept(BluetoothEvent(event, WirelessConnection.Factory.forBluetoothDevice(device)))
  }
}
