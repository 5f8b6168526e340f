package com.squareup.activity.refund

import com.squareup.eventstream.v1.EventStream

/** Logged when the seller left the refund flow. */
object RefundCancelEvent : RefundEvent(EventStream.Name.ACTION, "Refund Flow: Canceled")
