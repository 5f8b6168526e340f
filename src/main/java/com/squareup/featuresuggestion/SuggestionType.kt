/*
 * Enum of suggestion categories the user can pick. Each constant maps to a display label and to
 * the Feedback proto's SuggestionType for the request.
 */
package com.squareup.featuresuggestion

import com.squareup.protos.sellerfeedback.models.Feedback
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel

/** Tracks which [suggestion type][FeatureSuggestionState.suggestionType] has been selected. */
enum class SuggestionType {
  UNSELECTED,
  NEW_FEATURE,
  PRODUCT_CHANGE,
  INCORRECT,
  OTHER;

  /**
   * Both when expressions are exhaustive and have no else branch, so a new constant fails to
   * compile until it gets both a label and a proto mapping.
   */
  fun label(): TextModel<String> =
    when (this) {
      UNSELECTED -> FixedText("")
      NEW_FEATURE -> ResourceString(R.string.suggestion_type_new_feature)
      PRODUCT_CHANGE -> ResourceString(R.string.suggestion_type_product_change)
      INCORRECT -> ResourceString(R.string.suggestion_type_incorrect)
      OTHER -> ResourceString(R.string.suggestion_type_other)
    }

  fun asProto(): Feedback.SuggestionType {
    return when (this) {
      // An unselected type still maps to a proto value, the DO_NOT_USE one, rather than throwing.
      UNSELECTED -> Feedback.SuggestionType.DO_NOT_USE_SUGGESTION_TYPE
      NEW_FEATURE -> Feedback.SuggestionType.NEW_FEATURE
      PRODUCT_CHANGE -> Feedback.SuggestionType.EXISTING_PRODUCT_CHANGE
      INCORRECT -> Feedback.SuggestionType.WORDING_OR_GRAMMAR_CHANGE
      OTHER -> Feedback.SuggestionType.OTHER
    }
  }
}
