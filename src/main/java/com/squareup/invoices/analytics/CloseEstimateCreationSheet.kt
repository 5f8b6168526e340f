package com.squareup.invoices.analytics

/**
 * Estimates: Close Estimate Creation Sheet
 *
 * Tap to close the estimate editor; [isEditing] is true for an estimate that already exists.
 */
data class CloseEstimateCreationSheet(
  @Transient val isEditing: Boolean
) : InvoicesClickEvent(
  "Close Estimate Creation Sheet",
  "Estimates",
  mapOf("is_editing" to isEditing)
)
