package com.squareup.ui.login.common

import com.squareup.ui.market.core.text.state.MarketFieldController
import com.squareup.ui.market.core.text.state.MarketFieldState
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.MailCheck
import com.squareup.util.toStringTextModel
import com.squareup.widgets.R

/**
 * [SuggestibleEmailFieldState] represents the state of an EditText/View that suggests emails based
 * on their validity. The `fieldState` holds a `MarketFieldState` to represent the field; it is
 * replaced by the suggested email when a suggestion is accepted.
 * Otherwise, it holds the email that was originally provided.
 */
data class SuggestibleEmailFieldState(
  val fieldState: MarketFieldState,
  val isWorldEnabled: Boolean,
  val error: TextModel<String>? = null
) {
  /**
   * Computed once when the state is built, from the current text, so a copy with new text
   * recomputes it. It stays null until MailCheck sees a top level domain, and also when MailCheck
   * finds no suggestion.
   */
  val suggestionText = when {
    // No suggestion while the address has no top level domain.
    !MailCheck.containsTld(fieldState.text, isWorldEnabled) -> null
    // Otherwise, use whatever suggestion MailCheck finds, if any.
    else -> MailCheck.check(fieldState.text, isWorldEnabled)
  }

  /**
   * This function transforms this state into a [MarketValidatedFieldState]. The latter is
   * used to power the error label and suggestion UI of the Email EditText.
   *
   * This also takes a callback, [stateUpdated], which receives each [Update] to the state.
   */
  fun toMarketValidatedFieldState(
    stateUpdated: (Update) -> Unit
  ) = MarketValidatedFieldState(
      fieldState = fieldState,
      adornment = null,
      suggestion = suggestionText?.let { newSuggestedEmail ->
        MarketFieldController.Suggestion(
            message = PhraseModel(R.string.email_suggestion).with("email", newSuggestedEmail)
                .toStringTextModel(),
            actionMessage = ResourceString(
                com.squareup.ui.login.impl.market.R.string.login_email_accept_replacement
            ),
            onSuggestionSelected = {
              stateUpdated(
                  Update.AcceptedSuggestion(
                      updatedState = copy(
                          fieldState = MarketFieldState(text = newSuggestedEmail),
                          // Accepting a suggestion clears any error.
                          error = null
                      )
                  )
              )
            }
        )
      },
      error = error,
      textChangedProvider = { newFieldState ->
        // We don't clear the suggestion here, because that happens as a
        // side effect of updating the State. Think of the suggestion as
        // a pure readonly value.
        stateUpdated(
            Update.OnChange(
                updatedState = copy(
                    fieldState = newFieldState,
                    // Clear out the error when we perform an update.
                    error = null
                )
            )
        )
      }
  )

  /**
   * Each update carries the complete next state with error already cleared, so the receiver only
   * needs to store it.
   */
  sealed class Update {
    // Emitted on every text change; the suggestion is not cleared but derived again from the new
    // text.
    data class OnChange(val updatedState: SuggestibleEmailFieldState) : Update()
    // Emitted when the suggestion is accepted; the field is replaced by a fresh MarketFieldState
    // holding the suggested address.
    data class AcceptedSuggestion(val updatedState: SuggestibleEmailFieldState) : Update()

    // Gives the next state without matching on the kind of update; the when covers every sealed
    // subclass.
    val state
      get() = when (this) {
        is OnChange -> updatedState
        is AcceptedSuggestion -> updatedState
      }
  }
}
