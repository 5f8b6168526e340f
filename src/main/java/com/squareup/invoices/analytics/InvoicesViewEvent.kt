package com.squareup.invoices.analytics

/**
 * A screen of the invoices or estimates flows coming into view, sent through
 * [InvoicesCdpLogger]. [feature] groups the event ("Invoices" or "Estimates").
 */
abstract class InvoicesViewEvent(
  val eventName: String,
  val feature: String,
  val mobile_event_properties_properties: Map<String, Any?>? = null
)
