package com.squareup.invoices.analytics

/**
 * Estimates: Add Recipient
 *
 * A customer chosen as the estimate's recipient; [isEditing] is true for an estimate that already
 * exists.
 */
data class EstimatesAddRecipient(
  @Transient val isEditing: Boolean,
  @Transient val contactToken: String
) : InvoicesClickEvent(
  "Add Recipient",
  "Estimates",
  mapOf("is_editing" to isEditing, "contact_token" to contactToken)
)
