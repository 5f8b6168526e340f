package com.squareup.dipper.events

import io.reactivex.Observable

/** Picks one kind of [CardReaderDataEvent] out of the stream the reader code publishes. */
object CardReaderDataEventFilters {
  /** The Bluetooth link events only. */
  fun aclEventFilter(events: Observable<CardReaderDataEvent>): Observable<AclEvent> =
    events.ofType(AclEvent::class.java)
}
