package com.squareup.invoices.analytics

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * A tap in the invoices or estimates screens, sent through [InvoicesCdpLogger]. [feature] groups
 * the event ("Invoices" or "Estimates"); the properties are sent beside it. The same event is
 * also logged to the event stream as a tap named [eventName].
 */
abstract class InvoicesClickEvent(
  val eventName: String,
  val feature: String,
  val mobile_event_properties_properties: Map<String, Any?>? = null
) : EventStreamEvent(EventStream.Name.TAP, eventName) {
  /**
   * The same event named by its [action] on a [page], with [extraPlatformValues] as properties.
   */
  constructor(
    page: String,
    extraPlatformValues: Map<String, Any?>,
    action: String
  ) : this(action, page, extraPlatformValues)
}
