package com.squareup.invoices.analytics

/**
 * Invoices: Add Payment Schedule
 *
 * Tap to add a payment schedule; [isEditing] is true for an invoice that already exists.
 */
data class AddPaymentSchedule(
  @Transient val isEditing: Boolean
) : InvoicesClickEvent(
  "Add Payment Schedule",
  FEATURE_INVOICES,
  mapOf("is_editing" to isEditing)
)
