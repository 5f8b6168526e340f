package com.squareup.activity.refund

import com.squareup.eventstream.v1.EventStream

/** Logged when the refund flow finished. */
object RefundDoneEvent : RefundEvent(EventStream.Name.ACTION, "Refund Flow: Done")
