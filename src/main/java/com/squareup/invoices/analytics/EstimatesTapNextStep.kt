package com.squareup.invoices.analytics

/**
 * Estimates: Tap Next Step
 *
 * Tap to go on to the editor's [step] ("packages", "preview & send"); [isEditing] is true for an
 * estimate that already exists.
 */
data class EstimatesTapNextStep(
  @Transient val isEditing: Boolean,
  @Transient val step: String
) : InvoicesClickEvent(
  "Tap Next Step",
  "Estimates",
  mapOf("is_editing" to isEditing, "step" to step)
)
