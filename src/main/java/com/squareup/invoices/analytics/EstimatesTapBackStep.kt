package com.squareup.invoices.analytics

/**
 * Estimates: Tap Back Step
 *
 * Tap to go back to the editor's [step] ("details", "packages"); [isEditing] is true for an
 * estimate that already exists.
 */
data class EstimatesTapBackStep(
  @Transient val isEditing: Boolean,
  @Transient val step: String
) : InvoicesClickEvent(
  "Tap Back Step",
  "Estimates",
  mapOf("is_editing" to isEditing, "step" to step)
)
