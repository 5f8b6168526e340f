package com.squareup.features.invoices.widgets

/**
 * Receives what the user does on the rendered sections of an invoice or estimate screen.
 */
fun interface EventHandler {
  fun onEvent(event: InvoiceSectionViewEvent)
}
