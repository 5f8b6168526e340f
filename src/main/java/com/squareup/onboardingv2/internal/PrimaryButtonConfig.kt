/*
 * Gives the footer's primary button a fixed id, a label resolved from the caller's string resource
 * id, and the caller's click callback. SecondaryButtonConfig follows the same steps with the
 * secondary id.
 */
package com.squareup.onboardingv2.internal

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.MarketButton
import com.squareup.ui.mosaic.core.string

/** Configures the primary button of the two-button footer. */
internal class PrimaryButtonConfig(
  private val primaryStringResource: Int,
  private val onPrimaryClick: () -> Unit
) : Function1<MarketButton.Model<MosaicUpdateContext.MosaicItemParams>, Unit> {
  override fun invoke(button: MarketButton.Model<MosaicUpdateContext.MosaicItemParams>) {
    button.id = R.id.onboarding_primary_button
    button.label = button.string(primaryStringResource)
    button.onClick = onPrimaryClick
  }
}
