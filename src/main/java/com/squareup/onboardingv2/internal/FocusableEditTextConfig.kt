package com.squareup.onboardingv2.internal

import android.widget.EditText
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.field.MarketTextField
import com.squareup.ui.mosaic.core.dimen

/**
 * If [shouldStartFocusedIfPossible] is true and the vertical space allows it, requests focus and
 * displays the software keyboard. Then runs [customOnceBlock].
 */
@Suppress("LocalVariableName")
internal class FocusableEditTextConfig(
  private val textField: MarketTextField.Model<MosaicUpdateContext.MosaicItemParams>,
  private val shouldStartFocusedIfPossible: Boolean,
  private val customOnceBlock: (EditText) -> Unit
) : Function1<EditText, Unit> {
  override fun invoke(editText: EditText) {
    // The dimension resource is converted to a float using the EditText's context, then passed to
    // canStartFocused.
    val _minScreenHeight = textField.dimen(R.dimen.focusable_text_field_screen_min_height)
      .toFloat(editText.context)
    // Both conditions must hold, otherwise focus and keyboard are left as they are.
    if (shouldStartFocusedIfPossible && editText.canStartFocused(_minScreenHeight)) {
      editText.hideKeyboardOnFocusLoss()
      editText.focusAndShowKeyboard()
    }

    // Runs whether or not focus was requested, always after any focus handling.
    customOnceBlock(editText)
  }
}
