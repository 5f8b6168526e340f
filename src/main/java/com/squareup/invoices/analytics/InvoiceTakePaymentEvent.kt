package com.squareup.invoices.analytics

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * Fired when the merchant tries to take a payment on an invoice.
 */
data class InvoiceTakePaymentEvent(
  val isPartialPayment: Boolean
) : EventStreamEvent(EventStream.Name.ACTION, "Invoices: Take Payment")
