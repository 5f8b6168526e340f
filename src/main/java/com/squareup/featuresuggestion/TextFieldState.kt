/*
 * Wraps a market text field with optional error and helper messages so it can be parcelled. It
 * converts to the validated field state the market UI uses and passes the caller's text-change
 * callback through.
 */
package com.squareup.featuresuggestion

import android.os.Parcel
import android.os.Parcelable
import com.squareup.ui.market.core.text.state.MarketFieldState
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.model.resources.TextModel

@kotlinx.parcelize.Parcelize
data class TextFieldState(
  val textFieldState: MarketFieldState =
    MarketFieldState(
      text = "",
    ),
  val errorMessage: TextModel<String>? = null,
  val helperMessage: TextModel<CharSequence>? = null,
) : Parcelable {

  /**
   * Converts [TextFieldState] to [MarketValidatedFieldState].
   */
  fun toValidatedTextFieldState(
    onTextChange: (MarketFieldState) -> Unit
  ) = MarketValidatedFieldState(
    textFieldState,
    helperMessage,
    null,
    errorMessage,
    onTextChange
  )
}
