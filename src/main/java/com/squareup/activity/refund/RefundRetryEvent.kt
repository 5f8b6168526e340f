package com.squareup.activity.refund

import com.squareup.eventstream.v1.EventStream

/** Logged when the seller retried a failed refund. */
object RefundRetryEvent : RefundEvent(EventStream.Name.ACTION, "Refund Flow: Retry")
