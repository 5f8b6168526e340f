package com.squareup.eventstream.v2

import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * An eventstream v2 event. Subclasses hold the event's data as fields, which the JSON serializer
 * writes; the fields here are transient so they never appear in that data. [catalogName] names
 * the catalog the event reports under.
 *
 * Without a [recordedAtTimeUnit] the event's time is the time it was enqueued; with one,
 * [recordedAt] in that unit.
 */
abstract class AppEvent @JvmOverloads constructor(
  eventName: String,
  @Transient val recordedAt: Long = 0L,
  @Transient val recordedAtTimeUnit: TimeUnit? = null
) {
  @Transient
  val catalogName: String = eventName

  /** Identifies this one event, so an upload retried twice is counted once. */
  @Transient
  val uuid: UUID = UUID.randomUUID()
}
