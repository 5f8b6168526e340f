/*
 * Maps each event state from the peripheral event table into a processing frame for downstream
 * operators.
 */
package com.squareup.messagebar.v2

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.features.connected.peripheral.monitoring.PeripheralEventTable
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(AppScope::class)
class MessageBarAggregator @Inject constructor(
  private val eventTable: PeripheralEventTable
){
  internal fun getEventMapStream(): Observable<MessageBarProcessFrame> {
    // Each emission gets a newly constructed default state, so no state carries over from earlier
    // frames.
    return eventTable.getEventStateStream().map { eventState ->
    return@map MessageBarProcessFrame(eventState, MessageBarState())
    }
  }
}
