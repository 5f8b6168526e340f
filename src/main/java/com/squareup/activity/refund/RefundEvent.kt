package com.squareup.activity.refund

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** An event of the refund flow; each step logs its own kind. */
abstract class RefundEvent(
  name: EventStream.Name,
  value: String
) : EventStreamEvent(name, value) {
  companion object {
    /** The event logged when a refund failed, with the failure's [message]. */
    @JvmStatic
    fun refundErrorEvent(message: String): RefundEvent = RefundErrorEvent(message)
  }
}

/** Logged when a refund failed; the failure's text is the event's data. */
data class RefundErrorEvent(
  val message: String
) : RefundEvent(EventStream.Name.ERROR, "Refund Flow: Error")
