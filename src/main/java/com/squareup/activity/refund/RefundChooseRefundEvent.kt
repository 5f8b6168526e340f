package com.squareup.activity.refund

import com.squareup.eventstream.v1.EventStream

/** Logged when the seller chose what to refund. */
object RefundChooseRefundEvent : RefundEvent(EventStream.Name.ACTION, "Refund Flow: Chose refund")
