/*
 * Parcelable state of the suggestion form: the typed text, the chosen type, a submit flag and the
 * progress of the submit call.
 */
package com.squareup.featuresuggestion

import android.os.Parcelable
import com.squareup.featuresuggestion.SubmitState.NONE
import com.squareup.featuresuggestion.SuggestionType.UNSELECTED
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so FeatureSuggestionState() is the empty starting form with an
 * UNSELECTED type and a NONE submit state.
 */
@Parcelize
data class FeatureSuggestionState(
  val suggestion: String = "",
  val textFieldState: TextFieldState = TextFieldState(),
  val suggestionType: SuggestionType = UNSELECTED,
  val suggestionTypeMessage: TextModel<String>? = null,
  val submitClicked: Boolean = false,
  val submitState: SubmitState = NONE
) : Parcelable
