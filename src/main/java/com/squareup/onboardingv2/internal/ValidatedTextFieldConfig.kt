/*
 * Sets up a validated text field's model in a fixed order: id, title, optional hint, text state,
 * and optional formatter. Next it adds a FocusableEditTextConfig, which may focus the field and
 * always runs the caller's EditText block. The caller's add-ons are applied last.
 */
package com.squareup.onboardingv2.internal

import android.widget.EditText
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.core.text.formatters.MarketTextFormatter
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.market.ui.mosaic.field.MarketTextField
import com.squareup.ui.market.ui.mosaic.field.useTextState
import com.squareup.ui.mosaic.core.string

/*
Configures the [MarketTextField.Model]: id, title, optional hint, text state, optional text
formatter, focus behaviour and the provided [addOnsBlock].
 */

@Suppress("LongParameterList")
internal class ValidatedTextFieldConfig(
  private val textFieldId: Int,
  private val headerResource: Int,
  private val hint: Int?,
  private val validatedTextFieldState: MarketValidatedFieldState,
  private val textFormatter: MarketTextFormatter?,
  private val addOnsBlock: MarketTextField.AddOns.() -> Unit,
  private val shouldStartFocusedIfPossible: Boolean,
  private val customOnceBlock: (EditText) -> Unit
) : Function1<MarketTextField.Model<MosaicUpdateContext.MosaicItemParams>, Unit> {
  override fun invoke(model: MarketTextField.Model<MosaicUpdateContext.MosaicItemParams>) {
    model.id = textFieldId
    model.title = model.string(headerResource)
    // A null hint leaves the model's hint untouched. A non-null hint is a string resource id that
    // is resolved to text.
    hint?.also { model.hint = model.string(it) }
    model.useTextState(validatedTextFieldState)

    textFormatter?.also { model.textFormatter = it }

    // The model itself is passed in so FocusableEditTextConfig can read the minimum screen height
    // dimension through it before it decides whether to focus.
    model.customOnce(
      FocusableEditTextConfig(
          textField = model,
          shouldStartFocusedIfPossible = shouldStartFocusedIfPossible,
          customOnceBlock = customOnceBlock
      )
    )

    model.addons(addOnsBlock)
  }
}
