package com.squareup.activity.refund

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** An event of the refund flow; each step logs its own kind. */
abstract class RefundEvent(
  name: EventStream.Name,
  value: String
) : EventStreamEvent(name, value)
