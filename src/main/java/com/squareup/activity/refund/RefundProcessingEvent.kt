package com.squareup.activity.refund

import com.squareup.eventstream.v1.EventStream

/** Logged when the refund request was sent. */
object RefundProcessingEvent : RefundEvent(EventStream.Name.ACTION, "Refund Flow: Processing")
