package com.squareup.invoices.analytics

/**
 * Invoices: Add Payment Request
 *
 * Tap to add a payment to a payment schedule; [isExisting] is true for an invoice that already
 * exists.
 */
data class AddPaymentRequest(
  @Transient val isExisting: Boolean
) : InvoicesClickEvent(
  "Add Payment Request",
  FEATURE_INVOICES,
  mapOf("is_existing" to isExisting)
)
