package com.squareup.invoices.analytics

/**
 * Invoices: Add Item
 *
 * Tap to add a line to an invoice: a catalog item (by its id), a custom amount, a discount or a
 * service charge, named by [label].
 */
data class InvoicesAddItem(
  @Transient val label: String
) : InvoicesClickEvent(
  "Add Item",
  FEATURE_INVOICES,
  mapOf("label" to label)
)
