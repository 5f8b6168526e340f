package com.squareup.checkoutflow.analytics

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

object OrdersFallbackAnalytics {
  /** Logged when creating an orders payment failed and checkouts fall back to bills. */
  class OrdersFallbackErrorEvent(
    createPaymentError: String
  ) : EventStreamEvent(EventStream.Name.ACTION, "Orders Fallback Error") {
    private val create_payment_error = createPaymentError
  }
}
