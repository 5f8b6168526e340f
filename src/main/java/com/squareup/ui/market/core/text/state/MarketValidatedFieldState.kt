package com.squareup.ui.market.core.text.state

import com.squareup.ui.model.resources.TextModel

/**
 * A text field's [fieldState] with what shows around it: a helper text ([adornment]), a
 * [suggestion] and a validation [error] (shown instead of the helper text). Edits go to
 * [textChangedProvider].
 */
data class MarketValidatedFieldState(
  override val fieldState: MarketFieldState,
  val adornment: TextModel<CharSequence>?,
  val suggestion: MarketFieldController.Suggestion?,
  val error: TextModel<CharSequence>?,
  val textChangedProvider: (MarketFieldState) -> Unit
) : MarketFieldController {
  /** The helper text (the same as [adornment]). */
  val helperText: TextModel<CharSequence>? get() = adornment

  /** The validation error (the same as [error]). */
  val errorMessage: TextModel<CharSequence>? get() = error

  /** True where the field has a validation error to show. */
  val hasError: Boolean get() = error != null

  override fun onValueChange(newState: MarketFieldState) {
    textChangedProvider(newState)
  }
}
