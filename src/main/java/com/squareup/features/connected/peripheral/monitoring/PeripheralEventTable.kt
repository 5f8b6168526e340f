package com.squareup.features.connected.peripheral.monitoring

import io.reactivex.Observable

/** The latest event of every device the monitors report, one per category and key. */
interface PeripheralEventTable {
  /** Records [event] as the current state of its device, replacing the one before. */
  fun onEvent(event: PeripheralEvent)

  /** Emits all current events, now and after each change. */
  fun getEventStateStream(): Observable<Collection<PeripheralEvent>>
}
