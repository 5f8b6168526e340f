package com.squareup.features.connected.peripheral.monitoring

import io.reactivex.Observable

/** Watches one kind of device and reports its changes as events. */
interface PeripheralMonitor<T : PeripheralEvent> {
  val peripheralEventStream: Observable<T>
}
