package com.squareup.invoices.analytics

/**
 * A tap in the invoices or estimates screens, sent through [InvoicesCdpLogger]. [feature] groups
 * the event ("Invoices" or "Estimates"); the properties are sent beside it.
 */
abstract class InvoicesClickEvent(
  val eventName: String,
  val feature: String,
  val mobile_event_properties_properties: Map<String, Any?>? = null
) {
  /**
   * The same event named by its [action] on a [page], with [extraPlatformValues] as properties.
   */
  constructor(
    page: String,
    extraPlatformValues: Map<String, Any?>,
    action: String
  ) : this(action, page, extraPlatformValues)
}
