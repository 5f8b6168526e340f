package com.squareup.activity.refund

import com.squareup.eventstream.v1.EventStream

/** Logged when the seller left the refund flow after an error. */
object RefundCancelAfterErrorEvent : RefundEvent(EventStream.Name.ACTION, "Refund Flow: Canceled after error")
