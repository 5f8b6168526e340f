package com.squareup.invoices.analytics

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * A screen of the invoices or estimates flows coming into view, sent through
 * [InvoicesCdpLogger]. [feature] groups the event ("Invoices" or "Estimates"). The same event is
 * also logged to the event stream as a view named [eventName].
 */
abstract class InvoicesViewEvent(
  val eventName: String,
  val feature: String,
  val mobile_event_properties_properties: Map<String, Any?>? = null
) : EventStreamEvent(EventStream.Name.VIEW, eventName)
