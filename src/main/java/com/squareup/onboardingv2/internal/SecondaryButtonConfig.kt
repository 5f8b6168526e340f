/*
 * Mirrors PrimaryButtonConfig but sets onboarding_secondary_button as the id. The label is
 * resolved from the caller's string resource id through the button's own string lookup, and the
 * caller's callback becomes onClick.
 */
package com.squareup.onboardingv2.internal

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.MarketButton
import com.squareup.ui.mosaic.core.string

/**
 * Configures the secondary button of the two-button footer.
 */
internal class SecondaryButtonConfig(
  private val secondaryStringResource: Int,
  private val onSecondaryClick: () -> Unit
) : Function1<MarketButton.Model<MosaicUpdateContext.MosaicItemParams>, Unit> {
  override fun invoke(button: MarketButton.Model<MosaicUpdateContext.MosaicItemParams>) {
    button.id = R.id.onboarding_secondary_button
    button.label = button.string(secondaryStringResource)
    button.onClick = onSecondaryClick
  }
}
