package com.squareup.onboardingv2.internal

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.market.ui.mosaic.field.MarketFieldAccessories
import com.squareup.ui.market.ui.mosaic.field.useTextState

/**
 * Configures [MarketFieldAccessories] by applying the given [MarketValidatedFieldState]
 * to them.
 *
 * [additionalMessagesConfig] is then applied to add messages that cannot be derived from the
 * given [MarketValidatedFieldState].
 */
internal class ValidatedTextFieldAccessoriesConfig(
  private val validatedTextFieldState: MarketValidatedFieldState,
  private val additionalMessagesConfig: (
  MarketFieldAccessories.Model<*>
  ) -> Unit
) : (MarketFieldAccessories.Model<MosaicUpdateContext.MosaicItemParams>) -> Unit {

  override fun invoke(field: MarketFieldAccessories.Model<MosaicUpdateContext.MosaicItemParams>) {
    // The validated state is applied first and the extra messages second, so
    // [additionalMessagesConfig] always runs on a field already set up from that state.
    field.useTextState(validatedTextFieldState)
    additionalMessagesConfig(field)
  }
}
