package com.squareup.btscan

import com.squareup.cardreader.WirelessConnection
import io.reactivex.Observable

/** The system's Bluetooth device broadcasts (devices found, bonds), as a stream. */
interface BluetoothEventsStream {
  /** What the system said about a device. */
  sealed class Event {
    object DiscoveredEvent : Event()

    object BondStateChangedEvent : Event()
  }

  /** One broadcast: what happened, and to which device. */
  data class BluetoothEvent(
    val event: Event,
    val wirelessConnection: WirelessConnection
  )

  fun events(): Observable<BluetoothEvent>
}
