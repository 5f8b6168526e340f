package com.squareup.ui.market.core.text.state

import com.squareup.ui.model.resources.TextModel

/** Drives a market text field: the state it shows and where its edits go. */
interface MarketFieldController {
  val fieldState: MarketFieldState

  /** Called with the field's new state on each edit the user makes. */
  fun onValueChange(newState: MarketFieldState)

  /**
   * A suggested replacement shown under the field: [message] tells of it, and the action titled
   * [actionMessage] calls [onSuggestionSelected].
   */
  data class Suggestion(
    val message: TextModel<CharSequence>,
    val actionMessage: TextModel<CharSequence>,
    val onSuggestionSelected: () -> Unit
  )
}
