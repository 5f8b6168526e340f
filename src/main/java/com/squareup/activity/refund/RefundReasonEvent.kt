package com.squareup.activity.refund

import com.squareup.eventstream.v1.EventStream

/** Logged when the seller gives the refund's reason; the text is the event's data. */
@Suppress("PropertyName")
data class RefundReasonEvent(
  val reason: String
) : RefundEvent(EventStream.Name.ACTION, "Refund Flow: Reason")
