/*
 * Builds the queue's own report of dropped messages as a tracked message about a new anonymous
 * eventstream_client entity. The drop counts and the queue's size, limit and upload settings
 * become its properties, and it goes through the shared event factory, so it gets the same context
 * as any other message.
 */
package com.squareup.cdp.internal

import android.os.SystemClock
import com.squareup.cdp.internal.json.CdpMessageJson
import com.squareup.cdp.messages.CdpEntity
import com.squareup.cdp.messages.CdpMessage
import com.squareup.eventstream.DroppedEventCounter
import com.squareup.eventstream.DroppedEventsFactory
import com.squareup.eventstream.EventFactory

/** Reports the messages the queue dropped, and the queue's condition, as a tracked message. */
internal class CdpDroppedEventsFactory(
  private val eventFactory: EventFactory<CdpMessageJson, CdpMessage, EnvironmentHolder>
) : DroppedEventsFactory<CdpMessageJson> {
  override fun createDroppedEventsEvent(
    droppedData: Map<DroppedEventCounter.DropType, Int>?,
    queueSize: Int,
    useWorkManager: Boolean,
    flushOnMinimize: Boolean,
    resumedUploadInterval: Long?,
    maxQueueSize: Int
  ): CdpMessageJson {
    // Each drop type becomes NAME=count, joined by commas: two types counted 3 and 1 give
    // "<first>=3,<second>=1". A null map gives an empty string.
    val properties = mutableMapOf<String, Any>(
        "dropped_events" to droppedData.orEmpty().entries.joinToString(",") { "${it.key.name}=${it.value}" },
        "queue_size" to queueSize,
        "max_queue_size" to maxQueueSize,
        "work_manager" to useWorkManager,
        "flush_on_minimize" to flushOnMinimize
    )
    // The interval is added only when it is non-null, so no property holds a null value.
    resumedUploadInterval?.let { properties["resumed_upload_interval"] = it }
    return eventFactory.create(
        CdpMessage.Track(CdpEntity.ofAnonymousType(ENTITY_TYPE), EVENT_NAME, properties),
        System.currentTimeMillis(),
        SystemClock.uptimeMillis()
    )
  }

  companion object {
    const val ENTITY_TYPE = "eventstream_client"
    const val EVENT_NAME = "Dropped Events"
  }
}
