/*
 * Configures an already created market button as the picker's cancel action. It sets the label
 * from a string resource and connects taps to the callback given at construction.
 */
package com.squareup.onboardingv2.internal

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext.MosaicItemParams
import com.squareup.ui.market.ui.mosaic.MarketButton
import com.squareup.ui.mosaic.core.string

/**
 * Sets the picker cancel button's label and click handler.
 */
internal class PickerCancelButton(
  private val onCancel: () -> Unit
) : (MarketButton.Model<MosaicItemParams>) -> Unit {
  override fun invoke(marketButton: MarketButton.Model<MosaicItemParams>) = with(marketButton) {
    label = string(R.string.onboarding_cancel)
    onClick = onCancel
  }
}
