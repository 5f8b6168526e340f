package com.squareup.eventstream.v1

import com.squareup.protos.common.time.DateTime
import com.squareup.protos.eventstream.v1.Subject
import okio.ByteString

/*
 * Data class capturing a raw eventstream event
 *
 * All events logged through the various log methods are collected into this event.
 */
abstract class EventStreamEvent @JvmOverloads constructor(
  @Transient val es1EventName: String?,
  @Transient val es1EventValue: String?,
  @Transient val rawBytes: ByteString? = null,
  @Transient val overrideSubject: Subject? = null
) {
  /**
   * Stores name.loggingName as es1EventName, so the Name constant itself is not kept on the event.
   */
  @JvmOverloads
  constructor(
    name: EventStream.Name,
    value: String?,
    rawBytes: ByteString? = null,
    overrideSubject: Subject? = null
  ) : this(
    name.loggingName,
    value,
    rawBytes,
    overrideSubject
  )

  /**
   * Mutable and left null by every constructor, so it can be set after creation.
   */
  @JvmField
  @Transient
  var overrideTimestamp: DateTime? = null
}
