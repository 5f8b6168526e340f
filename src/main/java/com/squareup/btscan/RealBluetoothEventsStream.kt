package com.squareup.btscan

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.squareup.btscan.BluetoothEventsStream.BluetoothEvent
import com.squareup.btscan.BluetoothEventsStream.Event.BondStateChangedEvent
import com.squareup.btscan.BluetoothEventsStream.Event.DiscoveredEvent
import com.squareup.cardreader.WirelessConnection
import io.reactivex.Observable
import javax.inject.Inject

/** Hears the system's device-found and bond-state broadcasts while subscribed. */
class RealBluetoothEventsStream @Inject constructor(
  private val application: Application
) : BluetoothEventsStream {
  override fun events(): Observable<BluetoothEvent> = Observable.create { emitter ->
    val receiver = object : BroadcastReceiver() {
      override fun onReceive(
        context: Context,
        intent: Intent
      ) {
        val device: BluetoothDevice =
          intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE) ?: return
        val event = when (intent.action) {
          BluetoothDevice.ACTION_FOUND -> DiscoveredEvent
          BluetoothDevice.ACTION_BOND_STATE_CHANGED -> BondStateChangedEvent
          else -> return
        }
        emitter.onNext(BluetoothEvent(event, WirelessConnection.Factory.forBluetoothDevice(device)))
      }
    }
    val filter = IntentFilter().apply {
      addAction(BluetoothDevice.ACTION_FOUND)
      addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
    }
    application.registerReceiver(receiver, filter)
    emitter.setCancellable { application.unregisterReceiver(receiver) }
  }
}
