package com.squareup.invoices.analytics

/**
 * Invoices: Add Recipient
 *
 * A customer chosen as the invoice's recipient; [isEditing] is true for an invoice that already exists.
 */
data class InvoicesAddRecipient(
  @Transient val isEditing: Boolean,
  @Transient val contactToken: String
) : InvoicesClickEvent(
  "Add Recipient",
  FEATURE_INVOICES,
  mapOf("is_editing" to isEditing, "contact_token" to contactToken)
)
