package com.squareup.invoices.analytics

/**
 * Invoices: Close Invoice Creation Sheet
 *
 * Tap to close the invoice editor; [isEditing] is true for an invoice that already exists.
 */
data class CloseInvoiceCreationSheet(
  @Transient val isEditing: Boolean
) : InvoicesClickEvent(
  "Close Invoice Creation Sheet",
  FEATURE_INVOICES,
  mapOf("is_editing" to isEditing)
)
