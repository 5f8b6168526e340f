/*
 * Input for the progress dialog, giving the suggestion, its type and which dialog state to show.
 */
package com.squareup.featuresuggestion.dialog

import com.squareup.featuresuggestion.SuggestionType

data class ProgressDialogProps(
  val suggestionType: SuggestionType,
  val suggestion: String,
  val type: DialogType = DialogType.PROGRESS
)
