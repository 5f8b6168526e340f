package com.squareup.invoices.analytics

/**
 * Invoices: Tap Home Metric Card
 *
 * Tap on one of the home tab's metric cards; [cardName] names the card.
 */
data class TapHomeMetricCard(
  @Transient val cardName: String
) : InvoicesClickEvent(
  "Tap Home Metric Card",
  FEATURE_INVOICES,
  mapOf("card_name" to cardName)
)
