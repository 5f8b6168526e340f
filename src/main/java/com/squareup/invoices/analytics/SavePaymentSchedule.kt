/*
 * Builds the Save Payment Schedule click event; editing maps to create_edit "edit" or "create",
 * and the split count and deposit flag are sent as well.
 */
package com.squareup.invoices.analytics

internal data class SavePaymentSchedule(
  @Transient val isEditing: Boolean,
  @Transient val splitBalanceCount: Int,
  @Transient val deposit: Boolean
) : InvoicesClickEvent(
  "Save Payment Schedule",
  FEATURE_INVOICES,
  mapOf(
    "create_edit" to isEditing.toCreateEditTrackingValue(),
    "split_balance_count" to splitBalanceCount,
    "deposit" to deposit
  )
)
