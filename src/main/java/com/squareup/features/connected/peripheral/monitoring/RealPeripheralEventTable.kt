/*
 * Holds one event per category and key in a relay's map; subscribers get the map's values at once
 * and again after every event.
 */
package com.squareup.features.connected.peripheral.monitoring

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(AppScope::class)
class RealPeripheralEventTable @Inject constructor() : PeripheralEventTable {
  private val events =
    BehaviorRelay.createDefault<Map<Pair<EventCategory, String>, PeripheralEvent>>(emptyMap())

  /**
   * Synchronized so two concurrent events can't both read the same map and drop one update.
   */
  @Synchronized
  override fun onEvent(event: PeripheralEvent) {
    events.accept(events.value!! + ((event.category to event.key) to event))
  }

  override fun getEventStateStream(): Observable<Collection<PeripheralEvent>> =
    events.map { it.values }
}
