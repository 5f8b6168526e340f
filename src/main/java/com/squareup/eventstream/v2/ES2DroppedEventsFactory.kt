/*
 * Builds the ES2 event that reports dropped events. The counts and queue settings become fields of
 * a DroppedEventsEvent, which the shared factory turns into a wire event stamped with the current
 * time.
 */
package com.squareup.eventstream.v2

import android.os.SystemClock
import com.squareup.eventstream.DroppedEventCounter
import com.squareup.eventstream.DroppedEventsFactory
import com.squareup.eventstream.EventFactory
import com.squareup.protos.sawmill.EventstreamV2Event

/** Reports events the queue dropped, as one event of its own. */
internal class ES2DroppedEventsFactory(
  private val eventFactory: EventFactory<EventstreamV2Event, AppEvent, EventstreamV2.AppState>
) : DroppedEventsFactory<EventstreamV2Event> {
  override fun createDroppedEventsEvent(
    droppedData: Map<DroppedEventCounter.DropType, Int>?,
    queueSize: Int,
    useWorkManager: Boolean,
    flushOnMinimize: Boolean,
    resumedUploadInterval: Long?,
    maxQueueSize: Int
  ): EventstreamV2Event {
    // Each drop type becomes NAME=count, joined by commas; null or empty data gives an empty
    // string.
    val dropped = droppedData.orEmpty().entries.joinToString(",") { "${it.key.name}=${it.value}" }
    // The snake_case field names below are what the serializer writes, since the event's own
    // fields make up its JSON data.
    return eventFactory.create(
        DroppedEventsEvent(
            dropped_events = dropped,
            queue_size = queueSize,
            max_queue_size = maxQueueSize,
            work_manager = useWorkManager,
            flush_on_minimize = flushOnMinimize,
            resumed_upload_interval = resumedUploadInterval
        ),
        System.currentTimeMillis(),
        SystemClock.uptimeMillis()
    )
  }

  /** The event of dropped events; its fields are what the JSON data carries. */
  @Suppress("PropertyName")
  class DroppedEventsEvent(
    val dropped_events: String,
    val queue_size: Int,
    val max_queue_size: Int,
    val work_manager: Boolean,
    val flush_on_minimize: Boolean,
    val resumed_upload_interval: Long?
  ) : AppEvent(CATALOG_NAME) {
    companion object {
      /**
       * This is the catalog the event reports under, passed to AppEvent as its event name.
       */
      const val CATALOG_NAME = "eventstream_dropped_events"
    }
  }
}
