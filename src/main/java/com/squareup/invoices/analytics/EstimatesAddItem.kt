package com.squareup.invoices.analytics

/**
 * Estimates: Add Item
 *
 * Tap to add a line to an estimate: a catalog item (by its id), a custom amount, a discount or a
 * service charge, named by [label].
 */
data class EstimatesAddItem(
  @Transient val label: String
) : InvoicesClickEvent(
  "Add Item",
  "Estimates",
  mapOf("label" to label)
)
