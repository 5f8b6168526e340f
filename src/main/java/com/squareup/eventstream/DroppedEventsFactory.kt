package com.squareup.eventstream

/** Makes the event that reports dropped events and the queue's condition with each upload. */
interface DroppedEventsFactory<T> {
  fun createDroppedEventsEvent(
    droppedData: Map<DroppedEventCounter.DropType, Int>?,
    queueSize: Int,
    useWorkManager: Boolean,
    flushOnMinimize: Boolean,
    resumedUploadInterval: Long?,
    maxQueueSize: Int
  ): T
}
