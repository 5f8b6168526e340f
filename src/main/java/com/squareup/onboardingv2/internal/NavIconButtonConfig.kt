package com.squareup.onboardingv2.internal

import com.squareup.ui.market.ui.mosaic.MarketIconButton
import com.squareup.ui.mosaic.core.Accessibility
import com.squareup.ui.mosaic.core.string

/**
 * Sets the id and accessibility text of the header's back icon button.
 */
internal object NavIconButtonConfig : (MarketIconButton.Model<Unit>) -> Unit {
  override fun invoke(marketIconButton: MarketIconButton.Model<Unit>) = with(marketIconButton) {
    id = R.id.onboarding_up_button
    // The button shows only an icon, so this text is what screen readers announce for it.
    accessibility = Accessibility(string(R.string.onboarding_back))
  }
}
