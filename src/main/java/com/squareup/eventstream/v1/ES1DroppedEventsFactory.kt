/*
 * Builds the status event that goes with an upload. It flattens the dropped counts and the queue
 * settings into one text value and hands that value to the shared event factory, which adds the
 * stream's subject, time and common properties.
 */
package com.squareup.eventstream.v1

import android.os.SystemClock
import com.squareup.eventstream.DroppedEventCounter
import com.squareup.eventstream.DroppedEventsFactory
import com.squareup.eventstream.EventFactory
import com.squareup.protos.eventstream.v1.Event

/**
 * The status event sent with every upload: how many events were dropped, of what kind, and how
 * the queue stood.
 */
internal class ES1DroppedEventsFactory(
  private val eventFactory: EventFactory<Event, EventStreamEvent, EventStream.CurrentState>
) : DroppedEventsFactory<Event> {
  override fun createDroppedEventsEvent(
    droppedData: Map<DroppedEventCounter.DropType, Int>?,
    queueSize: Int,
    useWorkManager: Boolean,
    flushOnMinimize: Boolean,
    resumedUploadInterval: Long?,
    maxQueueSize: Int
  ): Event {
    // Each drop type becomes NAME=count, joined by commas; a null or empty map gives dropped=[].
    val dropped = droppedData.orEmpty().entries.joinToString(",") { "${it.key.name}=${it.value}" }
    val value = "dropped=[$dropped] queue_size=$queueSize max_queue_size=$maxQueueSize " +
        "work_manager=$useWorkManager flush_on_minimize=$flushOnMinimize " +
        "resumed_upload_interval=${resumedUploadInterval ?: "none"}"
    // The wall-clock time passed here is the enqueue time the factory uses when the event has no
    // override.
    return eventFactory.create(
        EventStream.NoRawData(EventStream.Name.STATUS, "Eventstream Dropped Events: $value"),
        System.currentTimeMillis(),
        SystemClock.uptimeMillis()
    )
  }
}
